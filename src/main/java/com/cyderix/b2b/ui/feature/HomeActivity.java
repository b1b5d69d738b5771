/*
 * Hosts five main tabs in a paging container switched by a row of radio buttons, and starts the
 * upload and patch services, a network receiver, a base-info fetch and a token check. Checked
 * buttons pick the page in onCheckedChanged, and page changes re-check the buttons in
 * onPageSelected. Both meet in currentTab, which also routes title-bar clicks and activity results
 * to the visible fragment. Event-bus handlers switch tabs, follow notifications and links, pick
 * cities and re-login. The profile result then opens the complete-info screen, a forced update or
 * an account-integrity query whose model is saved to preferences.
 */
package com.cyderix.b2b.ui.feature;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.google.gson.Gson;
import com.frame.core.ActivityStackManager;
import com.frame.core.util.AppUtil;
import com.frame.core.util.PreferenceUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.DeepLinkHandler;
import com.cyderix.b2b.engine.util.LocationPresenter;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.engine.util.city.RequestParamsManager;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.tinker.service.PatchDownLoadService;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.EntityNotificationDispatch;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespStringResultEntity;
import com.cyderix.b2b.net.model.AccountInfoIntegrity;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.VersionModel;
import com.cyderix.b2b.net.model.kotlin.CityVoListModel;
import com.cyderix.b2b.service.UploadImgService;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.upload.UpdateChecker;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.feature.view2.VersionView;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryManagerFragment;
import com.cyderix.b2b.ui.feature.index.adapter.HomeFragmentPagerAdapter;
import com.cyderix.b2b.ui.feature.index.fragment.IndexFragment;
import com.cyderix.b2b.ui.feature.mine.account.CompleteInfoActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.pai.FragmentPai;
import com.cyderix.b2b.ui.widget.HorizontalProgressDialog;
import com.cyderix.b2b.ui.widget.MViewPager;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.security.AesCbc;
import com.umeng.message.NetworkReceiver;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends CustomBaseActivity
        implements ViewPager.OnPageChangeListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, PermissionCallback, VersionView {

    /**
     * These values serve both as pager positions and as indexes into fragments, so initFragments
     * must add the fragments in this order.
     */
    public static final int TAB_INDEX = 0;
    public static final int TAB_PAI = 1;
    public static final int TAB_CAR = 2;
    public static final int TAB_CUSTOMER = 3;
    public static final int TAB_MINE = 4;

    @Bind(R.id.home_rb_index)
    RadioButton rb_index;

    @Bind(R.id.home_rb_pai)
    RadioButton rb_pai;

    @Bind(R.id.home_rb_business)
    RadioButton rb_customer;

    @Bind(R.id.home_rb_car)
    RadioButton rb_car;

    @Bind(R.id.home_rb_mine)
    RadioButton rb_mine;

    @Bind(R.id.home_rg_nav)
    LinearLayout llNavg;

    @Bind(R.id.show_new_tag)
    View mShopViewTag;

    @Bind(R.id.home_layout_content)
    MViewPager mContainer;

    /**
     * The tab last chosen through the buttons or an EventSwitchHomeTab. It picks the fragment for
     * title-bar clicks and activity results.
     */
    private int currentTab = 0;
    private List<BaseFragment> fragments;
    private NetworkReceiver networkReceiver;
    private boolean initialized = false;
    private UpdateChecker versionPresenter;
    private PermissionPresenter upgradeHelper;
    /**
     * Set by the profile response in loadProfile. While it is null, checkAccountIntegrity returns
     * without querying.
     */
    private EntityLoginInfo loginInfo;
    /**
     * Kept from the last forced version check so that onPermissionResult can pass it to
     * downloadApk after the storage permission result.
     */
    private boolean needUpgrade;
    /**
     * Created by the first showDownloadDialog call and reused for later downloads.
     */
    private HorizontalProgressDialog downloadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home);
        hideTitleBar();
        initFragments();
        startUploadService();//启动图片上传服务
        registerNetworkReceiver();
        startService(new Intent(this, PatchDownLoadService.class));//下载补丁
        // versionPresenter must be set before checkTokenStatus, which may call checkUpdate on it,
        // and before a profile response reaches handleLoginInfo.
        versionPresenter = UpdateChecker.getInstance(this);
        upgradeHelper = new PermissionPresenter(this);
        BaseInfoPresenter.create(this).fetchBaseInfo();
        checkTokenStatus();
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    /**
     * If neither stored token is present, it goes straight to the update check. If either one is
     * present, it posts EventGetBaseInfo with stage 2, whose handler loads the profile, and passes
     * both tokens, empty or not, to RequestParamsManager. For example, a stored token_key with an
     * empty tong_token_key still takes the second branch.
     */
    private void checkTokenStatus() {
        String tongToken = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication()
                , "user_config", "tong_token_key", "");
        String token = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication()
                , "user_config", "token_key", "");
        if (TextUtils.isEmpty(tongToken) && TextUtils.isEmpty(token)) {
            versionPresenter.checkUpdate(this);
        } else {
            EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage2));
            RequestParamsManager.getInstance().updateRequestParams(tongToken, token);
        }
    }

    private void hideTitleBar() {
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void loadData() {
        super.loadData();
        // Each loadData call creates and starts a new LocationPresenter.
        LocationPresenter locationPresenter = new LocationPresenter(this);
        locationPresenter.start();
    }

    /**
     * Runs only while fragments is null. After the activity is recreated, the pager's fragments
     * are still in the FragmentManager under tags built from the container id and the position, so
     * they are reused instead of adding a second copy of each tab. A position with no tagged
     * fragment gets a new instance. Adding in TAB_ order keeps each list index equal to its tab
     * constant.
     */
    private void initFragments() {
        if (null == fragments) {
            fragments = new ArrayList<>();
            FragmentManager fm = getSupportFragmentManager();

            Fragment fragmentIndex = fm.findFragmentByTag(HomeFragmentPagerAdapter.makeFragmentTag(R.id.home_layout_content, TAB_INDEX));
            if (fragmentIndex != null) {
                fragments.add((BaseFragment) fragmentIndex);
            } else {
                fragments.add(new IndexFragment());
            }

            Fragment fragmentPai = fm.findFragmentByTag(HomeFragmentPagerAdapter.makeFragmentTag(R.id.home_layout_content, TAB_PAI));
            if (fragmentPai != null) {
                fragments.add((BaseFragment) fragmentPai);
            } else {
                fragments.add(new FragmentPai());
            }

            Fragment fragmentCar = fm.findFragmentByTag(HomeFragmentPagerAdapter.makeFragmentTag(R.id.home_layout_content, TAB_CAR));
            if (fragmentCar != null) {
                fragments.add((BaseFragment) fragmentCar);
            } else {
                fragments.add(new InventoryManagerFragment());
            }

            Fragment fragmentCustomer = fm.findFragmentByTag(HomeFragmentPagerAdapter.makeFragmentTag(R.id.home_layout_content, TAB_CUSTOMER));
            if (fragmentCustomer != null) {
                fragments.add((BaseFragment) fragmentCustomer);
            } else {
                FragmentCustomer customer = new FragmentCustomer();
                fragments.add(customer);
            }

            Fragment fragmentMine = fm.findFragmentByTag(HomeFragmentPagerAdapter.makeFragmentTag(R.id.home_layout_content, TAB_MINE));
            if (fragmentMine != null) {
                fragments.add((BaseFragment) fragmentMine);
            } else {
                fragments.add(new MineFragment());
            }
            // The adapter shares the same list that getFragment and syncTabFragments read.
            HomeFragmentPagerAdapter mAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            mContainer.setAdapter(mAdapter);
        }
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshUserStatus(EventModel.EventRefreshUserStatus eventRefreshUserStatus) {
        // Calls onLazyLoad on every fragment, not only the visible one, so all tabs reload after a
        // user-status change.
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                fragment.onLazyLoad();
            }
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        mContainer.addOnPageChangeListener(this);
        mContainer.setScanScroll(false);
        // A limit of 5 keeps all five pages alive, so switching tabs does not rebuild their
        // fragments.
        mContainer.setOffscreenPageLimit(5);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            int tabIndex = intent.getIntExtra("key_index_sel_tab_index", TAB_INDEX);
            mContainer.setCurrentItem(tabIndex, false);
            if (tabIndex == TAB_PAI) {//选中拍车
                FragmentPai fragmentPai = (FragmentPai) getFragment(tabIndex);
                fragmentPai.setTabIndex(intent.getIntExtra("key_pai_sel_tab_index", 0));//拍车标签索引
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        rb_index.setOnCheckedChangeListener(this);
        rb_pai.setOnCheckedChangeListener(this);
        rb_customer.setOnCheckedChangeListener(this);
        rb_car.setOnCheckedChangeListener(this);
        rb_mine.setOnCheckedChangeListener(this);
        // The navigation bar uses this class's onTouch, which consumes every touch it is given.
        llNavg.setOnTouchListener(this);
    }


    /**
     * Time of the back press that showed the exit hint. Starting at 0 means the first press always
     * shows the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean isBackKeyIntercepted() {
        if (helper == null || !helper.isBackBlocked()) {
            long time = System.currentTimeMillis();
            if (time - lastBackPressTime > 2000) {
                ToastUtils.show(this, "再按一次退出程序");
                lastBackPressTime = time;
                return true;
            } else {
                finish();
                CydeRixApplicationLike.getInstance().exit();
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch passed to this listener as handled.
        return true;
    }

    @Override
    public void onLeftClick() {
        if (getFragment(currentTab) != null) {
            getFragment(currentTab).onLeftClick();
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (getFragment(currentTab) != null) {
            getFragment(currentTab).onRightClick();
        }
    }

    @Override
    public void onCenterClick() {
        super.onCenterClick();
        if (getFragment(currentTab) != null) {
            getFragment(currentTab).onCenterClick();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        rb_index.setChecked(position == TAB_INDEX);
        rb_pai.setChecked(position == TAB_PAI);
        rb_customer.setChecked(position == TAB_CUSTOMER);
        rb_car.setChecked(position == TAB_CAR);
        rb_mine.setChecked(position == TAB_MINE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns null when the list is null or empty or the index is out of range, for example -1 or
     * 5 with five fragments.
     */
    public BaseFragment getFragment(int index) {
        BaseFragment fragment = null;
        if (fragments != null && !fragments.isEmpty()) {
            if (index >= 0 && index <= (fragments.size() - 1)) {
                fragment = fragments.get(index);
            }
        }
        return fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int tabIndex;
            switch (buttonView.getId()) {
                case R.id.home_rb_index:
                    tabIndex = TAB_INDEX;
                    break;
                case R.id.home_rb_pai:
                    tabIndex = TAB_PAI;
                    break;
                case R.id.home_rb_car://库存
                    if (!LoginGuard.ensureLoggedIn(this)) {
                        tabIndex = TAB_CAR;
                        EventReporter.onEvent(this, "2");
                    } else {
                        buttonView.setChecked(false);
                        return;
                    }
                    break;
                case R.id.home_rb_business://客户
                    if (!LoginGuard.ensureLoggedIn(this)) {
                        tabIndex = TAB_CUSTOMER;
                        EventReporter.onEvent(this, "1");
                    } else {
                        buttonView.setChecked(false);
                        return;
                    }
                    break;
                case R.id.home_rb_mine:
                    if (!LoginGuard.ensureLoggedIn(this)) {
                        tabIndex = TAB_MINE;
                        EventReporter.onEvent(this, "4");
                    } else {
                        buttonView.setChecked(false);
                        return;
                    }
                    break;
                default:
                    // An unknown id gives -1, which getFragment treats as out of range.
                    tabIndex = -1;
                    break;
            }
            currentTab = tabIndex;
            syncTabFragments();
        }
    }

    public void selectTab(int index) {
        if (mContainer != null) {
            // After the page changes, onPageSelected re-checks the buttons, and that path sets
            // currentTab.
            mContainer.setCurrentItem(index);
        }
    }

    private void syncTabFragments() {
        // Marks every fragment except TAB_MINE with whether it is the current tab, then jumps
        // without animation. For currentTab 2, fragments 0, 1 and 3 get false, fragment 2 gets
        // true and fragment 4 keeps its flag.
        if (mContainer != null) {
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (i != TAB_MINE) {
                        fragments.get(i).isCurrentTab = i == currentTab;
                    }
                }
            }
            mContainer.setCurrentItem(currentTab, false);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventHandleNotification(EntityNotificationDispatch event) {
        if (event != null) {
            event.doJump(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventH5Interactive(EntityEvent.EvenH5Interactive event) {
        // The sticky event is removed first so a later registration does not handle the link
        // again. The link is opened 300 ms later through a Handler on this thread.
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeepLinkHandler.getInstance().handle(HomeActivity.this, event.getObjectUrl());
                }
            }, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventHandleBusiness(EntityEvent.EventHandleBusiness event) {
        // Shows the customer page. When another activity is on top, launchAtTab also clears it and
        // brings this one forward on that tab.
        if (null != event && null != mContainer) {
            mContainer.setCurrentItem(TAB_CUSTOMER, false);
            Activity activity = ActivityStackManager.getInstance().currentActivity();
            if (null != activity && !(activity instanceof HomeActivity)) {
                launchAtTab(this, TAB_CUSTOMER);
            }
        }
    }

    private void startUploadService() {
        Intent intent = new Intent(this, UploadImgService.class);
        intent.putExtra("type", 1);
        startService(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventSwitchHomeTab(EventModel.EventSwitchHomeTab event) {
        // Needs all five buttons to be bound. currentTab is taken from the event, and then only
        // the matching button is checked; its onCheckedChanged performs the page switch.
        if (null != event && null != rb_index
                && null != rb_pai
                && null != rb_customer
                && null != rb_car
                && null != rb_mine) {
            currentTab = event.getIndex();
            rb_index.setChecked(currentTab == TAB_INDEX);
            rb_pai.setChecked(currentTab == TAB_PAI);
            rb_customer.setChecked(currentTab == TAB_CUSTOMER);
            rb_car.setChecked(currentTab == TAB_CAR);
            rb_mine.setChecked(currentTab == TAB_MINE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventGetBaseInfo(EventModel.EventGetBaseInfo event) {
        //设置用户状态
        BaseInfoPresenter.create(this).setStatus(event.getSource());

        // The source is stored as the user status first. Stage 1 also reloads the IndexFragment at
        // position 0, and every source then fetches the profile.
        if (AppConstants.customerStage1 == event.getSource()
                && fragments != null
                && fragments.size() > 0) {
            IndexFragment indexFragment = (IndexFragment) fragments.get(0);
            indexFragment.loadData();
        }
        loadProfile();
    }

    private void loadProfile() {
        // Both outcomes are cast to RespStringResultEntity. A success accepted by onAccept with a
        // non-null result is AES-CBC decrypted and parsed by Gson into EntityLoginInfo, then
        // stored in loginInfo and in the application. A token-update broadcast and a sticky
        // EventBaseInfoRefresh follow. Failures go to onReject.
        HttpCallbacks.ResponseCallback callback = new HttpCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object response) {
                handleFailure((RespStringResultEntity) response);
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess((RespStringResultEntity) response);
            }

            public void handleSuccess(RespStringResultEntity response) {
                if (HomeActivity.this.onAccept(response)) {
                    if (response.getResult() != null) {
                        String decrypt = AesCbc.decrypt(response.getResult());
                        EntityLoginInfo entityLoginInfo = new Gson().fromJson(decrypt, EntityLoginInfo.class);
                        // loginInfo must be set before handleLoginInfo, because its integrity path
                        // reads this field.
                        loginInfo = entityLoginInfo;

                        // 跳转完善信息和审核状态
                        handleLoginInfo(entityLoginInfo);

                        CydeRixApplicationLike.getInstance().setEntityLoginInfo(entityLoginInfo);
                        sendBroadcast(new Intent("action.umeng.token.update"));

                        EventBus.getDefault().postSticky(new EventModel.EventBaseInfoRefresh());
                    }
                }
            }

            public void handleFailure(RespStringResultEntity error) {
                HomeActivity.this.onReject(error);
            }
        };
        ReqManager.getInstance().reqGetProfile(callback);
    }


    /**
     * Runs only after checkAccountIntegrity has passed its account-type and status checks.
     */
    private void uploadAccountIntegrity() {
        ApiClient2.queryAccountInfoIntegrity(new Callback<BaseModel<AccountInfoIntegrity>>() {
            @Override
            public void onResponse(Call<BaseModel<AccountInfoIntegrity>> call, Response<BaseModel<AccountInfoIntegrity>> response) {
                // Only a successful model is saved under "user_config"/"account_info_integrity".
                // The Throwable overload goes to onError.
                if (HomeActivity.this.onAccept(response.body())) {
                    AccountInfoIntegrity data = response.body().getData();
                    PreferenceUtil.saveObject(HomeActivity.this, "user_config", "account_info_integrity", data);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<AccountInfoIntegrity>> call, Throwable error) {
                onError(error);
            }
        });

    }


    /**
     * There are three outcomes. If the pai account detail is present and registerReady is not "1",
     * the complete-info screen opens, but only when the staff info and company id are present.
     * Otherwise, a pending forced update runs checkUpdate. Otherwise, the integrity check runs. A
     * null profile or null account detail skips the first branch.
     */
    private void handleLoginInfo(EntityLoginInfo entityLoginInfo) {
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                && !"1".equals(entityLoginInfo.getPaiAccountDetail().getRegisterReady())) {

            if (entityLoginInfo.getPaiAccountDetail() != null
                    && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
                String divisionCompanyId = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId();

                if (divisionCompanyId != null) {
                    CompleteInfoActivity.start(this, entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId());
                }
            }

        } else if (versionPresenter.isForceUpdate()) {
            //需要检查升级
            versionPresenter.checkUpdate(this);
        } else {
            checkAccountIntegrity();
        }

    }


    private void registerNetworkReceiver() {
        // The receiver registered here is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the profile and releases the receiver registered in onCreate.
        loginInfo = null;
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void showVersion(VersionModel entityVersion, boolean isForce) {
        if (!isForce) {
            checkAccountIntegrity();
        } else {
            if (versionPresenter != null && versionPresenter.isForceUpdate()) {
                final VersionModel.VersionBean version = entityVersion.getApp();
                if (!TextUtils.isEmpty(version.getUrl())) {
                    needUpgrade = version.isNeedUpgrade();
                    if (version.isNeedUpgrade()) {
                        showUpdateDialog(null, version.getDescription().replaceAll("\\\\n", "\n"));
                    } else {
                        showVersionDialog(null,
                                version.getDescription().replaceAll("\\\\n", "\n"), entityVersion.getDealer());
                    }
                }
            }
        }
    }

    @Override
    public void showUpdateDialog(String title, String content) {
        showDialogAtGravity(title, content, Gravity.LEFT, "更新", null,
                new DialogClickListener() {

                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dismissDownloadDialog();
                        upgradeHelper.requestStorageWrite(HomeActivity.this);
                    }
                }, null,
                false, false);
    }

    @Override
    public void showVersionDialog(String title, String content, final VersionModel.VersionBean version) {
        showDialogAtGravity(title, content, Gravity.LEFT, "更新", "取消",
                new DialogClickListener() {

                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dismissDownloadDialog();
                        upgradeHelper.requestStorageWrite(HomeActivity.this);
                    }
                }, new DialogClickListener() {

                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        versionPresenter.setForceUpdateFlag(false);
                        versionPresenter.checkDealerVersion(version);
                        checkAccountIntegrity();
                    }
                }, true,
                true);
    }

    @Override
    public void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new HorizontalProgressDialog(this);
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setMessage("正在下载更新");
        }
        downloadDialog.show();
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (downloadDialog != null) {
            downloadDialog.setProgress(progress);
        }
    }

    @Override
    public void dismissDownloadDialog() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastHelper.with(this).show(msg);
    }


    private void checkAccountIntegrity() {
        //仅在特定账户类型和用户状态下校验资料完整性
        if (loginInfo == null || !"1".equals(loginInfo.getAccountType())) {
            return;
        }
        // Continues only for status stage 0, 1 or 2. Any other status returns without the query.
        if (BaseInfoPresenter.getInstance().getStatus() != AppConstants.customerStage1
                && BaseInfoPresenter.getInstance().getStatus() != AppConstants.customerStage2
                && BaseInfoPresenter.getInstance().getStatus() != AppConstants.customerStage0) {
            return;
        }
        uploadAccountIntegrity();
    }

    @Override
    public void installApk(String apkPath) {
        // UpdateChecker hands over the downloaded package: it goes to the installer.
        AppUtil.installApk(this, apkPath);
    }

    /**
     * The auction cities a page sets (setAuctionCities) replace the chosen cities; saving them
     * tells the tabs (CityChangedEvent). An empty city code stands for the whole country.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventSelectCity(EventModel.EventSelectCity event) {
        // A null or empty list returns before clearCities, so the saved selection is kept.
        if (event.getSelectCities() == null || event.getSelectCities().isEmpty()) {
            return;
        }
        CitySelectionManager cities = CitySelectionManager.getInstance(this);
        cities.clearCities();
        for (CityListModel.City city : event.getSelectCities()) {
            // An empty code maps to NATIONWIDE_CODE. Any other code is parsed as an int, so "123"
            // becomes 123, while a non-numeric code throws NumberFormatException out of the
            // handler.
            int code = TextUtils.isEmpty(city.getCityCode()) ? CitySelectionManager.NATIONWIDE_CODE : Integer.parseInt(city.getCityCode());
            cities.setCitySelected(new CityVoListModel(code, 0, city.getCityName()), false);
        }
        cities.saveSelectedCities();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventReLogin(EventModel.EventReLogin eventReLogin) {
        if (eventReLogin != null) {
            relogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventIsCanPublish(EntityEvent.EventIsCanPublish event) {
        CreateEvaluateActivity.start(this, null, 3022);
    }

    /**
     * Brings this activity to the top, requests the index tab through EventSwitchHomeTab, then
     * opens the login screen above it.
     */
    private void relogin() {
        launch(this);
        EventBus.getDefault().post(new EventModel.EventSwitchHomeTab(TAB_INDEX));
        LoginActivity.Companion.start(this);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running instance: activities above it are finished and
     * onNewIntent runs instead of a new creation. With no tab extra, onNewIntent selects
     * TAB_INDEX.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void launchAtTab(Context context, int tabIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("key_index_sel_tab_index", tabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * onNewIntent reads the pai sub-tab index only when tabIndex is TAB_PAI.
     */
    public static void launchAtTabAndPai(Context context, int tabIndex, int paiTabIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("key_index_sel_tab_index", tabIndex);
        intent.putExtra("key_pai_sel_tab_index", paiTabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, results are passed to the fragment at currentTab.
        getFragment(currentTab).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String result) {
        // Only the storage-write permission triggers downloadApk, using needUpgrade from the last
        // forced version check.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            versionPresenter.downloadApk(needUpgrade);
        }
    }


}
