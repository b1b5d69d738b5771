/*
 * Lists the cars attached to one EntityActivity and switches between a browse mode and a delete
 * mode. In browse mode the bottom button opens a WebViewActivity preview and the add cell launches
 * SelectCarActivity. In delete mode, updateSelectedIds gathers the adapter's selections into a
 * comma-joined id string, which deleteCars sends after the user confirms. mEditMode is the shared
 * state: setEditMode shows it in the title, right action and button, applyEditState copies it onto
 * each loaded car, and every successful page load or delete applies it again and resets the
 * selection.
 */
package com.cyderix.b2b.activity.tool.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.WebViewActivity;
import com.cyderix.b2b.adapter.SelectCarAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityActivity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarSelect;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetCarSelectList;
import com.cyderix.b2b.widget.CustomCellView2;
import com.cyderix.commonlib.util.ui.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ActivityCarList extends BaseRefreshActivity implements SelectCarAdapter.SelectCarListener {

    @Bind(R.id.act_car_ccv2_add)
    CustomCellView2 mCcvAdd;

    /**
     * Read in createAdapter from the act_dniid_key extra; while it is null, requestData and
     * onClick return without doing anything.
     */
    private EntityActivity mActivity;
    /**
     * False is browse mode and true is delete mode; onRightActionClick toggles it, and a
     * successful delete sets it back to false.
     */
    private boolean mEditMode;

    @Bind(R.id.act_car_tv_ope)
    TextView mTvOpe;
    /**
     * Comma-joined ucarid values of the selected cars, rebuilt on every selection change and reset
     * to an empty string whenever setEditMode runs.
     */
    private String mSelectedCarIds;

    /**
     * Operation type sent with every deletion to reqGetNewsEditCars.
     */
    private final String OPERATION_TYPE_ACTIVITY_CARS = "2";

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        setLeftAction(1012, null, 0);

        setCenterAction(1031, "活动车源", 0);
    }

    @Override
    public BaseListAdapter createAdapter() {

        // The activity extra is read here, while the adapter is created, so that requestData and
        // onClick can use it.
        mActivity = (EntityActivity) getIntent().getSerializableExtra("act_dniid_key");

        SelectCarAdapter adapter = new SelectCarAdapter(this, false);
        adapter.setSelectCarListener(this);
        return adapter;
    }

    @Override
    public void setListeners() {
        super.setListeners();

        mCcvAdd.setOnClickListener(this);

        mTvOpe.setOnClickListener(this);
    }

    @Override
    public void requestData(final int requestPage, final int pageIndex) {

        if (mActivity == null) {
            return;
        }

        // Each request gets its own CarListCallback holding pageIndex, so the response is posted
        // with the page it was requested for.
        ReqManager.getInstance().reqGetNewsCarsList(requestPage, mActivity.getDniid(), new CarListCallback(pageIndex));
    }

    @Override
    public void onNewIntentReceived(Intent intent) {
        super.onNewIntentReceived(intent);

        // start uses FLAG_ACTIVITY_CLEAR_TOP, so when an existing instance receives a new intent
        // the whole list is reloaded.
        refreshList();
    }

    private void setEditMode(boolean isEdit) {

        setRightAction(1023, isEdit ? "取消" : "删除车源", 0);
        setCenterAction(1031, isEdit ? "删除车源" : "活动车源", 0);

        updateOperateButton(isEdit, 0);

        // Passing null clears mSelectedCarIds to an empty string and sets the button count to 0,
        // so a mode change never keeps an old selection.
        updateSelectedIds((List<EntityCarSelect>) null);
    }

    private List<EntityCarSelect> applyEditState(List<EntityCarSelect> list) {
        // A null page becomes an empty list, so the posted message never carries null.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            for (EntityCarSelect car : list) {
                car.setShowEdit(mEditMode);
            }
        }

        return list;
    }

    @Override
    public void updateSelectedIds(List<EntityCarSelect> list) {

        // The count on the delete button is the size of the list passed in, with null counting as
        // zero.
        updateOperateButton(mEditMode, list != null ? list.size() : 0);

        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (EntityCarSelect car : list) {
                sb.append(car.getUcarid()).append(",");
            }
        }
        // Each id is followed by a comma, so the last character is cut off: ids 11 and 12 build
        // 11,12, which becomes 11,12.
        if (sb.length() > 0) {
            mSelectedCarIds = sb.substring(0, sb.length() - 1);
        } else {
            mSelectedCarIds = "";
        }

    }

    @Override
    public void onRightActionClick() {

        // With no loaded cars the screen is forced back into browse mode instead of toggling.
        if (mAdapter == null || mAdapter.getDataCount() == 0) {
            mEditMode = false;
            setEditMode(mEditMode);
            return;
        }

        mEditMode = !mEditMode;

        setEditMode(mEditMode);

        // Loaded items are flagged for the new mode in place; the adapter's selection is then
        // cleared and the adapter is told to redraw.
        for (int i = 0; i < mAdapter.getDataCount(); ++i) {
            ((EntityCarSelect) mAdapter.getDataItem(i)).setShowEdit(mEditMode);
        }
        ((SelectCarAdapter) mAdapter).clearSelection();
        ((SelectCarAdapter) mAdapter).notifyDataChanged();
    }

    @Override
    public void onClick(View v) {

        if (mActivity == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.act_car_ccv2_add:
                // 添加车源
                SelectCarActivity.start(this, mActivity);
                break;

            case R.id.act_car_tv_ope:
                // The same button deletes in edit mode and previews otherwise; deletion waits for
                // the confirmation dialog.
                if (mEditMode) {
                    // 删除车源
                    showConfirmDialog(this, "您确认要删除这些车源吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteCars(
                                            OPERATION_TYPE_ACTIVITY_CARS,
                                            mActivity.getDniid(),
                                            mSelectedCarIds);
                                }
                            });
                } else {
                    // 活动预览
                    Intent intent = new Intent();
                    // The preview passes the activity's title, share URL, preview URL, content and
                    // dniid to WebViewActivity under named bundle keys.
                    Bundle params = new Bundle();
                    params.putString("redirect_type", "redirect_activity");
                    params.putString("selected_sub_page_state", "活动预览");
                    params.putString("selected_sub_page_share_title", mActivity.getTitle());
                    params.putString("selected_sub_page_share_url", mActivity.getShareurl());
                    params.putString("selected_sub_page_param", mActivity.getPreviewurl());
                    params.putString("selected_sub_page_param2", mActivity.getContent());
                    params.putString("selected_sub_page_param4", mActivity.getDniid());
                    intent.putExtras(params);
                    intent.setClass(this, WebViewActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    private void deleteCars(String operationType,
                            String dniid,
                            String carids) {
        // An empty dniid or an empty selection only shows the prompt and sends nothing.
        if (TextUtils.isEmpty(dniid) || TextUtils.isEmpty(carids)) {
            ToastUtils.show(this, "请选择车源");
            return;
        }

        showProgressDialog();

        ReqManager.getInstance().reqGetNewsEditCars(operationType, dniid, carids,
                new NetCallbacks.ResponseCallback() {
                    @Override
                    public void onFailure(Object obj) {
                        handleFailure((EntityBase) obj);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        handleSuccess((EntityBase) obj);
                    }

                    public void handleSuccess(EntityBase entity) {
                        if (isResponseSuccess(entity)) {
                            // 刷新整个列表
                            refreshList();

                            mEditMode = false;
                            setEditMode(mEditMode);
                        }
                    }

                    public void handleFailure(EntityBase entity) {
                        ActivityCarList.this.handleResponseError(entity);
                    }
                });
    }

    private class CarListCallback implements NetCallbacks.ResponseCallback {

        private int mPage;

        public CarListCallback(int page) {
            mPage = page;
        }

        @Override
        public void onFailure(Object obj) {
            handleFailure((RespGetCarSelectList) obj);
        }

        public void handleSuccess(RespGetCarSelectList respList) {
            if (isResponseSuccess(respList) && respList.getResult() != null) {
                // Applying the current mode again on each successful page resets the selection and
                // sets the button count to 0.
                setEditMode(mEditMode);

                Message msg = new Message();
                // arg1 carries the page count from the response, and arg2 the page this callback
                // was created for.
                msg.arg1 = respList.getResult().getPageCount();
                msg.arg2 = mPage;
                msg.obj = applyEditState(respList.getResult().getUCarList());
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onSuccess(Object obj) {
            handleSuccess((RespGetCarSelectList) obj);
        }

        public void handleFailure(RespGetCarSelectList respGetCarSelectList) {
            ActivityCarList.this.handleResponseError(respGetCarSelectList);
        }
    }

    /**
     * 根据编辑状态更新操作按钮的显示
     */
    private void updateOperateButton(boolean isEdit, int selectedNum) {

        // Delete mode shows a red button with the selected count, so 3 selected cars give 删除(3),
        // and hides the add cell; browse mode shows a black preview button and the add cell.
        if (isEdit) {
            mTvOpe.setBackgroundColor(getResources().getColor(R.color.red_1));
            mTvOpe.setText(String.format("删除(%s)", selectedNum));
            mCcvAdd.setVisibility(View.GONE);
        } else {
            mTvOpe.setBackgroundColor(getResources().getColor(R.color.black_1));
            mTvOpe.setText("预览");
            mCcvAdd.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context context, EntityActivity activity) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ActivityCarList.class);
        // A null activity adds no extra, so the opened screen has no activity and loads nothing.
        if (activity != null) {
            intent.putExtra("act_dniid_key", activity);
        }

        context.startActivity(intent);
    }

    @Override
    public String getEmptyHint() {
        return "该活动未选车源";
    }
}
