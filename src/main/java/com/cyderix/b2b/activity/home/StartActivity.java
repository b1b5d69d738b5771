/*
 * Launch screen that starts its presenter in initData. When the presenter calls jumpToNext, it
 * routes to the login or home screen depending on a stored token and then finishes itself. Work
 * for HomeActivity is handed over through sticky EventBus events, which stay posted until a
 * subscriber removes them.
 */
package com.cyderix.b2b.activity.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.a.a.b.j;
import com.cyderix.b2b.PaiApplication;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.account.LoginActivity;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.StartPresenterImpl;
import com.cyderix.b2b.presenter.StartPresenter;
import com.cyderix.b2b.view.StartView;
import com.cyderix.b2b.model.EventModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * StartUp Activity
 */
public class StartActivity extends CustomBaseActivity
        implements StartView {
    private StartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_start);
    }

    @Override
    public void initData() {
        super.initData();

        presenter = new StartPresenterImpl(this);
        // The presenter drives the flow from here; jumpToNext and onDataError are its callbacks.
        presenter.start();
    }

    /**
     * 跳转主界面,或者是登录界面,视用户登录与否而定
     */
    @Override
    public void jumpToNext() {

        //获取上次保存的 本地token
        String token = j.b(PaiApplication.getInstance(), "user_config", "token_key", "");
        // An empty or missing token, with "" as the default, goes to login. Otherwise the
        // base-info request is posted sticky before HomeActivity starts, so HomeActivity still
        // receives it on subscribing and records SOURCE_START.
        if (TextUtils.isEmpty(token)) {
            //跳转到登陆界面
            LoginActivity.a(this);
            overridePendingTransition(R.anim.screen_zoom_in,R.anim.screen_zoom_out);

        } else {

            //发送事件,去取到基本信息
            EventBus.getDefault().postSticky(new EventModel.EventGetBaseInfo(AppConstants.SOURCE_START));
            //直接进入首页
            HomeActivity.startHomeActivity(this);
            overridePendingTransition(R.anim.screen_zoom_in,R.anim.screen_zoom_out);

        }
        // Posted on both branches with the launch intent. HomeActivity removes it once handled, so
        // on the login branch it stays pending until a subscriber takes it. finish then removes
        // this screen from the back stack.
        EventBus.getDefault().postSticky(new EventModel.EvenH5Interactive(getIntent()));
        finish();
    }

    @Override
    public void onDataError() {
    }

    /**
     * Eventbus事件,在得到基本信息失败时,跳到登录界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventReLogin(EventModel.EventGetBaseInfoFail event) {

        if (event != null) {
            LoginActivity.a(this);
        }
    }
}
