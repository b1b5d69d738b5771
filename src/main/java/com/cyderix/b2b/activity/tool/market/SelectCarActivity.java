/*
 * Lists on-sale cars for the user to pick, optionally narrowed by brand and series. When opened
 * with an activity, it adds the picked cars to that activity. The activity extra, read in
 * createAdapter, chooses the mode: with it, the submit button is visible and loads pass the
 * activity's dniid; without it, the adapter gets its edit flag and the button stays hidden.
 * openFilter launches the series picker, and its result sets brandId and seriesId and restarts the
 * refresh. The adapter reports the selection through updateSelection, which keeps the comma-joined
 * id string that onClick passes to submitCars.
 */
package com.cyderix.b2b.activity.tool.market;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.SelectCarAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityActivity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarSelect;
import com.cyderix.b2b.entity.EntitySeriesSelect;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetCarSelectList;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 选车源
 */
public class SelectCarActivity extends BaseRefreshActivity implements SelectCarAdapter.SelectCarListener{

    @Bind(R.id.select_car_filter_name)
    TextView mSelectCarFilterName;

    @Bind(R.id.select_car_tv_ope)
    TextView mTvOpe;

    /**
     * Both ids stay null until the series picker returns, and every load sends them as filters.
     */
    private String seriesId;
    private String brandId;
    /**
     * This fixed edit type is sent with every submission.
     */
    private final String editType = "1";
    private EntityActivity activity;
    /**
     * Holds the comma-joined ids of the selected cars, rebuilt on each selection change. Null or
     * empty means nothing is selected.
     */
    private String ucarIds;

