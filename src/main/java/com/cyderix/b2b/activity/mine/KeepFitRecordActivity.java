/*
 * Displays one maintenance record: its cost, its time and a report image that can be pinch-zoomed.
 * Callers open it through start, which packs the three strings into the intent under private keys.
 * initData then reads them back and fills the views. Because the keys are private, start is the
 * only shown way to supply them.
 */
package com.cyderix.b2b.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.PinchImageView;

/**
 * 维保记录页（某次）
 */
public class KeepFitRecordActivity extends CustomBaseActivity {

    @Bind(R.id.tv_keep_fit_record_cost)
    TextView mTvKeepFitRecordCost;
    @Bind(R.id.tv_keep_fit_record_time)
    TextView mTvKeepFitRecordTime;
    @Bind(R.id.iv_keep_fit_report)
    PinchImageView mIvKeepFitReport;


    /**
     * Copied from the launching intent in initData. They are kept only for the life of this
     * instance.
     */
    private String cost, time, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_keep_fit_report_pai);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setCenterItem(1031, "维保结果", 0);
        setLeftItem(1012, null, 0);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            cost = intent.getStringExtra(KEY_KEEP_FIT_RECORD_COST);
            time = intent.getStringExtra(KEY_KEEP_FIT_RECORD_TIME);
            url = intent.getStringExtra(KEY_KEEP_FIT_RECORD_URL);
            // The cost is wrapped in a label and a yuan suffix, so cost "120" shows as
            // "消费金额：120元". The time is shown as given, and the url is handed to the image loader
            // for the zoomable view.
            mTvKeepFitRecordCost.setText(String.format("消费金额：%s元", cost));
            mTvKeepFitRecordTime.setText(time);
            ImageLoader.getInstance(this).display(url, mIvKeepFitReport);

        }


    }

    private final static String KEY_KEEP_FIT_RECORD_COST = "key_keep_fit_record_cost";
    private final static String KEY_KEEP_FIT_RECORD_TIME = "key_keep_fit_record_time";
    private final static String KEY_KEEP_FIT_RECORD_URL = "key_keep_fit_record_url";

    /**
     * All three values go in as string extras. A null argument is stored as null and reads back as
     * null in initData.
     */
    public static void start(Context context, String cost, String time, String url) {
        Intent intent = new Intent(context, KeepFitRecordActivity.class);
        intent.putExtra(KEY_KEEP_FIT_RECORD_COST, cost);
        intent.putExtra(KEY_KEEP_FIT_RECORD_TIME, time);
        intent.putExtra(KEY_KEEP_FIT_RECORD_URL, url);
        context.startActivity(intent);
    }


}
