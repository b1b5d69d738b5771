/*
 * Base fragment that wraps a subclass's content layout in a shared frame beside an error layout,
 * then runs the initView, initListeners and loadData hooks once the view exists. The fragment
 * registers itself with EventBus and reports page start and end to MobclickAgent analytics.
 * Request callbacks (accept, reject, error) go to the host BaseActivity so that result handling
 * lives in one place. A fragment marked isPrimaryPage places itself in the activity's helper field
 * whenever it is attached and visible.
 */
package com.cyderix.b2b.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.frame.core.ui.BaseView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        BaseView, RequestCallback, BackInterceptor, ErrorLayoutView.ErrorLayoutClickListener,
        TitleBarView.TitleBarClickListener {
    /**
     * 如果需要用到此fragment的返回键，则此属性需要设置为true<br/>
     */
    public boolean isPrimaryPage;
    /** Whether this fragment is the tab HomeActivity shows. */
    public boolean isCurrentTab;
    /**
     * Both are assigned in onCreateView, and the show* methods below use them without checks, so
     * those methods may only be called once the view exists.
     */
    FrameLayout contentLayout;
    ErrorLayoutView errorLayout;

    /**
     * 用于子类实现，提供内容布局id
     */
    protected abstract int getContentLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //基础布局
        View defaultView = inflater.inflate(R.layout.fragment_base, container, false);
        // fragment_base must contain both frames, because errorLayout is used on the next line
        // with no null check.
        contentLayout = ButterKnife.findById(defaultView, R.id.frg_layout_content);
        errorLayout = ButterKnife.findById(defaultView, R.id.frg_layout_error);
        errorLayout.setOnErrorLayoutClickListener(this);
        //内容布局
        int layoutId = getContentLayoutId();
        // A layout id of 0 skips inflation and leaves the content frame empty.
        if (layoutId != 0) {
            inflater.inflate(layoutId, contentLayout, true);
        }
        // Binding runs after the content layout is attached, so subclass @Bind fields resolve
        // against the whole tree, base frame and content together.
        ButterKnife.bind(this, defaultView);
        return defaultView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: loadData runs last, so it can rely on views found in initView and
        // listeners set in initListeners.
        initView(view);
        initListeners();
        loadData();
        // Unregistering happens only in onDestroy, but this method runs again whenever the view is
        // recreated, so the check keeps a single registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by the concrete class name, so each subclass is reported as a
        // separate page.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the fields that binding filled, so subclass code must not use bound views after
        // this point.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * 初始化UI
     *
     * @param view
     */
    @Override
    public void initView(View view) {

    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {

    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onRightSecondClick() {

    }

    @Override
    public void onLeftBtnClick(View v) {

    }

    @Override
    public void onRetry() {

    }

    public void showContentLayout() {
        errorLayout.hide();
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    public void showErrorMessage(String message, int iconRes) {
        contentLayout.setVisibility(View.GONE);
        errorLayout.showError(message, iconRes);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * 在此操作数据
     */
    public void onLazyLoad() {

    }

    /**
     * @return 页面名称
     */
    public String getPageName() {
        return "";
    }

    /**
     * When the fragment is detached, a rejection counts as handled (true), an accept counts as not
     * handled (false), and errors are dropped.
     */
    @Override
    public boolean onReject(ApiResult apiBaseRsp) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            return baseActivity.onReject(apiBaseRsp);
        }
        return true;
    }

    @Override
    public boolean onAccept(ApiResult result) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            return baseActivity.onAccept(result);
        }
        return false;
    }

    @Override
    public void onError(Throwable e) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.onError(e);
        }
    }

    /**
     * Gives every subclass a subscriber method for the register call in onViewCreated; subclasses
     * override it to receive EventBase events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventBase(EventModel.EventBase event) {

    }

    @Override
    public boolean isBackBlocked() {
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before attachment getBaseActivity would be null; onAttach repeats the registration, so a
        // hint set earlier still takes effect.
        if (isAdded()) {
            registerAsPrimaryPage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerAsPrimaryPage();
    }

    // 可见的主页面登记到所在的 activity
    private void registerAsPrimaryPage() {
        // Only a fragment that is both flagged and visible takes the slot, and each new one
        // overwrites the last: when the user swipes between two primary tabs, the slot holds the
        // tab that just became visible.
        if (isPrimaryPage && getUserVisibleHint()) {
            getBaseActivity().helper = this;
        }
    }
}
