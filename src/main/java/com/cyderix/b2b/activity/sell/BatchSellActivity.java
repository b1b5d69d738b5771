/*
 * Hosts the vehicle batch-sale screen: onCreate sets its layout, initView puts a back item and a
 * centred title in the title bar, and start opens it from any Context.
 */
package com.cyderix.b2b.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 车辆批售界面
 */
public class BatchSellActivity extends CustomBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_batch_sell);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "车辆批售", -1);
    }


    public static void start(Context context) {
        Intent starter = new Intent();
        // SINGLE_TOP reuses the instance already at the top of the task instead of creating
        // another.
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.setClass(context, BatchSellActivity.class);
        context.startActivity(starter);
    }
}
