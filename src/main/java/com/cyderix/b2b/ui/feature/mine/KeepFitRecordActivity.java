/*
 * Shows one maintenance record. launch stores the cost, time and image URL in the intent under
 * three string keys. loadData reads them back into the cost label, the time text and the
 * pinch-zoom image. The key strings in launch and loadData must stay identical, or the screen
 * reads null.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.ui.widget.PinchImageView;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class KeepFitRecordActivity extends CustomBaseActivity {
    @Bind(R.id.tv_keep_fit_record_cost)
    TextView mTvKeepFitRecordCost;
    @Bind(R.id.tv_keep_fit_record_time)
    TextView mTvKeepFitRecordTime;
    @Bind(R.id.iv_keep_fit_report)
    PinchImageView mIvKeepFitReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after the superclass's onCreate.
        setContentLayout(R.layout.activity_keep_fit_report_pai);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setCenterItem(TitleBarView.CENTER_TEXT, "维保结果", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as null. String.format then renders the cost as the text
            // "null", and the time text shows empty.
            String costString = intent.getStringExtra("key_keep_fit_record_cost");
            String timeString = intent.getStringExtra("key_keep_fit_record_time");
            String imageUrl = intent.getStringExtra("key_keep_fit_record_url");

            // The cost is wrapped in a fixed label, for example "25" becomes "消费金额：25元".
            mTvKeepFitRecordCost.setText(String.format("消费金额：%s元", costString));
            mTvKeepFitRecordTime.setText(timeString);
            // The image URL goes to the project's Glide loader, with the pinch image view as the
            // target.
            GlideImageLoader.init(this).loadDefaultImage(imageUrl, mIvKeepFitReport);
        }
    }

    /**
     * 启动器
     */
    public static void launch(Context context, String KeepFitRecordCost,
                              String KeepFitRecordTime,String KeepFitRecordImage ) {
        // These keys must match the ones read in loadData.
        Intent intent = new Intent(context, KeepFitRecordActivity.class);
        intent.putExtra("key_keep_fit_record_cost", KeepFitRecordCost);
        intent.putExtra("key_keep_fit_record_time", KeepFitRecordTime);
        intent.putExtra("key_keep_fit_record_url", KeepFitRecordImage);
        context.startActivity(intent);
    }
}
