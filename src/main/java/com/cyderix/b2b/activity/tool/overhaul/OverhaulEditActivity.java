/*
 * Screen for editing one overhaul record: it sets its layout and a title bar with a back arrow and
 * a title, and start opens it with the record id stored under the same intent key the detail
 * screen uses.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * Description:整备编辑Activity
 */

public class OverhaulEditActivity extends CustomBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_overhaul_edit);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK,null,R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT,"<font color='#ffffff'>编辑</font>", -1);

    }

    /**
     * Called from the detail screen's edit action; the id is stored exactly as given, even when it
     * is null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OverhaulEditActivity.class);
        intent.putExtra(AppConstants.KEY_OVERHAUL_ID,id);
        context.startActivity(intent);
    }
}
