/*
 * Lists the cars attached to a marketing activity and switches between browse mode and delete
 * mode. start passes the activity as a serializable extra, which createAdapter reads. requestPage
 * fetches pages through CarListCallback, which applies the current mode to each row and hands the
 * page to the base handler. The adapter reports selections through onSelectionChanged, which keeps
 * the bottom button count and a comma-joined id string up to date. In delete mode the bottom
 * button deletes those ids after a confirmation. In browse mode it opens a web preview, and the
 * add cell opens car selection.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCarSelectList;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.tool.adapter.ActivityCarAdapter;
import com.cyderix.b2b.ui.widget.CustomCellView2;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动车源管理
 */
public class ActivityCarList extends BaseRefreshActivity implements ActivityCarAdapter.OnSelectionChangeListener {
    @Bind(R.id.act_car_ccv2_add)
    CustomCellView2 mCcvAdd;
    @Bind(R.id.act_car_tv_ope)
    TextView mTvOpe;
    /**
     * Null when start was given a null activity. In that case no page is requested and every click
     * in onClick is ignored.
     */
    private EntityActivity activity;
    /**
     * Shared mode flag. It is read by applyEditState and the refresh callback, and changed only by
     * onRightClick and a successful delete.
     */
    private boolean inEditMode;
    /**
     * Fixed operation code sent with the edit request in deleteCars.
     */
    private final String operateType = "2";
    /**
     * Comma-joined ids of the selected cars, rebuilt on every selection change. It is empty when
     * nothing is selected.
     */
    private String selectedCarIds;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_car_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "活动车源", 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Read here because createAdapter runs during base setup, before any page request or click
        // needs the activity.
        activity = (EntityActivity) getIntent().getSerializableExtra("act_dniid_key");
        ActivityCarAdapter carAdapter = new ActivityCarAdapter(this, false);
        carAdapter.setOnSelectionChangeListener(this);
        return carAdapter;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mCcvAdd.setOnClickListener(this);
        mTvOpe.setOnClickListener(this);
    }

    @Override
    public void requestPage(int requestSize, final int currentPage) {
        if (this.activity != null) {
            // CarListCallback keeps currentPage, so the response is handed to the base handler as
            // the page that was asked for.
            ReqManager.getInstance().reqGetNewsCarsList(requestSize, this.activity.getDniid(), new CarListCallback(currentPage));
        }
    }

    @Override
    public void onRefreshData(Intent intent) {
        super.onRefreshData(intent);
        //刷新列表
        refreshList();
    }

    private void updateActionBar(boolean inEditMode) {
        setRightItem(TitleBarView.RIGHT_TEXT, inEditMode ? "取消" : "删除车源", 0);
        setCenterItem(TitleBarView.CENTER_TEXT, inEditMode ? "删除车源" : "活动车源", 0);
        // Resets the count to zero, and the next step also clears selectedCarIds, so each mode
        // switch starts with nothing selected.
        updateOperateState(inEditMode, 0);
        //取消所有选中车源
        onSelectionChanged((List<EntityCarSelect>) null);
    }

    /**
     * Returns the list with each row set to the current mode, so newly loaded rows match the
     * screen's mode. A null list becomes an empty list, so the handler never gets null.
     */
    private List<EntityCarSelect> applyEditState(List<EntityCarSelect> carSelects) {
        if (carSelects == null) {
            //为空时返回空列表
            carSelects = new ArrayList<EntityCarSelect>();
        }
        if (carSelects.size() > 0) {
            for (EntityCarSelect selectCar : carSelects) {
                selectCar.setShowEdit(inEditMode);
            }
        }
        return carSelects;
    }

    @Override
    public void onSelectionChanged(List<EntityCarSelect> carSelects) {
        // A null list counts as zero selected. updateActionBar relies on this when it clears the
        // selection.
        updateOperateState(inEditMode, carSelects != null ? carSelects.size() : 0);
        //拼接选中车源id
        StringBuilder builder = new StringBuilder();
        if (carSelects != null) {
            for (EntityCarSelect selectCar : carSelects) {
                builder.append(selectCar.getUcarid());
                builder.append(",");
            }
        }
        if (builder.length() > 0) {
            // Drops the trailing comma. For example, ids 12 and 34 build "12,34," and this keeps
            // "12,34".
            selectedCarIds = builder.substring(0, builder.length() - 1);
        } else {
            selectedCarIds = "";
        }
    }

    @Override
    public void onRightClick() {
        //切换编辑模式
        if (adapter == null || adapter.getItemCount() == 0) {
            // With no rows there is nothing to delete, so the mode is forced back to browse
            // instead of being toggled.
            inEditMode = false;
            //切换按钮状态
            updateActionBar(inEditMode);
        } else {
            //切换编辑状态
            inEditMode = !inEditMode;
            //切换按钮状态
            updateActionBar(inEditMode);
            //遍历设置编辑状态
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ((EntityCarSelect) adapter.getItem(i)).setShowEdit(inEditMode);
            }
            ((ActivityCarAdapter) adapter).clearSelection();
            // Rebuilds the rows so each one shows or hides its selection control for the new mode.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (this.activity != null) {
            switch (view.getId()) {
                case R.id.act_car_ccv2_add: {
                    //添加车源
                    SelectCarActivity.start(this, activity);
                    break;
                }
                case R.id.act_car_tv_ope: {
                    // The same button deletes in delete mode and opens the preview in browse mode.
                    // updateOperateState changes its label to match.
                    if (inEditMode) {
                        //删除所有选中车源
                        showAlertSingle(this, "您确认要删除这些车源吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // selectedCarIds is read when the user confirms, so selections
                                // changed while the dialog is open are included.
                                deleteCars(operateType, activity.getDniid(), selectedCarIds);
                            }
                        });
                    } else {
                        //活动预览
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("redirect_type", "redirect_activity");
                        bundle.putString("selected_sub_page_state", "活动预览");
                        bundle.putString("selected_sub_page_share_title", this.activity.getTitle());
                        bundle.putString("selected_sub_page_share_url", this.activity.getShareurl());
                        bundle.putString("selected_sub_page_param", this.activity.getPreviewurl());
                        bundle.putString("selected_sub_page_param2", this.activity.getContent());
                        bundle.putString("selected_sub_page_param4", this.activity.getDniid());
                        intent.putExtras(bundle);
                        intent.setClass(this, WebViewActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;

            }
        }
    }

    private void deleteCars(String operateType, String dniid, String carIds) {
        // Nothing is sent without an activity id and at least one selected id. An empty selection
        // shows the prompt toast instead.
        if (!TextUtils.isEmpty(dniid) && !TextUtils.isEmpty(carIds)) {
            //删除车源
            showLoading();
            ReqManager.getInstance().reqGetNewsEditCars(operateType, dniid, carIds, new HttpCallbacks.ResponseCallback<EntityBase>() {
                @Override
                public void onSuccess(EntityBase respObj) {
                    // The list reloads and the screen leaves delete mode only when the server
                    // accepts the delete. On rejection the mode and selection stay as they were.
                    if (onAccept(respObj)) {
                        //刷新汽车列表
                        refreshList();
                        //修改成非编辑状态
                        inEditMode = false;
                        //更新按钮
                        updateActionBar(inEditMode);
                    }
                }

                @Override
                public void onFailure(EntityBase respObj) {
                    onReject(respObj);
                }
            });
        } else {
            ToastUtils.show(this, "请选择车源");
        }
    }

    /**
     * 查看某个活动下的车源
     *
     * @param context  Context
     * @param activity EntityActivity
     */
    public static void start(Context context, EntityActivity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ActivityCarList.class);
        // A null activity is left out of the intent, so createAdapter reads null.
        if (activity != null) {
            intent.putExtra("act_dniid_key", activity);
        }
        context.startActivity(intent);
    }

    private void updateOperateState(boolean inEditMode, int selectCount) {
        if (inEditMode) {
            mTvOpe.setBackgroundColor(getResources().getColor(R.color.red_1));
            // Shows the live selection count. For example, three selected cars give "删除(3)".
            mTvOpe.setText(String.format("删除(%s)", selectCount));
            mCcvAdd.setVisibility(View.GONE);
        } else {
            mTvOpe.setBackgroundColor(getResources().getColor(R.color.black_1));
            mTvOpe.setText("预览");
            mCcvAdd.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Remembers which page it requested, because the response does not say.
     */
    private class CarListCallback implements HttpCallbacks.ResponseCallback<RespGetCarSelectList> {
        private int page;

        private CarListCallback(int page) {
            this.page = page;
        }

        @Override
        public void onSuccess(RespGetCarSelectList respObj) {
            // Each accepted page calls updateActionBar, which resets the title items, the bottom
            // button and the selection to the current mode.
            if (onAccept(respObj) && respObj.getResult() != null) {
                //更新操作状态
                updateActionBar(inEditMode);
                //刷新活动车源列表
                Message message = new Message();
                // The server's page count goes in arg1 and the requested page in arg2, which the
                // base handler uses.
                message.arg1 = respObj.getResult().getPageCount();
                message.arg2 = page;
                message.obj = applyEditState(respObj.getResult().getUCarList());
                message.what = 1;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onFailure(RespGetCarSelectList respObj) {
            onReject(respObj);
        }
    }

    @Override
    public String getEmptyText() {
        // Empty-list text shown when the activity has no cars.
        return "该活动未选车源";
    }
}
