/*
 * Shows the adviser screen with a transparent status bar and title bar. It starts a phone call to
 * the stored number when the call text is tapped.
 */
package com.cyderix.b2b.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import android.graphics.Color;

import com.frame.core.util.ActivityInjector;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class AdviserInfoActivity extends CustomBaseActivity {


    @Bind(R.id.iv_adviser_info_advatar)
    ImageView mIvAdviserInfoAdvatar;
    @Bind(R.id.tv_adviser_info_name)
    TextView mTvAdviserInfoName;
    @Bind(R.id.tv_adviser_info_call)
    TextView mTvAdviserInfoCall;
    @Bind(R.id.adviser_title_bar)
    TitleBarView mTitleBar;


    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_adviser_info);
        ActivityInjector.setStatusBarColor(this, Color.TRANSPARENT, 0f, false);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // The centre text carries a font tag that sets its colour to white.
        mTitleBar.setCenterStyle(TitleBarView.CENTER_TEXT, "<font color='#ffffff'>" + "\u4e13\u5c5e\u987e\u95ee" + "</font>", 0);
        mTitleBar.setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        mTitleBar.setTitleBackground(R.color.color_00ffffff, true);

        // Title bar buttons, such as back, report to this activity as their listener.
        mTitleBar.setOnTitleBtnClickListener(this);
    }

    @OnClick(R.id.tv_adviser_info_call)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(mPhone)) {
            CommonUtils.callPhone(this, mPhone);
        }
    }
}
