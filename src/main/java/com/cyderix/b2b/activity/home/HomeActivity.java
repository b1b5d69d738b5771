/*
 * Main screen that hosts three fragment pages behind a bottom tab host and keeps the two in step
 * both ways: checking a tab sets the header and the pager page, and selecting a page re-checks the
 * tab. It also serves as the view for version checks, showing update dialogs and a
 * download-progress dialog. Through EventBus it switches tabs, opens routed URLs, requests staff
 * base info and prompts for unfinished profiles. Sticky events posted by StartActivity before this
 * activity starts are removed once they are handled.
 */
package com.cyderix.b2b.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.a.a.b.l;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.index.IndexNewFragment;
import com.cyderix.b2b.activity.mine.MineFragment;
import com.cyderix.b2b.activity.mine.account.BaseInfoActivity;
import com.cyderix.b2b.activity.mine.account.LoginActivity;
import com.cyderix.b2b.activity.sell.SellNewFragment;
import com.cyderix.b2b.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.HomePresenter;
import com.cyderix.b2b.presenter.impl.VersionChecker;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.view.EvaluationListener;
import com.cyderix.b2b.view.HomeView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.VersionModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.UrlRouter;
import com.cyderix.b2b.widget.YCTabHost;
import com.cyderix.b2b.widget.YCViewPager;
import com.cyderix.b2b.widget.dialog.CommonDialog;
import com.cyderix.b2b.widget.dialog.DialogClickListener;
import com.cyderix.b2b.widget.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomeActivity extends CustomBaseActivity
        implements ViewPager.OnPageChangeListener, HomeView {

    @Bind(R.id.home_page) YCViewPager mPage;
    @Bind(R.id.home_tab_host) YCTabHost mTabHost;
    /**
     * Filled in TAB_* order (0 index, 1 sell, 2 mine), and eventGetBaseInfo casts the entry at
     * TAB_INDEX on that basis.
     */
    private ArrayList<BaseFragment> fragments;
    private MFragmentPagerAdapter pagerAdapter;

    /**
     * Tab的索引常量
     */
    public static final int TAB_INDEX = 0;
    /**
     * These values are used both as tab-host indexes and as pager positions, so they must stay 0
     * to 2 in fragment order.
     */
    public static final int TAB_SELL = 1;
    public static final int TAB_MINE = 2;


    private HomePresenter homePresenter;
    private VersionChecker versionChecker;
    private LoadingDialog loadingDialog;


    private int currentTab = TAB_INDEX;
    /**
     * Limits the base-info prompt in dealTips to one showing per activity instance.
     */
    private boolean tipShown = false;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long lastBackTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home);
    }


    @Override
    public void initView(View rootView) {

        super.initView(rootView);

    }

    @Override
    public void initListener() {
        super.initListener();

        // Swiping is turned off, so pages change only through tab checks or setCurrentItem; an
        // offscreen limit of 3 keeps all three fragments alive instead of recreating them.
        mPage.addOnPageChangeListener(this);
        mPage.setScrollable(false);
        mPage.setOffscreenPageLimit(3);

        mTabHost.setOnCheckedChangeListener(new YCTabHost.OnTabCheckedListener() {
            @Override
            public void onTabChecked(int index, boolean isChecked) {

                // The index tab hides the header while the other two show a titled header, and the
                // pager then moves to the same position.
                currentTab = index;
                switch (index) {
                    case TAB_INDEX:
                        //首页
                        setHeaderVisible(false);
                        break;
                    case TAB_SELL:
                        //卖车
                        setHeaderText(1031,"卖场",0);
                        break;
                    case TAB_MINE:
                        setHeaderText(1031,"我的",0);
                        break;
                }
                mPage.setCurrentItem(index);

            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        fragments = new ArrayList<>();

        fragments.add(new IndexNewFragment());
        fragments.add(new SellNewFragment());
        fragments.add(new MineFragment());

        // The adapter is attached before the fragments are supplied and before the first tab is
        // checked, so a page switch has an adapter to act on.
        pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mPage.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragments);

        mTabHost.setChecked(currentTab);

        // The presenter receives null in its constructor and gets this activity afterwards through
        // init.
        homePresenter = new HomePresenter(null);
        //传入HomeActivity
        homePresenter.init(this);

        // Shared checker bound to this activity as its HomeView; onVersionChecked and the dialog
        // callbacks below receive its output.
        versionChecker = VersionChecker.getInstance((HomeView) this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs the check on every resume, so returning to the screen can prompt again; the null
        // guard covers a resume before initData has created the checker.
        if (versionChecker != null) {

            versionChecker.checkVersion((EvaluationListener) this);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Keeps the checked tab matching the page shown when the page changes from code.
        currentTab = index;
        mTabHost.setChecked(index);
    }

    /**
     * Any registered backHandler gets the press first; otherwise leaving takes two presses within
     * 2000 ms. Example: a press at 10000 ms with lastBackTime 0 gives 10000 > 2000, so the hint
     * shows, lastBackTime becomes 10000 and returning true consumes the press. A press at 11500
     * gives 1500, takes the else branch and returns false so the back goes ahead. A press at 12500
     * would show the hint again.
     */
    @Override
    public boolean handleBackPress() {

        //当返回键按下的时候,如果可以后退,后退
        if (backHandler == null || (!backHandler.handleBack())) {

            long current = System.currentTimeMillis();
            //两秒内再次按下返回键才退出
            if (current - lastBackTime > 2000) {

                l.a(HomeActivity.this).a("再按一次退出程序",-1);
                lastBackTime = current;
                return true;
            } else {
                //否则直接退出
                com.a.a.a_2.a().a((Context) this);
                return false;
            }
        }
        // Reached when backHandler has already consumed the press.
        return true;
    }

    /**
     * 显示只有“更新”按钮的更新对话框
     */
    @Override
    public void showUpdateDialog(String title, String msg) {

        // There is a single button: its listener starts the download with true, and there is no
        // cancel action.
        showDialog(title, msg, "更新",
                null, new DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        versionChecker.startDownload(true);
                    }
                }, null, false, false);
    }

    /**
     * 显示带“取消”按钮的更新对话框
     */
    @Override
    public void showForceUpdateDialog(String title, String msg) {


        // Here the cancel button calls ignoreUpdate(false), and the confirm button starts the
        // download with false.
        showDialog(title, msg, "更新",
                "取消", new DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        versionChecker.startDownload(false);
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        versionChecker.ignoreUpdate(false);
                    }
                }, true, true);
    }

    /**
     * 显示下载对话框,显示下载进度条
     */
    @Override
    public void showDownloadDialog() {

        // Created once and reused for later downloads; cancelling and outside touches are turned
        // off, so the dialog stays up until dismissDownloadDialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setMessage("正在下载更新");

        }
        //让对话框出现
        loadingDialog.show();
    }

    @Override
    public void updateDownloadProgress(int progress) {

        // Progress that arrives before showDownloadDialog has created the dialog is dropped.
        if (loadingDialog != null) {
            LoadingDialog loadingDialog;
            loadingDialog = this.loadingDialog;
            loadingDialog.setProgress(progress);
        }
    }


    @Override
    public void dismissDownloadDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String toast) {
        com.a.a.b.a_2.a(this, toast);
    }


    @Override
    public void onVersionChecked(VersionModel versionModel) {


        // Prompts only when the checker still exists, prompting is enabled and the response
        // carries a download URL; otherwise the result is ignored.
        if (versionChecker != null &&
                versionChecker.isPromptEnabled() &&
                !TextUtils.isEmpty(versionModel.getUrl())) {

            if (versionModel.isNeedUpgrade()) {
                // The regex "\\\\n" matches a literal backslash followed by n, so escaped line
                // breaks in the description become real newlines. When isNeedUpgrade is true the
                // single-button dialog is used; otherwise the dialog offers cancel.
                showUpdateDialog(null, versionModel.getDescription().replaceAll("\\\\n", "\n"));
            } else {
                showForceUpdateDialog(null, versionModel.getDescription().replaceAll("\\\\n", "\n"));
            }
        }
    }


    @Override
    public void showMessage(String showInfo) {

        l.a(this).a(showInfo);

    }


    /**
     * 切换底部TAB的方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventSwitchHomeTab(EventModel.EventSwitchHomeTab event) {

        // Guards against the event arriving before the tab host has been bound.
        if (event != null && mTabHost != null) {
            currentTab = event.getIndex();
            mTabHost.setChecked(currentTab);

        }
    }

    /**
     * 处理H5的点击
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventH5Interactive(final EventModel.EvenH5Interactive event) {

        if (event != null) {
            // Removing the sticky copy means the URL opens only once, even if the activity
            // registers again later. The Runnable waits 300 ms on a Handler created on the main
            // thread, then routes the URL carried by the event.
            EventBus.getDefault().removeStickyEvent(event);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlRouter.getInstance().open(HomeActivity.this, event.getObjectUrl());
                }
            }, 300);

        }
    }

    /**
     * 处理弹窗提示
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void dealTips(EventModel.EventBaseInfoRefresh event) {

        if (event != null) {
            // Handled once; the info itself is read from UserInfoManager, not from the event.
            EventBus.getDefault().removeStickyEvent(event);

            //首页请求基本信息返回
            RespStaffBaseInfo staffBaseInfo = UserInfoManager.get().getStaffBaseInfo();

            if (staffBaseInfo != null) {
                // The source was recorded by eventGetBaseInfo. Login or app start leads to the
                // admin prompt check, registration opens BaseInfoActivity directly, and any other
                // source does nothing.
                if(UserInfoManager.get().getSource() == AppConstants.SOURCE_LOGIN || UserInfoManager.get().getSource() == AppConstants.SOURCE_START){

                    StaffBaseInfoModel baseInfoModel = staffBaseInfo.getStaffBaseInfoVO();

                    // Status and admin flag are compared with literal.equals, so null values fail
                    // the check and skip the prompt.
                    if (baseInfoModel != null) {
                        //判断是否管理员,并且未填写基本信息或认证信息
                        if ("9".equals(baseInfoModel.getStatus()) && "1".equals(baseInfoModel.getIsAdmin())) {
                            //如果提示弹窗没有显示过,就显示一下,否则不弹窗
                            if (!tipShown) {
                                showDialog(null, "您的“基本信息”和“认证\n信息”还未填写\n请尽快去完善",
                                        "去完善", "知道了", new DialogClickListener() {
                                            @Override
                                            public void onClick(CommonDialog dialog) {
                                                Intent intent = new Intent(HomeActivity.this, BaseInfoActivity.class);
                                                startActivity(intent);
                                            }
                                        }, null, true, false);

                                // Set as soon as the dialog is shown, so later refresh events in
                                // this instance never prompt again.
                                tipShown = true;
                            }
                        }
                    }
                }else if(UserInfoManager.get().getSource() == AppConstants.SOURCE_REGISTER){
                    startActivity(new Intent(this, BaseInfoActivity.class));
                }
            }

        }
    }


    /**
     * 记录获取基本信息的来源并请求基本信息
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventGetBaseInfo(EventModel.EventGetBaseInfo event) {

        if (event != null) {

            // The source must be stored before the request, because dealTips reads it when the
            // base-info refresh event comes back.
            UserInfoManager.with(this).setSource(event.getSource());

            // After a login the index fragment reloads; the null and size checks skip this if
            // initData has not built the fragment list yet.
            UserInfoManager.with(this).requestBaseInfo();
            //登录了,加载首页Fragment
            if (AppConstants.SOURCE_LOGIN == event.getSource() && fragments != null && fragments.size() > 0) {

                ((IndexNewFragment) fragments.get(TAB_INDEX)).refreshData();
            }
        }
    }

    /**
     * A re-login event and a failed base-info fetch, handled by the overload below, both end in
     * the same call.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventReLogin(EventModel.EventReLogin event) {

        if (event != null) {
            LoginActivity.a(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventReLogin(EventModel.EventGetBaseInfoFail event) {

        if (event != null) {
            LoginActivity.a(this);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task, clearing the
     * activities above it and delivering the intent to it instead of creating a new instance.
     */
    public static void startHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
