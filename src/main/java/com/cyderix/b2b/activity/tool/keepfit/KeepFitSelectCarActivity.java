/*
 * Lets the user pick one car for an EntityKeepFitRecord and submit that choice. The record arrives
 * as a serializable intent extra read in initData. requestData uses the record's vincode to fetch
 * the car list, flags every car for the edit display and posts the list to the base class handler.
 * The adapter reports taps through onCarSelected, which stores the chosen serial number. The
 * bottom button then sends the record id with that serial number, and on success it closes the
 * screen and posts an EventBus event carrying the record.
 */
package com.cyderix.b2b.activity.tool.keepfit;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.KeepFitCarAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarSelect;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityKeepFitRecord;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespKeepFitCarList;
import com.cyderix.commonlib.util.ui.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;

import java.util.List;

public class KeepFitSelectCarActivity extends BaseRefreshActivity implements KeepFitCarAdapter.OnCarSelectedListener {

    private static final String EXTRA_KEY = "keep_fit_key";

    @Bind(R.id.keep_fit_select_car_tv_ope)
    TextView                mTvOpe;
    /**
     * Null until initData reads the extra; while it is null, requestData loads nothing and the
     * submit button only shows the selection prompt.
     */
    private EntityKeepFitRecord mRecord;
    /**
     * Holds only the serial number of the most recently selected car; empty means nothing has been
     * chosen yet.
     */
    private String          mSelectedSerialNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_keep_fit_select_car;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        setLeftAction(1012, null, 0);

        setCenterAction(1031, "选择车源", 0);
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new KeepFitCarAdapter(this, this);
    }

    @Override
    public void setListeners() {
        // The activity itself handles the click, and onClick dispatches on the view id.
        mTvOpe.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        mRecord = (EntityKeepFitRecord) getIntent().getSerializableExtra(EXTRA_KEY);
    }

    @Override
    public void requestData(final int requestPage, final int pageIndex) {
        if(mRecord == null) {
            return;
        }
        ReqManager.getInstance().reqWBCarList(new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object obj) {
                handleFailure((RespKeepFitCarList) obj);
            }
            public void handleSuccess(RespKeepFitCarList respList) {
                // A failed response or a null result posts nothing, so the list stays as it was.
                if (isResponseSuccess(respList) && respList.getResult() != null) {

                    final List<EntityCarSelect> list = respList.getResult();

                    if(!list.isEmpty()) {
                        // Every car gets setShowEdit(true) before it reaches the adapter.
                        for (EntityCarSelect car : list) {
                            car.setShowEdit(true);
                        }
                    }

                    Message msg = new Message();
                    // arg1 is fixed at 1, where ActivityCarList passes the page count from its
                    // response; arg2 carries the requested page index back with the result.
                    msg.arg1 = 1;
                    msg.arg2 = pageIndex;
                    msg.obj = list;
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                handleSuccess((RespKeepFitCarList) obj);
            }
            public void handleFailure(RespKeepFitCarList respGetCarSelectList) {
                KeepFitSelectCarActivity.this.handleResponseError(respGetCarSelectList);
            }
        }, mRecord.getVincode());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.keep_fit_select_car_tv_ope:
                // A chosen serial number and a record are both needed before the request is sent.
                if(TextUtils.isEmpty(mSelectedSerialNumber) || mRecord == null) {
                    ToastUtils.show(this, "请选择车源");
                    return;
                }

                ReqManager.getInstance().reqWBSHow(new NetCallbacks.ResponseCallback() {
                    @Override
                    public void onFailure(Object obj) {
                        handleFailure((EntityBase) obj);
                    }

                    public void handleSuccess(EntityBase entity) {
                        if (isResponseSuccess(entity)) {

                            // Runs only when the response passes isResponseSuccess: the screen is
                            // finished, then the event carrying mRecord is posted. Failures go to
                            // handleResponseError instead.
                            finish();

                            EventBus.getDefault().post(new EntityEvent.EventKeepFit(1002, mRecord));
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        handleSuccess((EntityBase) obj);
                    }

                    public void handleFailure(EntityBase entity) {
                        KeepFitSelectCarActivity.this.handleResponseError(entity);
                    }
                }, mRecord.getId(), mSelectedSerialNumber);

                break;
            default:
                break;
        }
    }

    @Override
    public void onCarSelected(EntityCarSelect car) {
        // A null car is ignored, so the previous selection stays in place.
        if (car != null) {
            mSelectedSerialNumber = car.getUcarserialnumber();
        }
    }

    /**
     * The record travels as a Serializable extra under EXTRA_KEY, the same key initData reads.
     */
    public static void start(Context context, EntityKeepFitRecord record) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitSelectCarActivity.class);
        intent.putExtra(EXTRA_KEY, record);

        context.startActivity(intent);

    }

}