    /**
     * Set to null at the start of every load and refilled by mergeCars from that load's response.
     */
    private List<EntityCarSelect> carList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_car_refresh;
    }

    /**
     * The right-hand action is cleared first, so calling this with false leaves no right action at
     * all.
     */
    private void showFilterButton(boolean isShow){
        clearRightOperate();
        if(isShow){
            setRightOperate(1023, "筛选", 0);
        }
    }


    @Override
    public void openFilter() {
        Intent intent = new Intent(SelectCarActivity.this, CarTypeSelectActivity.class);
        startActivityForResult(intent, 401);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // initView reads this field, so it relies on createAdapter having run first. A missing
        // extra leaves it null, which selects browse mode.
        activity = (EntityActivity) getIntent().getSerializableExtra("act_dniid_key");
        // The adapter's edit flag is true only when no activity was passed.
        boolean showEdit = activity == null;
        SelectCarAdapter adapter = new SelectCarAdapter(this,showEdit);
        adapter.setSelectCarListener(this);
        return adapter;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftOperate(1012, null, 0);
        setTitleOperate(1031, "选择车源", 0);
        mSelectCarFilterName.setVisibility(View.GONE);
        // The submit button appears only when cars can be added to an activity.
        mTvOpe.setVisibility(activity==null?View.GONE:View.VISIBLE);
        mTvOpe.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 401:
                // When the picker returns no data, the current filters and list stay unchanged.
                if(data!=null) {
                    EntitySeriesSelect select = (EntitySeriesSelect) data.getSerializableExtra("car_info");
                    brandId = select.getBrandId();
                    seriesId = select.getSerieid();
                    String seriesName = select.getSeriename();
                    // An empty series name only hides the label. The brand and series ids just
                    // read are still applied to the refresh.
                    if(TextUtils.isEmpty(seriesName)) {
                        mSelectCarFilterName.setVisibility(View.GONE);
                        mSelectCarFilterName.setText("");
                    }else{
                        mSelectCarFilterName.setVisibility(View.VISIBLE);
                        mSelectCarFilterName.setText(seriesName);
                    }
                    startRefresh();
                }
                break;
        }
    }

    @Override
    public void loadData(int pageNum, final int what) {
        carList = null;
        // Without an activity, an empty dniid is sent.
        String dniId = activity == null ? "" : activity.getDniid();
        ReqManager.getInstance().reqGetOnSaleCarList2(pageNum, brandId, seriesId, dniId, new NetCallbacks.ResponseCallback<RespGetCarSelectList>() {
            @Override
            public void onSuccess(RespGetCarSelectList response) {
                handleSuccess(response);
            }

            @Override
            public void onFailure(RespGetCarSelectList response) {
                handleFailure(response);
            }

            public void handleSuccess(RespGetCarSelectList response) {
                if (checkResponse(response)) {
                    if(response.getResult()!=null) {
                        // The filter button appears only once a successful reply with a result has
                        // arrived.
                        showFilterButton(true);
                        Message msg = new Message();
                        msg.arg1 = response.getResult().getPageCount();
                        msg.arg2 = what;
                        msg.obj = mergeCars(response.getResult().getUCarList());
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
            }

            public void handleFailure(RespGetCarSelectList response) {
                handleResponseError(response);
            }
        });
    }

    @Override
    public String getEmptyHint() {
        if(TextUtils.isEmpty(brandId)&&TextUtils.isEmpty(seriesId)){
            return "您当前没有可选在售车";
        }else{
            return "您没有该车系的在售车";
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.select_car_tv_ope:
                // Submission needs both a selection and an activity. Otherwise a toast asks the
                // user to choose cars.
                if(!TextUtils.isEmpty(ucarIds)&&activity!=null) {
                    submitCars(editType,activity,ucarIds);
                }else{
                    ToastUtils.showToast(this, "请选择车源");
                }
                break;
        }
    }

    private void submitCars(String editType,final EntityActivity activity,String ucarIds) {
        // This repeats the caller's guard, so a direct call with no selection or no activity does
        // nothing.
        if(activity!=null&&!TextUtils.isEmpty(ucarIds)) {
            showLoading();
            String dniId = activity.getDniid();
            ReqManager.getInstance().reqGetNewsEditCars(editType, dniId, ucarIds, new NetCallbacks.ResponseCallback<EntityBase>() {
                @Override
                public void onSuccess(EntityBase response) {
                    handleSuccess(response);
                }

                @Override
                public void onFailure(EntityBase response) {
                    handleFailure(response);
                }

                public void handleSuccess(EntityBase response) {
                    if (checkResponse(response)) {
                            // On success this screen closes, the activity's car list opens, and an
                            // action.refresh.data broadcast goes out.
                            finish();
                            ActivityCarList.start(SelectCarActivity.this, activity);
                        sendBroadcast(new Intent("action.refresh.data"));
                    }
                }

                public void handleFailure(EntityBase response) {
                    handleResponseError(response);
                }
            });
        }
    }

    /**
     * Without an activity, it returns the response list unchanged, or a new empty list for null.
     * With an activity and a non-empty response, it appends the response unless carList already
     * contains every item, sets the edit flag on every car in carList, and returns carList. For
     * example, after loadData resets carList, three arriving cars fail containsAll, so all three
     * are added and flagged. An empty response returns that empty list even in activity mode.
     */
    private List<EntityCarSelect> mergeCars(List<EntityCarSelect> result) {
        if(result==null) {
            result = new ArrayList<>();
        }
        if(carList==null){
            carList = new ArrayList<>();
        }
        if(activity!=null&&result!=null&&result.size()>0) {
            if (!carList.containsAll(result)) {
                carList.addAll(result);
            }
            for(EntityCarSelect car:carList){
                car.setShowEdit(true);
            }
            return carList;
        }else{
            return  result;
        }
    }

    @Override
    public void updateSelection(List<EntityCarSelect> list) {
        // The label shows the selection size, so three picked cars read 添加到车源列表(3) and a null list
        // reads (0).
        mTvOpe.setText(String.format("添加到车源列表(%s)", list!=null?list.size():0));
        StringBuilder sb = new StringBuilder();
        if(list!=null) {
            for (EntityCarSelect car : list) {
                sb.append(car.getUcarid());
                sb.append(",");
            }
        }
        // The trailing comma is dropped, so ids 7 and 9 give "7,9". An empty or null list gives an
        // empty string, which onClick treats as no selection.
        if(sb.length()>0) {
            ucarIds = sb.substring(0, sb.length() - 1);
        }else{
            ucarIds="";
        }
    }

    public static void start(Context context){
        // Opening without an activity gives browse mode.
        start(context,null);
    }

    public static void start(Context context,EntityActivity activity){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context,SelectCarActivity.class);
        // The extra is left out when activity is null, which makes createAdapter pick browse mode.
        if(activity!=null){
            intent.putExtra("act_dniid_key",activity);
        }
        context.startActivity(intent);
    }
}
