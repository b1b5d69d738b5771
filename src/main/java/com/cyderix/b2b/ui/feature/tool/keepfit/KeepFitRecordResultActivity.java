/*
 * Shows a single maintenance-query record, either passed in as an intent extra or fetched by VIN
 * when only a VIN is passed. loadData chooses the source, loadDetail fetches the record into the
 * shared record field, and showRecord fills every bound view from that field. onClick reads the
 * same field to open the report, delete the record, open the car-selection screen, cancel display
 * or open the car detail. The delete and cancel-display results go out on EventBus as EventKeepFit
 * events, and updateView reloads by VIN when such an event arrives.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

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
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityKeepFitRecord;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespKeepFitDetail;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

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
     * The record on screen. It stays null until an extra or a successful fetch fills it, and every
     * click branch and showRecord check it first.
     */
    private EntityKeepFitRecord record;

    /**
     * Sets the content layout and puts a back button and a centred title in the title bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_keepfit_record_result);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "维保查询结果", 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // All three clickable views report to this activity, and onClick tells them apart by view
        // id.
        mBtnResultOpe.setOnClickListener(this);
        mBtnShowReport.setOnClickListener(this);
        mTvShowCar.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The record extra takes precedence, and the VIN extra is used only when no record was
        // passed. With neither extra present, nothing is shown and no request is sent.
        record = (EntityKeepFitRecord) getIntent().getSerializableExtra(EXTRA_RESULT);
        String vin = getIntent().getStringExtra(EXTRA_VIN);
        if (record != null) {
            showRecord();
        } else if (!TextUtils.isEmpty(vin)) {
            loadDetail(vin);
        }
    }

    /**
     * An empty VIN returns before showLoadingDialog, so no loading state is started without a request.
     */
    private void loadDetail(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        showLoadingDialog();
        // On success the response must pass onAccept and carry a non-null result. Otherwise the
        // previous record and views stay as they were. Failures go to onReject.
        ReqManager.getInstance().reqWBDetail(new HttpCallbacks.ResponseCallback<RespKeepFitDetail>() {
            @Override
            public void onSuccess(RespKeepFitDetail respKeepFitDetail) {
                if (onAccept(respKeepFitDetail)) {
                    if (respKeepFitDetail.getResult() != null) {
                        // Replacing the field also changes what later clicks act on, not only what
                        // is displayed.
                        record = respKeepFitDetail.getResult();
                        showRecord();
                    }
                }
            }

            @Override
            public void onFailure(RespKeepFitDetail respKeepFitDetail) {
                onReject(respKeepFitDetail);
            }
        }, vin);
    }

    /**
     * Does nothing while record is null, so the views keep their layout defaults until a record
     * arrives.
     */
    private void showRecord() {
        if (record != null) {
            mTvBrand.setText(record.getBrandname());
            mTvVin.setText(record.getVincode());
            mTvTime.setText(record.getStartdate());
            mTvResult.setText(record.getStatusDesc());

            // The unit depends on wbtype: 1 and 2 each have their own unit and any other value
            // gives an empty one. While a search is running, a marked suffix in grey font is
            // added. For example, wbcount 3, wbtype 1 and no running search give 3, then the
            // type-1 unit, then an empty grey span.
            String paperDesc = record.getWbtype() == 1 ? "车源币" : record.getWbtype() == 2 ? "次查询" : "";
            String blockDesc = record.hasSearching() ? "(冻结)" : "";
            mTvPayment.setText(Html.fromHtml(record.getWbcount() + paperDesc + "<font color='#8492a6'>" + blockDesc + "</font> "));

            boolean hasReport = record.hasReport();
            // The no-report notice is visible only when there is no report, and its wording
            // depends on whether a search is still running.
            mLayoutReport.setVisibility(hasReport ? View.GONE : View.VISIBLE);
            mTvReport.setText(record.hasSearching() ? "暂无报告" : "无报告");
            // The action button is hidden while a search is running. Otherwise it is styled to
            // view the report or to delete the record, using the same hasReport test that onClick
            // uses to choose the action.
            mBtnResultOpe.setVisibility(record.hasSearching() ? View.GONE : View.VISIBLE);
            if (hasReport) {
                mBtnResultOpe.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
                mBtnResultOpe.setTextColor(getResources().getColor(R.color.white));
                mBtnResultOpe.setText("查看报告");
            } else {
                mBtnResultOpe.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
                mBtnResultOpe.setTextColor(getResources().getColor(R.color.color_495362));
                mBtnResultOpe.setText("删除此查询记录");
            }

            // The divider and the linked-car section appear together only when hasLink is true.
            // The car-count text is set even when they are hidden.
            boolean hasLink = record.hasLink();
            mVDivide.setVisibility(hasLink ? View.VISIBLE : View.GONE);
            mLayoutLinkCar.setVisibility(hasLink ? View.VISIBLE : View.GONE);
            mTvLinkCar.setText(String.format("%s辆", record.getCarcount()));
            // A record that is neither unshown nor shown leaves the show-car text and the
            // show-report button as they were before.
            if (record.hasUnShow()) {
                mTvShowCar.setText("暂未展示");
                mTvShowCar.setTextColor(getResources().getColor(R.color.color_8492a6));
                mBtnShowReport.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_white_bg);
                mBtnShowReport.setTextColor(getResources().getColor(R.color.color_368cda));
                mBtnShowReport.setText("去展示维保报告");
            } else if (record.hasShow()) {
                mTvShowCar.setText(record.getCarname());
                mTvShowCar.setTextColor(getResources().getColor(R.color.color_368cda));
                mBtnShowReport.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
                mBtnShowReport.setTextColor(getResources().getColor(R.color.color_495362));
                mBtnShowReport.setText("取消展示维保报告");
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.keep_fit_record_result_btn_result_ope:
                if (record != null) {
                    // Uses the same hasReport test as showRecord, so the button's label always
                    // matches the action it starts.
                    if (record.hasReport()) {
                        KeepFitReportActivity.start(this, record.getReporturl());
                    } else {
                        if (record != null) {
                            // Deletion happens only after the user confirms and the server accepts
                            // it.
                            showAlertSingle(this, "您确定删除此条查询记录吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ReqManager.getInstance().reqWBDelete(new HttpCallbacks.ResponseCallback<EntityBase>() {
                                        @Override
                                        public void onSuccess(EntityBase entityBase) {
                                            // Posting type 1001 with this record lets list screens
                                            // remove the entry, and then this screen closes
                                            // because its record no longer exists.
                                            if (onAccept(entityBase)) {
                                                //更新列表
                                                EventBus.getDefault().post(new EntityEvent.EventKeepFit(1001, record));
                                                //删除本页面
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onFailure(EntityBase entityBase) {
                                            onReject(entityBase);
                                        }
                                    }, record.getId());
                                }
                            });
                        }
                    }

                }
                break;
            case R.id.keep_fit_record_result_btn_show_report:
                if (record != null) {
                    // An unshown record goes to the car-selection screen. A shown one asks for
                    // confirmation and then cancels the display on the server.
                    if (record.hasUnShow()) {
                        KeepFitSelectCarActivity.start(this, record);
                    } else if (record.hasShow()) {
                        if (record != null) {
                            showAlertSingle(this, "您确定取消展示维保报告吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ReqManager.getInstance().reqCancelWBShow(new HttpCallbacks.ResponseCallback<EntityBase>() {
                                        @Override
                                        public void onSuccess(EntityBase entityBase) {
                                            // Type 1003 tells subscribers that the display was
                                            // cancelled. This screen does not repaint here, but
                                            // its own updateView reloads the record by VIN
                                            // whenever it receives such an event.
                                            if (onAccept(entityBase)) {
                                                //更新列表
                                                EventBus.getDefault().post(new EntityEvent.EventKeepFit(1003, record));
                                            }
                                        }

                                        @Override
                                        public void onFailure(EntityBase entityBase) {
                                            onReject(entityBase);
                                        }
                                    }, record.getId());
                                }
                            });
                        }
                    }

                }
                break;
            case R.id.keep_fit_record_result_tv_show_car:
                if (record != null) {
                    // The car detail opens only for a record that is not in the unshown state,
                    // using the record's ucarid.
                    if (!record.hasUnShow()) {
                        CarDetailActivity.startDefault(KeepFitRecordResultActivity.this, record.getUcarid());
                    }
                }
                break;
            default:
                break;
        }
    }

    //-------------------- 界面跳转 --------------------

    private static final String EXTRA_RESULT = "keep_fit_result";
    /**
     * Public, unlike the record key above, so other classes can read the VIN key.
     */
    public static final String EXTRA_VIN = "keep_fit_vin";

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears the activities
     * above it. The record travels as a Serializable extra, which is how loadData reads it back.
     */
    public static void start(Context context, EntityKeepFitRecord record) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitRecordResultActivity.class);
        intent.putExtra(EXTRA_RESULT, record);
        context.startActivity(intent);
    }

    /**
     * Passes only a VIN, so loadData fetches the record from the server.
     */
    public static void startByVin(Context context, String vin) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitRecordResultActivity.class);
        intent.putExtra(EXTRA_VIN, vin);
        context.startActivity(intent);
    }

    //-------------------- 事件更新 --------------------

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventKeepFit event) {
        // Every event type leads to a reload using the event record's VIN, which need not be this
        // screen's record. A null or empty VIN is dropped by loadDetail.
        if (event != null) {
            EntityKeepFitRecord keepFit = event.getKeepFit();
            if (keepFit != null) {
                loadDetail(keepFit.getVincode());
            }
        }
    }

}
