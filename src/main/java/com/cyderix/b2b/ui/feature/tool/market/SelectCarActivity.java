/*
 * Lists on-sale cars the user can pick, either on their own or for a marketing activity passed in
 * the intent. createAdapter reads the activity extra, and its presence turns on the submit button,
 * the edit marker on each car and the activity ID sent with each page request. A brand and series
 * chosen in CarTypeSelectActivity narrow the later requests. Each adapter selection change
 * rebuilds a comma-separated ID string, and the button posts those IDs and then opens that
 * activity's car list.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityActivity;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarSelect;
import com.cyderix.b2b.net.entity.EntitySeriesSelect;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCarSelectList;
import com.cyderix.b2b.ui.feature.tool.adapter.ActivityCarAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity extends BaseRefreshActivity implements ActivityCarAdapter.OnSelectionChangeListener {


    /**
     * brandId and seriesId stay null until a filter result arrives; after that they are sent with
     * every page request.
     */
    private String brandId;
    private String seriesId;
    private EntityActivity activity;


    @Bind(R.id.select_car_filter_name)
    TextView mSelectCarFilterName;


    private final String editType = "1";
    /**
     * Working list built by mergeSelectedCars; it is reset to null at the start of each page
     * request.
     */
    private List<EntityCarSelect> cars;
    /**
     * Comma-separated IDs of the selected cars, rebuilt on every selection change; null or empty
     * means there is nothing to submit.
     */
    private String ucarIds;

    @Bind(R.id.select_car_tv_ope)
    TextView mTvOpe;


    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_select_car_refresh;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "选择车源", 0);
        mSelectCarFilterName.setVisibility(View.GONE);
        // activity is assigned only in createAdapter, so the button appears only if the base class
        // has already called createAdapter by this point.
        mTvOpe.setVisibility(activity != null ? View.VISIBLE : View.GONE);
        mTvOpe.setOnClickListener(this);
    }

    /**
     * The right-hand filter item is added only once a page has loaded successfully, so filtering
     * is not offered before any cars have arrived.
     */
    private void showFilterMenu(boolean isShow) {
        hideLoading();
        if (isShow) {
            setRightItem(TitleBarView.RIGHT_TEXT, "筛选", 0);
        }
    }

    @Override
    public void onRightClick() {
        startActivityForResult(new Intent(this, CarTypeSelectActivity.class), 401);
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        activity = (EntityActivity) getIntent().getSerializableExtra("act_dniid_key");
        // The second argument is true when no activity was passed, which tells the adapter which
        // of the two uses it serves.
        ActivityCarAdapter adapter = new ActivityCarAdapter(this,activity == null);
        adapter.setOnSelectionChangeListener(this);
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 401) {
            // A null intent, as when the picker is closed without a result, leaves the filter
            // unchanged.
            if (data != null) {
                EntitySeriesSelect seriesSelect = (EntitySeriesSelect) data.getSerializableExtra("car_info");
                brandId = seriesSelect.getBrandId();
                seriesId = seriesSelect.getSerieid();
                String cxId = seriesSelect.getSeriename();
                // The series name only sets the label text; an empty name hides the label while
                // the brand and series IDs are still applied.
                if (TextUtils.isEmpty(cxId)) {
                    mSelectCarFilterName.setVisibility(View.GONE);
                    mSelectCarFilterName.setText("");
                } else {
                    mSelectCarFilterName.setVisibility(View.VISIBLE);
                    mSelectCarFilterName.setText(cxId);
                }
                // Reloads the list so the following requests carry the new brand and series.
                refreshList();
            }
        }
    }

    @Override
    public void requestPage(final int pageCode, final int page) {
        cars = null;
        // Without an activity, an empty string is sent in place of its ID.
        ReqManager.getInstance().reqGetOnSaleCarList(pageCode, brandId, seriesId, activity == null ? "" : activity.getDniid(), new HttpCallbacks.ResponseCallback<RespGetCarSelectList>() {
            @Override
            public void onSuccess(RespGetCarSelectList response) {
                if (onAccept(response)) {
                    if (response.getResult() != null) {
                        showFilterMenu(true);
                        Message message = new Message();
                        message.arg1 = response.getResult().getPageCount();
                        message.arg2 = page;
                        // The list handed to the handler may be the merged working list rather
                        // than the raw server list; see mergeSelectedCars.
                        message.obj = mergeSelectedCars(response.getResult().getUCarList());
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(RespGetCarSelectList response) {
                onReject(response);
            }
        });
    }


    @Override
    public String getEmptyText() {
        return TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) ? "您当前没有可选在售车" : "您没有该车系的在售车";
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.select_car_tv_ope: {
                // Both selected IDs and an activity are needed; otherwise a toast asks the user to
                // pick cars.
                if (!TextUtils.isEmpty(ucarIds) && activity != null) {
                    submitCars(editType, activity, ucarIds);
                } else {
                    ToastUtils.show(this, "请选择车源");
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * The same check is repeated so that no request goes out without an activity or IDs. When the
     * response is accepted, the screen closes, the car list of the same activity opens, and an
     * "action.refresh.data" broadcast is sent for receivers of that action.
     */
    private void submitCars(String editType, final EntityActivity activity, String ucarIds) {
        if (activity != null && !TextUtils.isEmpty(ucarIds)) {
            showLoadingDialog();
            ReqManager.getInstance().reqGetNewsEditCars(editType, activity.getDniid(), ucarIds, new HttpCallbacks.ResponseCallback<EntityBase>() {
                @Override
                public void onSuccess(EntityBase response) {
                    if (onAccept(response)) {
                        finish();
                        ActivityCarList.start(SelectCarActivity.this, activity);
                        sendBroadcast(new Intent("action.refresh.data"));
                    }
                }

                @Override
                public void onFailure(EntityBase response) {
                    onReject(response);
                }
            });
        }
    }


    /**
     * A null server list is treated as empty. With an activity and at least one car, the cars are
     * added to the working list and every entry is marked for edit display; otherwise the server
     * list is returned unchanged. requestPage sets cars to null first, so the working list starts
     * empty: a page of 3 cars, for example, becomes a new list of those 3 cars, each with showEdit
     * set.
     */
    private List<EntityCarSelect> mergeSelectedCars(List<EntityCarSelect> newCars) {
        if (newCars == null) {
            newCars = new ArrayList<>();
        }
        if (cars == null) {
            cars = new ArrayList<>();
        }
        if (activity != null && newCars.size() > 0) {
            if (!cars.containsAll(newCars)) {
                cars.addAll(newCars);
            }
            for (EntityCarSelect select :
                    cars) {
                select.setShowEdit(true);
            }
            return cars;
        }
        return newCars;
    }

    @Override
    public void onSelectionChanged(List<EntityCarSelect> selectedCars) {
        // Example: selecting cars with IDs 11 and 12 sets the label count to 2 and ucarIds to
        // "11,12". The trailing comma is cut off below, and an empty selection gives an empty
        // string.
        mTvOpe.setText(String.format("添加到车源列表(%s)", selectedCars != null ? selectedCars.size() : 0));
        StringBuilder sb = new StringBuilder();
        if (selectedCars != null) {
            for (EntityCarSelect select :
                    selectedCars) {
                sb.append(select.getUcarid()).append(",");
            }
        }
        if (sb.length() > 0) {
            ucarIds = sb.substring(0, sb.length() - 1);

        } else {
            ucarIds = "";
        }
    }

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, EntityActivity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, SelectCarActivity.class);
        // The extra is put only when an activity is given, so createAdapter reads null otherwise
        // and the screen runs without a submit button.
        if (activity != null)
            intent.putExtra("act_dniid_key", activity);
        context.startActivity(intent);
    }
}
