/*
 * Shows the launch screen, sometimes with an ad, then moves to HomeActivity after a minimum delay.
 * On creation it stores a run-state flag, enables push messaging and starts GrayService. The b_
 * override picks the path: without a stored token it goes straight to the timed hand-off,
 * otherwise the hand-off runs from the ad request's success or failure callback. waitThenGo
 * records the target and either counts down or enters it at once, and enterTarget is the only
 * place that starts the target and finishes this activity.
 */
package com.cyderix.b2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.frame.core.util.SpUtils;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.util.LoginUtil;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityAdInfo;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetAD;
import com.cyderix.b2b.service.GrayService;
import com.cyderix.b2b.util.CountDownTimer;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.commonlib.net.NetCallbacks;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

/**
 * 启动页
 */

public class StartActivity extends CustomBaseActivity {

    @Bind(R.id.start_iv_ad)
    ImageView               mIvAd;
    @Bind(R.id.start_tv_jump)
    TextView                mTvJump;

    /**
     * Created only when a wait is still needed, so it may be null, which is why each cancel call
     * checks it first.
     */
    private CountDownTimer  timer;
    private EntityAdInfo    adInfo;
    /**
     * Minimum time the screen stays up, counted from startTime; replaced by the ad's close seconds
     * times 1000 when that value is positive.
     */
    private int             closeDelayMillis = 3000;
    private Class           targetClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f(R.layout.activity_start);
        //app运行状态
        SpUtils.put(getApplicationContext(), "APP_RUN_STATE",
                "APP_RUN_STATE_KEY", true);
        //友盟消息
        PushAgent pushAgent = PushAgent.getInstance(StartActivity.this);
        // Success broadcasts a token-update action; failure is ignored and does not hold up the
        // launch flow.
        pushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                sendBroadcast(new Intent("action.umeng.token.update"));
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        pushAgent.setDisplayNotificationNumber(1);
        startService(new Intent(this, GrayService.class));
    }

    @Override
    public boolean g() { return true;}

    @Override
    public void initView(View view) {
        super.initView(view);
        // It becomes visible only once an ad image is shown, and that visibility also gates the
        // countdown text in updateSkipText.
        mTvJump.setVisibility(View.GONE);    //默认隐藏跳过按钮
    }

    @Override
    public void d_() {
        super.d_();
        mIvAd.setOnClickListener(this);
        mTvJump.setOnClickListener(this);
    }

    @Override
    public void b_() {
        super.b_();
        String tongToken = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "tong_token_key", "");
        // Posted sticky before branching, so the launching intent is kept for subscribers that
        // register later, on either path.
        EventBus.getDefault().postSticky(new EntityEvent.EvenH5Interactive(getIntent()));
        // An empty token, including the empty default when none is stored, skips the ad request
        // and waits the full default 3000 ms.
        if (TextUtils.isEmpty(tongToken)) {
            //未有token直接跳转主页
            goToHome(System.currentTimeMillis());
        } else {
            // Captured before the request so that its network time counts toward the minimum
            // delay.
            final long startTime = System.currentTimeMillis();
            ReqManager.getInstance().reqGetADInfo(new NetCallbacks.ResponseCallback<RespGetAD>() {
                @Override
                public void onSuccess(RespGetAD respGetAD) {
                    //请求广告成功回调
                    if (respGetAD != null && respGetAD.getResult() != null &&
                            respGetAD.getResult().size() > 0) {
                        // Only the first ad in the result list is used.
                        adInfo = respGetAD.getResult().get(0);
                        if (adInfo != null && !TextUtils.isEmpty(adInfo.getImg_android_3())) {
                            ImageLoader.getInstance().display(adInfo.getImg_android_3(), mIvAd,
                                    R.drawable.rectangle_white_line_white_bg,
                                    R.drawable.rectangle_white_line_white_bg);
                            mTvJump.setVisibility(View.VISIBLE);
                            // A close value of 0 or less keeps the 3000 ms default; for 5 the
                            // delay becomes 5000 and the label shows 5 at once.
                            if (adInfo.getIntCloseSecond() > 0) {
                                closeDelayMillis = adInfo.getIntCloseSecond() * 1000;
                                updateSkipText(closeDelayMillis);
                            }
                        }
                    }
                    //无论是否请求到广告信息，都得跳走
                    goToHome(startTime);
                }

                @Override
                public void onFailure(RespGetAD respGetAD) {
                    //请求广告失败，依然要跳转主页
                    goToHome(startTime);
                }
            });
        }
    }

    private void goToHome(long startTime) {
        // 需要注册但注册未完成时清空用户配置
        if (LoginUtil.needsRegister() && !SpUtils.getBoolean(this, "user_config", "registerReady", true)) {
            SpUtils.clear(this, "user_config");
        }
        waitThenGo(startTime, HomeActivity.class);
    }

    private void waitThenGo(final long startTime, Class targetActivity) {
        targetClass = targetActivity;
        // Holds the time already elapsed since startTime, not a delay still to wait.
        long delayMillis = System.currentTimeMillis() - startTime;
        // Example: a 5000 ms delay with a 1200 ms request gives a 3800 ms countdown with 1000 ms
        // ticks; a request of 5000 ms or more enters the target at once.
        if (delayMillis < closeDelayMillis) {
            timer = new CountDownTimer(closeDelayMillis - delayMillis, 1000, new CountDownTimer.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateSkipText(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    enterTarget();
                }
            });
            timer.start();
        } else {
            enterTarget();
        }
    }

    private void updateSkipText(long millisSecond) {
        if (mTvJump.getVisibility() == View.VISIBLE) {
            // Integer division truncates, so 3800 ms remaining shows 3.
            mTvJump.setText(String.format("跳过  %s", millisSecond / 1000));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.start_iv_ad:
            // With no ad loaded the tap does nothing; otherwise cancelling the timer stops the
            // automatic hand-off before the web page opens.
            if (adInfo != null) {
                if (timer != null) {
                    timer.cancel();
                }
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("redirect_type", "redirect_ad");
                b.putString("selected_sub_page_state", adInfo.getAdtitle());
                b.putString("selected_sub_page_param", adInfo.getUrl());
                b.putString("selected_sub_page_param2", adInfo.getSubtitle());
                b.putString("selected_sub_page_param3", adInfo.getShareicon());
                b.putInt("finish_to_page", 200);
                intent.putExtras(b);
                intent.setClass(StartActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
            break;
        case R.id.start_tv_jump:
            if (timer != null) {
                timer.cancel();
            }
            // The skip button only becomes visible inside the ad callback, which then reaches
            // waitThenGo in the same call, so targetClass is set by the time it can be tapped.
            enterTarget();
            break;
        }
    }

    private void enterTarget() {
        if (targetClass != null) {
            startActivity(new Intent(StartActivity.this, targetClass));
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a running countdown from calling enterTarget after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
