/*
 * Splash screen that waits briefly and then opens HomeActivity. onCreate records a run-state flag,
 * enables push and starts GrayService. loadData posts the launch intent as a sticky event and then
 * calls goNext, which may clear stored user settings before startCountdown begins a 2700 ms
 * countdown. jumpToTarget opens the target and finishes this screen, either when the countdown
 * ends or when the skip text is tapped. When ad data is present, tapping the ad image cancels the
 * countdown and opens WebViewActivity instead.
 */
package com.cyderix.b2b.ui.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.frame.core.util.PreferenceUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.CountDownHelper;
import com.cyderix.b2b.engine.util.security.SecurityUtil;
import com.cyderix.b2b.net.entity.EntityAdInfo;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.service.GrayService;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

public class StartActivity extends CustomBaseActivity {
    @Bind(R.id.start_iv_ad)
    ImageView mIvAd;

    @Bind(R.id.start_tv_jump)
    TextView mTvJump;

    private EntityAdInfo adInfo;
    private CountDownHelper countDownTimer;

    /**
     * The total wait in milliseconds is also the countdown length, so the first remaining time of
     * 2700 ms shows as 2 seconds.
     */
    private int adDuration = 2700;
    /**
     * startCountdown sets this field, and jumpToTarget does nothing while it is null.
     */
    private Class targetClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_start);

        // Writes true under the run-state key on every launch.
        PreferenceUtil.put(getApplicationContext(), "APP_RUN_STATE", "APP_RUN_STATE_KEY", true);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                // The token-update broadcast is sent only after push enabling succeeds, and a
                // failure is ignored.
                sendBroadcast(new Intent("action.umeng.token.update"));
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        mPushAgent.setDisplayNotificationNumber(1);
        startService(new Intent(this, GrayService.class));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The skip text starts hidden, and updateSkipText writes to it only while it is visible,
        // so the countdown leaves it unchanged unless it is shown.
        mTvJump.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // onClick handles clicks from both views and tells them apart by view id.
        mIvAd.setOnClickListener(this);
        mTvJump.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Because the event is sticky, a subscriber that registers later, even after this activity
        // has closed, still receives the launch intent.
        EventBus.getDefault().postSticky(new EntityEvent.EvenH5Interactive(getIntent()));
        // The current time is passed so startCountdown can measure elapsed time. Here the gap is
        // close to zero, so the countdown path is taken.
        goNext(System.currentTimeMillis());
    }

    //检测运行环境：模拟器、调试、root 及签名
    private boolean dismiss2() {
        boolean result = false;

        SecurityUtil securityUtil2 = new SecurityUtil();

        if (securityUtil2.isRunningInEmulator()) {
            ToastHelper.getInstance(this).show("本应用不支持在模拟器运行");
        } else if (securityUtil2.isDebuggerConnected()) {
            ToastHelper.getInstance(this).show("本应用不支持调试");
        } else if (!securityUtil2.isRoot() && securityUtil2.checkSignature(this)) {
            result = true;
        }

        return result;
    }

    /**
     * 跳转到下一个页面
     */
    private void goNext(long startTime) {
        // If a user is logged in but success_login reads false, the whole user_config store is
        // cleared. A missing flag defaults to true and leaves the store alone.
        if (LoginGuard.isLoggedIn() && !PreferenceUtil.getBoolean(this, "user_config", "success_login", true)) {
            PreferenceUtil.clear(this, "user_config");
        }
        startCountdown(startTime, HomeActivity.class);
    }

    /**
     * 倒计时结束后跳转到目标页面
     */
    private void startCountdown(long startTime, Class targetClass) {
        this.targetClass = targetClass;
        // If adDuration has already passed, the jump happens at once: a start at 0 checked at 3000
        // gives 3000 >= 2700. Otherwise a new countdown runs the full adDuration, not the time
        // that is left.
        if (System.currentTimeMillis() - startTime >= adDuration) {
            jumpToTarget();
        } else {
            // The countdown ticks every 1000 ms. Each tick refreshes the skip text, and the end of
            // the countdown triggers jumpToTarget.
            countDownTimer = new CountDownHelper(adDuration, 1000L, new CountDownHelper.CountDownCallback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateSkipText(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    jumpToTarget();
                }
            });
            countDownTimer.startTimer();
        }
    }

    private void updateSkipText(long millisUntilFinished) {
        if (mTvJump != null && mTvJump.getVisibility() == View.VISIBLE) {
            // Shows whole seconds left using integer division, so 2700 ms gives 2 and 999 ms gives
            // 0.
            mTvJump.setText(String.format("跳过  %s", millisUntilFinished / 1000));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start_iv_ad:
                if (null != adInfo) {
                    // Cancelling first stops onFinish from opening the target screen while the ad
                    // page is shown. With no adInfo, tapping the ad does nothing.
                    if (countDownTimer != null) {
                        countDownTimer.cancelTimer();
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("redirect_type", "redirect_ad");
                    bundle.putString("selected_sub_page_state", adInfo.getAdtitle());
                    //用作获取页面的地址或显示的内容
                    bundle.putString("selected_sub_page_param", adInfo.getUrl());
                    bundle.putString("selected_sub_page_param2", adInfo.getSubtitle());
                    //共享内容显示的url
                    bundle.putString("selected_sub_page_param3", adInfo.getShareicon());
                    // This activity is not finished here, and with its timer cancelled it no
                    // longer navigates anywhere by itself.
                    bundle.putInt("finish_to_page", 200);
                    intent.putExtras(bundle);
                    intent.setClass(this, WebViewActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.start_tv_jump:
                // Cancelling first stops onFinish from starting the target a second time after
                // this jump.
                if (countDownTimer != null) {
                    countDownTimer.cancelTimer();
                }
                jumpToTarget();
                break;
        }
    }

    private void jumpToTarget() {
        if (targetClass != null) {
            startActivity(new Intent(StartActivity.this, targetClass));
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            // Finishing removes the splash screen from the back stack, so pressing Back in the
            // target does not return here.
            finish();
        }
    }

    @Override
    public boolean isBackKeyIntercepted() {
        // Returning true reports that the back key is intercepted on this screen.
        // CustomBaseActivity decides how that is handled.
        return true;
    }
}
