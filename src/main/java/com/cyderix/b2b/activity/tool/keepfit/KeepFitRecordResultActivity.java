/*
 * Shows one maintenance-record query result and lets the user view its report, delete the record,
 * or show or cancel showing the report on a linked car listing. The record either arrives
 * serialized in the launch intent (startWithRecord) or is fetched by VIN (startWithVin, then
 * initData and loadDetailByVin). Either way it lands in keepFitRecord, and bindRecordData renders
 * it. Click handlers read that same field to choose between opening the report, opening a car,
 * picking a car, or a confirm dialog followed by a request, and they post EntityEvent.EventKeepFit
 * when the server reports success. updateView answers those events by refetching by VIN, so the
 * screen is refreshed from the server instead of being patched locally.
 */
package com.cyderix.b2b.activity.tool.keepfit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.car.CarDetailActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityKeepFitRecord;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespKeepFitDetail;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class KeepFitRecordResultActivity extends CustomBaseActivity {
    @Bind(R.id.keep_fit_record_result_tv_brand)
    TextView mTvBrand;
    @Bind(R.id.keep_fit_record_result_tv_vin)
    TextView mTvVin;
    @Bind(R.id.keep_fit_record_result_tv_time)
    TextView mTvTime;
    @Bind(R.id.keep_fit_record_result_tv_result)
    TextView mTvResult;
    @Bind(R.id.keep_fit_record_result_tv_payment)
    TextView mTvPayment;

    @Bind(R.id.keep_fit_record_result_layout_report)
    ViewGroup mLayoutReport;
    @Bind(R.id.keep_fit_record_result_tv_report)
    TextView mTvReport;
    @Bind(R.id.keep_fit_record_result_btn_result_ope)
    Button mBtnResultOpe;
    @Bind(R.id.keep_fit_record_result_tv_divide)
    View mVDivide;

    @Bind(R.id.keep_fit_record_result_layout_link_car)
    ViewGroup mLayoutLinkCar;
    @Bind(R.id.keep_fit_record_result_tv_link_car)
    TextView mTvLinkCar;
    @Bind(R.id.keep_fit_record_result_tv_show_car)
    TextView mTvShowCar;
    @Bind(R.id.keep_fit_record_result_btn_show_report)
    Button mBtnShowReport;

    /**
     * EXTRA_RESULT is private, so a record can only be passed through startWithRecord; EXTRA_VIN
     * is public, so other code can build the intent itself.
     */
    private static final String EXTRA_RESULT = "keep_fit_result";
    public static final String EXTRA_VIN = "keep_fit_vin";
    /**
     * Null until initData or a successful VIN fetch sets it, and replaced wholesale by every later
     * fetch; each click branch checks it for null first.
     */
    private EntityKeepFitRecord keepFitRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_keepfit_record_result);
        setTitleLeft(1012, null, 0);
        setTitleCenter(1031, "维保查询结果", 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        mBtnResultOpe.setOnClickListener(this);
        mBtnShowReport.setOnClickListener(this);
        mTvShowCar.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The serialized record takes priority: if both extras are present the VIN is ignored and
        // no request is sent.
        keepFitRecord = (EntityKeepFitRecord) getIntent().getSerializableExtra(EXTRA_RESULT);
        String vin = getIntent().getStringExtra(EXTRA_VIN);
        if (keepFitRecord != null) {
            bindRecordData();
        } else if (!TextUtils.isEmpty(vin)) {
            loadDetailByVin(vin);
        }
    }

    /**
     * Asks the server for the record of this VIN; a successful response with a non-null result
     * replaces keepFitRecord and re-renders. A response that fails isResponseSuccess, or that has
     * a null result, leaves the current record and views as they were.
     */
    private void loadDetailByVin(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        showLoading();
        ReqManager.getInstance().reqWBDetail(new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object result) {
                handleFailure((RespKeepFitDetail) result);
            }

            @Override
            public void onSuccess(Object error) {
                handleSuccess((RespKeepFitDetail) error);
            }

            public void handleSuccess(RespKeepFitDetail respKeepFitDetail) {
                // isResponseSuccess from the base class decides whether the body counts as
                // success; when it doesn't, nothing is rendered.
                if (!KeepFitRecordResultActivity.this.isResponseSuccess(respKeepFitDetail)) {
                    return;
                }
                if (respKeepFitDetail.getResult() != null) {
                    keepFitRecord = respKeepFitDetail.getResult();
                    bindRecordData();
                }
            }

            public void handleFailure(RespKeepFitDetail error) {
                KeepFitRecordResultActivity.this.handleResponseError(error);
            }
        }, vin);
    }

    /**
     * Pushes every field of keepFitRecord into the bound views and sets visibility and styling
     * from its state flags; it runs after the initial intent read and after every fetch.
     */
    private void bindRecordData() {
        if (keepFitRecord == null) {
            return;
        }
        // record
        mTvBrand.setText(keepFitRecord.getBrandname());
        mTvVin.setText(keepFitRecord.getVincode());
        mTvTime.setText(keepFitRecord.getStartdate());
        mTvResult.setText(keepFitRecord.getStatusDesc());
        // payment
        // wbtype 1：车源币 2：查询次数
        String paymentStr = keepFitRecord.getWbtype() == 1 ? "车源币" :
                (keepFitRecord.getWbtype() == 2 ? "次查询" : "");
        // 查询中时显示冻结
        String freezingStr = keepFitRecord.hasSearching() ? "(冻结)" : "";
        // For example, wbcount 3, wbtype 1 and a query still running render "3车源币" followed by
        // "(冻结)" in gray #8492a6; a wbtype other than 1 or 2 leaves only the number.
        mTvPayment.setText(Html.fromHtml(
                keepFitRecord.getWbcount() + paymentStr
                        + "<font color='#8492a6'>" + freezingStr + "</font> "));

        boolean hasReport = keepFitRecord.hasReport();
        // The no-report row appears only when there is no report, and its text tells a running
        // query (暂无报告) apart from a finished one without a report (无报告).
        mLayoutReport.setVisibility(hasReport ? View.GONE : View.VISIBLE);
        mTvReport.setText(keepFitRecord.hasSearching() ? "暂无报告" : "无报告");
        // While the query is running the action button is hidden, so neither viewing nor deleting
        // is offered; otherwise it becomes a blue view-report button or a gray delete button, and
        // onClick picks the same branch from hasReport.
        mBtnResultOpe.setVisibility(keepFitRecord.hasSearching() ? View.GONE : View.VISIBLE);
        if (hasReport) {
            mBtnResultOpe.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
            mBtnResultOpe.setTextColor(getResources().getColor(R.color.white));
            mBtnResultOpe.setText("查看报告");
        } else {
            mBtnResultOpe.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
            mBtnResultOpe.setTextColor(getResources().getColor(R.color.color_495362));
            mBtnResultOpe.setText("删除此查询记录");
        }
        // link car
        boolean hasLink = keepFitRecord.hasLink();
        // The divider and the linked-car section share the hasLink visibility, while the car count
        // text is set even when they are hidden.
        mVDivide.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        mLayoutLinkCar.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        mTvLinkCar.setText(String.format("%s辆", keepFitRecord.getCarcount()));
        // If neither hasUnShow nor hasShow is true, mTvShowCar and mBtnShowReport keep whatever
        // they showed before, either the layout default or an earlier binding.
        if (keepFitRecord.hasUnShow()) {
            mTvShowCar.setText("暂未展示");
            mTvShowCar.setTextColor(getResources().getColor(R.color.color_8492a6));
            mBtnShowReport.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_white_bg);
            mBtnShowReport.setTextColor(getResources().getColor(R.color.color_368cda));
            mBtnShowReport.setText("去展示维保报告");
        } else if (keepFitRecord.hasShow()) {
            mTvShowCar.setText(keepFitRecord.getCarname());
            mTvShowCar.setTextColor(getResources().getColor(R.color.color_368cda));
            mBtnShowReport.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
            mBtnShowReport.setTextColor(getResources().getColor(R.color.color_495362));
            mBtnShowReport.setText("取消展示维保报告");
        }
    }

    /**
     * Each case re-reads keepFitRecord at click time, so it acts on the most recently fetched
     * record.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.keep_fit_record_result_btn_result_ope:
                if (keepFitRecord != null) {
                    // Mirrors bindRecordData: with a report the button opens it by URL, otherwise
                    // it deletes the record after confirmation.
                    if (keepFitRecord.hasReport()) {
                        // 查看报告
                        KeepFitReportActivity.start(KeepFitRecordResultActivity.this,
                                keepFitRecord.getReporturl());
                    } else {
                        // 删除此查询记录
                        if (keepFitRecord != null) {
                            showConfirmDialog(KeepFitRecordResultActivity.this, "您确定删除此条查询记录吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs only after the user confirms, and the record ID is read
                                    // when the request is built.
                                    ReqManager.getInstance().reqWBDelete(new NetCallbacks.ResponseCallback() {
                                        @Override
                                        public void onFailure(Object result) {
                                            handleFailure((EntityBase) result);
                                        }

                                        @Override
                                        public void onSuccess(Object error) {
                                            handleSuccess((EntityBase) error);
                                        }

                                        public void handleSuccess(EntityBase entityBase) {
                                            if (!KeepFitRecordResultActivity.this.isResponseSuccess(entityBase)) {
                                                return;
                                            }
                                            // Type 1001 marks a deletion, and
                                            // KeepFitRecordSearchActivity removes the matching row
                                            // on it; the screen then closes because the record is
                                            // gone.
                                            EventBus.getDefault().post(new EntityEvent.EventKeepFit(1001, keepFitRecord));
                                            finish();
                                        }

                                        public void handleFailure(EntityBase error) {
                                            KeepFitRecordResultActivity.this.handleResponseError(error);
                                        }
                                    }, keepFitRecord.getId());
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.keep_fit_record_result_tv_show_car:
                // 已展示时可点击进入车源详情
                if (keepFitRecord != null) {
                    // Only a record whose hasUnShow is false opens the car detail by getUcarid,
                    // even if hasShow is also false; an unshown record ignores the tap.
                    if (keepFitRecord.hasUnShow()) {
                        // 不可点击
                    } else {
                        // 已展示
                        CarDetailActivity.start(KeepFitRecordResultActivity.this, keepFitRecord.getUcarid());
                    }
                }
                break;
            case R.id.keep_fit_record_result_btn_show_report:
                // 去展示维保报告 && 取消展示维保报告
                if (keepFitRecord != null) {
                    // An unshown report leads to choosing a car in KeepFitSelectCarActivity, a
                    // shown one asks before cancelling, and any other state does nothing.
                    if (keepFitRecord.hasUnShow()) {
                        // 去展示维保报告
                        KeepFitSelectCarActivity.start(KeepFitRecordResultActivity.this, keepFitRecord);
                    } else {
                        if (keepFitRecord.hasShow()) {
                            // 取消展示维保报告
                            if (keepFitRecord != null) {
                                showConfirmDialog(KeepFitRecordResultActivity.this, "您确定取消展示维保报告吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ReqManager.getInstance().reqCancelWBShow(new NetCallbacks.ResponseCallback() {
                                            @Override
                                            public void onFailure(Object result) {
                                                handleFailure((EntityBase) result);
                                            }

                                            @Override
                                            public void onSuccess(Object error) {
                                                handleSuccess((EntityBase) error);
                                            }

                                            public void handleSuccess(EntityBase entityBase) {
                                                if (!KeepFitRecordResultActivity.this.isResponseSuccess(entityBase)) {
                                                    return;
                                                }
                                                // Type 1003 marks cancelled showing: the search list
                                                // flips its row to unshown, and updateView here
                                                // refetches this record by VIN when it receives the
                                                // event. Unlike deletion, the screen stays open.
                                                EventBus.getDefault().post(new EntityEvent.EventKeepFit(1003, keepFitRecord));
                                            }

                                            public void handleFailure(EntityBase error) {
                                                KeepFitRecordResultActivity.this.handleResponseError(error);
                                            }
                                        }, keepFitRecord.getId());
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of this screen in the
     * task rather than stacking them; initData reads the record back with getSerializableExtra.
     */
    public static void startWithRecord(Context context, EntityKeepFitRecord keepFitRecord) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setClass(context, KeepFitRecordResultActivity.class);
        i.putExtra(EXTRA_RESULT, keepFitRecord);
        context.startActivity(i);
    }

    /**
     * Used when only the VIN is known; initData then fetches the record from the server.
     */
    public static void startWithVin(Context context, String vin) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setClass(context, KeepFitRecordResultActivity.class);
        i.putExtra(EXTRA_VIN, vin);
        context.startActivity(i);
    }


    /**
     * Every EventKeepFit, of any type, triggers on the main thread a refetch of the event record's
     * VIN. The result replaces keepFitRecord even when the event concerns a different record than
     * the one on screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventKeepFit event) {
        if (event != null) {
            EntityKeepFitRecord keepFitRecord = event.getKeepFit();
            if (keepFitRecord != null) {
                loadDetailByVin(keepFitRecord.getVincode());
            }
        }
    }
}
