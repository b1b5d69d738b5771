/*
 * Lets the user pick a car for a maintenance record and submit that choice. start passes the
 * record as a serializable extra, and loadData reads it before the base load. requestPage fetches
 * the cars for the record's VIN code as one page, with every row in edit mode, and posts them to
 * the base handler. onSelect, called by the adapter, stores the chosen serial number. The bottom
 * button sends the record id and serial number to the server, and on success finishes the page and
 * posts an EventBus event carrying the record.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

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
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarSelect;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityKeepFitRecord;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespKeepFitCarList;
import com.cyderix.b2b.ui.feature.tool.adapter.CarFollowAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 保养预设车源选择页
 */
public class KeepFitSelectCarActivity extends BaseRefreshActivity implements CarFollowAdapter.CarSelectListener {
    private static final String EXTRA_RECORD_KEY = "keep_fit_key";
    @Bind(R.id.keep_fit_select_car_tv_ope)
    TextView mTvOpe;
    /**
     * Null until onSelect runs. The submit button refuses to send while it is empty.
     */
    private String serialNumber;
    /**
     * Read from the intent in loadData. When null, requestPage fetches nothing and submitting
     * shows the prompt toast.
     */
    private EntityKeepFitRecord keepFitRecord;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_keep_fit_select_car;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // The car list comes back whole, so paging is turned off.
        return false;
    }

    @Override
    public void initView(View view) {
        // the list (layout manager, refresh listener, adapter) is set up by the base
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "选择车源", 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CarFollowAdapter(this, this);
    }

    @Override
    public void initListeners() {
        // The activity is the click listener, so taps on the button reach onClick below.
        mTvOpe.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Assigned before super.loadData, so the record is already set if the base load requests a
        // page.
        keepFitRecord = (EntityKeepFitRecord) getIntent().getSerializableExtra(EXTRA_RECORD_KEY);
        super.loadData();
    }

    @Override
    public void requestPage(int requestSize, final int currentPage) {
        // Without a record there is no VIN code to query, so no request is made.
        if (keepFitRecord != null) {
            //获取车源列表
            ReqManager.getInstance().reqWBCarList(new HttpCallbacks.ResponseCallback<RespKeepFitCarList>() {
                @Override
                public void onSuccess(RespKeepFitCarList respObj) {
                    if (onAccept(respObj) && respObj.getResult() != null) {
                        List<EntityCarSelect> entityCarSelects = respObj.getResult();
                        if (!entityCarSelects.isEmpty()) {
                            for (EntityCarSelect entityCarSelect : entityCarSelects) {
                                // Turning on edit mode for each row shows its selection control,
                                // so the user can pick a car.
                                entityCarSelect.setShowEdit(true);
                            }
                        }
                        Message message = new Message();
                        // arg1 is where ActivityCarList passes the page count. A value of 1 tells
                        // the base handler the whole list is a single page.
                        message.arg1 = 1;
                        message.arg2 = currentPage;
                        message.obj = entityCarSelects;
                        message.what = 1;
                        // A response that fails onAccept or has a null result posts nothing,
                        // so the list keeps its old contents.
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(RespKeepFitCarList respObj) {
                    onReject(respObj);
                }
            }, keepFitRecord.getVincode());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.keep_fit_select_car_tv_ope:
                //处理预设操作，返回保养记录页面
                if (!TextUtils.isEmpty(serialNumber) && keepFitRecord != null) {
                    ReqManager.getInstance().reqWBSHow(new HttpCallbacks.ResponseCallback<EntityBase>() {
                        @Override
                        public void onSuccess(EntityBase respObj) {
                            if (onAccept(respObj)) {
                                // The activity finishes before the event is posted. The event
                                // carries the record object, not this activity.
                                finish();
                                //发送保养车源已设置事件
                                EventBus.getDefault().post(new EntityEvent.EventKeepFit(1002, keepFitRecord));
                            }
                        }

                        @Override
                        public void onFailure(EntityBase respObj) {
                            onReject(respObj);
                        }
                    }, keepFitRecord.getId(), serialNumber);
                } else {
                    ToastUtils.show(this, "请选择车源");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelect(EntityCarSelect selectCar) {
        // A null selection keeps the previous serial number rather than clearing it.
        if (selectCar != null) {
            serialNumber = selectCar.getUcarserialnumber();
        }
    }

    /**
     * 启动页面
     */
    public static void start(Context context, EntityKeepFitRecord entityKeepFitRecord) {
        Intent intent = new Intent();
        // CLEAR_TOP reuses an existing instance on the back stack, and the new record extra comes
        // with the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitSelectCarActivity.class);
        intent.putExtra(EXTRA_RECORD_KEY, entityKeepFitRecord);
        context.startActivity(intent);
    }
}
