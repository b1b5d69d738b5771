/*
 * Hosts the app's main screen: a five-page pager whose page positions equal the TAB_ constants,
 * driven by a row of radio buttons. A checked button sets currentTab and calls refreshTabs, which
 * moves the pager and redraws the title bar, and paging or an EventSwitchHomeTab event checks the
 * buttons again. At startup it builds the fragments, starts the upload and patch services,
 * registers a connectivity receiver, and then either checks for an update or posts a sticky
 * EventGetBaseInfo. That event's handler loads base data and the profile, and the profile result
 * leads to registration, the update dialogs or the business-preference dialog. The selected cities
 * come from device location or a chooser event, are saved, and refresh the index and pai
 * fragments.
 */
package com.cyderix.b2b.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.frame.core.ActivityStack;
import com.frame.core.util.AlertUtils;
import com.frame.core.util.DensityUtil;
import com.frame.core.util.SpUtils;
import com.frame.core.util.StatusBarUtils;
import com.frame.core.util.TipHelper;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.a.c_2;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.business.fragment.FragmentBusinessRefactor;
import com.cyderix.b2b.activity.helper.LoginUtil;
import com.cyderix.b2b.activity.index.fragment.IndexNewFragment;
import com.cyderix.b2b.activity.mine.BusinessPreferencesActivity;
import com.cyderix.b2b.activity.mine.account.LoginActivity;
import com.cyderix.b2b.activity.mine.account.RegisterActivity;
import com.cyderix.b2b.activity.mine.fragment.MineFragment;
import com.cyderix.b2b.activity.pai.FragmentPai;
import com.cyderix.b2b.activity.tool.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.activity.tool.evaluate.inventory.InventoryManagerFragment;
import com.cyderix.b2b.adapter.HomeFragmentPagerAdapter;
import com.cyderix.b2b.api.ApiClient;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.AccountView;
import com.cyderix.b2b.presenter.impl.AccountPresenter;
import com.cyderix.b2b.presenter.impl.DataManager;
import com.cyderix.b2b.presenter.impl.UpdateManager;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.EntityNotificationDispatch;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetLoginInfo;
import com.cyderix.b2b.view.BaseView;
import com.cyderix.b2b.view.CityListProvider;
import com.cyderix.b2b.model.AccountInfoIntegrity;
import com.cyderix.b2b.model.BaseModel;
import com.cyderix.b2b.model.CityListModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.VersionModel;
import com.cyderix.b2b.service.UploadImgService;
import com.cyderix.b2b.util.AlbumCache;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.NetworkUtils;
import com.cyderix.b2b.util.SerializableMap;
import com.cyderix.b2b.util.LoginManager;
import com.cyderix.b2b.util.tinker.service.PatchDownLoadService;
import com.cyderix.b2b.util.H5Router;
import com.cyderix.b2b.util.CityManager;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.MViewPager;
import com.cyderix.b2b.widget.TitleBarView;
import com.cyderix.b2b.widget.LoadingDialog;
import com.cyderix.b2b.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.widget.dialog.DialogButtonListener;
import com.cyderix.commonlib.net.NetCallback;
import com.cyderix.commonlib.util.toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener,
        View.OnTouchListener, RadioButton.OnCheckedChangeListener, IndexNewFragment.LocationCityListener, CityListProvider {

    /**
     * 首页
     */
    public static final int TAB_INDEX = 0;

    /**
     * 拍卖
     */
    public static final int TAB_PAI = 1;
    /**
     * 工具
     */
    public static final int TAB_CAR = 2;
    /**
     * 经营
     */
    public static final int TAB_BUSINESS = 3;

    /**
     * 我的
     */
    public static final int TAB_MINE = 4;
    /**
     * Filled by HomeActivity$$ViewBinder. onCheckedChanged maps each of the five buttons onto one
     * TAB_ constant.
     */
    @Bind(R.id.home_rb_index)
    RadioButton rb_index;
    @Bind(R.id.home_rb_pai)
    RadioButton rb_pai;
    @Bind(R.id.home_rb_business)
    RadioButton rb_business;
    @Bind(R.id.home_rb_car)
    RadioButton rb_car;
    @Bind(R.id.home_rb_mine)
    RadioButton rb_mine;
    @Bind(R.id.home_rg_nav)
    LinearLayout llNavg;
    /**
     * Small marker whose visibility is set only through setShopTagVisible.
     */
    @Bind(R.id.show_new_tag)
    View mShopViewTag;
    /**
     * The pager's item positions are used directly as TAB_ values and as indexes into fragments,
     * so the three orders must stay the same.
     */
    @Bind(R.id.home_layout_content)
    MViewPager mContainer;
    /**
     * 当前tab UI位置存储
     */
    private int currentTab = TAB_INDEX;
    /**
     * 当前主页内容的标题
     */
    private String title;
    /**
     * 显示经营偏好弹窗的标识。
     */
    private boolean preferenceDialogShown = false;

    //tab 列表
    private List<BaseFragment> fragments;
    //网络改变的监听
    private NetworkChangeReceiver networkReceiver;

    /**
     * Created on the first showDownloadProgress call and then reused for later downloads.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created in onCreate before checkLoginState, whose no-token branch calls checkUpdate on it.
     * handleLoginInfo and the dialog callbacks use it as well.
     */
    private UpdateManager updateManager;

    /**
     * Set in initData. showLocationError's settings button relies on it.
     */
    private AccountView permissionHelper;

    /**
     * The layout is set first because setupTitleBar, initFragments and updateBusinessTabVisibility
     * all reach into views. At this point currentTab still holds its initial TAB_INDEX, so the
     * index title bar is drawn.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home);
        setupTitleBar();
        initFragments();
        updateBusinessTabVisibility();
        updateTitleBar(currentTab);

        // Starts UploadImgService with type 1 on every creation of this activity.
        startUploadService();

        // Paired with unregisterReceiver in onDestroy.
        registerNetworkReceiver();

        //开启patch文件下载服务
        startService(new Intent(this, PatchDownLoadService.class));

        updateManager = UpdateManager.create((CityListProvider) this);


        DataManager.getInstance(this).init();


        // Runs last, after updateManager exists, because one of its branches uses it.
        checkLoginState();
    }


    /**
     * Reads both stored tokens, each defaulting to "" when absent. Only when both are empty does
     * it run the version check. If either token is present, for example token set and tong token
     * empty, it posts a sticky EventGetBaseInfo, which eventGetBaseInfo consumes and removes, and
     * hands both tokens to LoginManager.
     */
    private void checkLoginState() {
        String tongToken = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(),
                "user_config", "tong_token_key", "");

        String token = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(),
                "user_config", "token_key", "");

        if (TextUtils.isEmpty(tongToken) && TextUtils.isEmpty(token)) {
            //检测版本更新
            updateManager.checkUpdate((BaseView) this);
        } else {
            //已有token：获取基础信息
            EventBus.getDefault().postSticky(new EventModel.EventGetBaseInfo(AppConstants.SOURCE_APP_START));
            LoginManager.getInstance().updateToken(tongToken, token);
        }
    }

    /**
     * Styles the title bar once. The left text becomes one 14dp line, cut with an ellipsis past
     * 110dp, with a down arrow 4dp to its right, and the centre text is capped at 200dp.
     */
    private void setupTitleBar() {
        TitleBarView titleBarView = getTitleBarView();

        TextView leftTextView = titleBarView.getLeftTextView();

        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        leftTextView.setCompoundDrawablePadding(DensityUtil.dp2px(this, 4.0F));

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_index_down_arrow);

        // setCompoundDrawables uses the drawable's existing bounds, so without setBounds the arrow
        // would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        leftTextView.setCompoundDrawables(null, null, drawable, null);

        leftTextView.setSingleLine();

        leftTextView.setEllipsize(TextUtils.TruncateAt.END);

        leftTextView.setMaxWidth(DensityUtil.dp2px(this, 110.0F));

        TextView centTextView = titleBarView.getCentTextView();

        centTextView.setMaxWidth(DensityUtil.dp2px(this, 200.0F));


    }

    /**
     * Re-checks the business tab on every resume, since the stored login token can change while
     * other screens are in front.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateBusinessTabVisibility();
    }

    /**
     * Loads the saved cities before asking for permissions, so applyCities can compare a located
     * city against them. It requests storage and both location permissions in one call.
     */
    @Override
    public void initData() {
        super.initData();
        cityManager = new CityManager(this);

        cityList = CityManager.getSavedCities(this);

        permissionHelper = new AccountPresenter(null);

        permissionHelper.requestPermissions(this,
                new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Scans each entry of report.b(). If any entry's name is one of the two
                        // location permissions, it calls onLocationPermissionGranted and stops.
                        // Locating starts only when no entry matches.
                        for (c_2 response : report.b()) {

                            String permissionName = response.b();
                            if (permissionName.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissionName.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                onLocationPermissionGranted();
                                return;
                            }
                        }
                        selectCityAfterPermission();

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.a();
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private CityManager cityManager;

    /**
     * Starts device location. A located city goes through onCitySelected, and a failure shows the
     * same dialog as showLocationError.
     */
    private void selectCityAfterPermission() {
        cityManager.startLocation(new CityManager.CityCallback() {
            @Override
            public void onLocated(CityListModel.City city) {
                onCitySelected(city);
            }

            @Override
            public void onFailed() {
                showLocationError();
            }
        });
    }

    /**
     * Shows the location-error dialog, the same outcome as a failed location.
     */
    private void onLocationPermissionGranted() {
        showLocationError();
    }

    /**
     * The "设置" button opens settings through permissionHelper. The "忽略" button has a null
     * listener, so it only closes the dialog.
     */
    private void showLocationError() {
        showConfirmDialog(this, "获取不到地理位置信息，请检查系统定位服务是否正常开启",
                "设置", "忽略", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionHelper.openSettings(HomeActivity.this);
                    }
                }, null);
    }

    /**
     * 定位到的城市不在已选城市中时，需要提示确认
     *
     * @param city 定位到的城市
     */
    private void onCitySelected(final CityListModel.City city) {
        // A located city with code "0" is applied without asking.
        if ("0".equals(city.getCityCode())) {
            //城市编码为0时直接生效，不用做确认
            applyCity(city);
        } else {
            // With no saved cities there is nothing to compare against, so the located city is
            // applied directly.
            if (cityList == null || cityList.size() == 0) {//如果之前选择的城市为空，则直接确认为该城市。
                applyCity(city);
                return;
            }

            // Asks only when the located city is not among the saved ones, as judged by City's
            // equals. For example, saved [A, B] and located B leaves everything as it is.
            if (!cityList.contains(city)) {
                showConfirmDialog(this, "您的城市已变更\n是否切换至当前城市",
                        "是", "否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyCity(city);
                            }
                        }, null);
            }
        }
    }

    /**
     * 应用城市。准备数据。
     *
     * @param oneCity
     */
    private void applyCity(CityListModel.City oneCity) {
        // Wraps the single city in a new list so it takes the same change check and save path as a
        // multi-city choice.
        List<CityListModel.City> newCities = new ArrayList<>();
        newCities.add(oneCity);

        applyCities(newCities);
    }

    /**
     * 如果选择的城市有变更：
     * 1.保存城市
     * 2.刷新index和pai
     *
     * @param newCities
     */
    private void applyCities(List<CityListModel.City> newCities) {
        // A null or empty choice is ignored, so the saved cities are never cleared here.
        if (newCities == null || newCities.size() <= 0) {
            return;
        }

        //切换城市,刷新index和pai
        if (cityList == null || cityList.size() != newCities.size() || !cityList.containsAll(newCities)) {
            // Applies only when the set of cities really changed. For example, saved [A, B] and
            // new [B, A] have the same size and containsAll holds, so nothing happens. Saved [A]
            // and new [A, B] differ in size, so the new list is saved and the fragments refresh.
            this.cityList = newCities;
            CityManager.saveCities(this, this.cityList);
            ((IndexNewFragment) getFragment(TAB_INDEX)).refreshByCity();
            // The pai fragment is reloaded here only when it is not the current tab.
            if (currentTab != TAB_PAI) {
                ((FragmentPai) getFragment(TAB_PAI)).reload();
            }

            // Only the index tab shows the city name, so the title bar is redrawn only there.
            // Other tabs pick it up when refreshTabs runs on a switch.
            if (currentTab == TAB_INDEX)
                updateTitleBar(currentTab);
        }
    }

    /**
     * Gives CityListProvider callers the live list held here. It is null until initData has run.
     */
    @Override
    public List<CityListModel.City> getSelectedCities() {
        return this.cityList;
    }

    /**
     * Null until initData. applyCities replaces the reference instead of changing the list.
     */
    List<CityListModel.City> cityList;

    /**
     * 用户选择城市的结果
     *
     * @param eventSelectCity
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventSelectCity(EventModel.EventSelectCity eventSelectCity) {
        List<CityListModel.City> result = eventSelectCity.getSelectCities();
        // A single chosen city with an empty code stands for the whole nation. The result list is
        // cleared and given the city from createNationCity before it is applied.
        if (result != null && result.size() == 1 && TextUtils.isEmpty(result.get(0).getCityCode())) {
            result.clear();
            result.add(CityListModel.City.createNationCity());
        }

        applyCities(result);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // Builds the list only once. Its add order must match TAB_INDEX..TAB_MINE because
        // getFragment and the pager both index it by tab.
        if (fragments == null) {
            fragments = new ArrayList<BaseFragment>();

            FragmentManager fragmentManager = getSupportFragmentManager();

            // Looks for a fragment the FragmentManager already holds under the adapter's tag for
            // this page, as after the activity is recreated. Reusing it avoids a second instance
            // of the same page.
            Fragment cacheFragment = fragmentManager.findFragmentByTag(HomeFragmentPagerAdapter.makeSwitcherTag(R.id.home_layout_content, TAB_INDEX));
            if (cacheFragment != null) {
                fragments.add((BaseFragment) cacheFragment);
            } else {
                fragments.add(new IndexNewFragment());
            }


            Fragment cacheFragment_pai = fragmentManager.findFragmentByTag(HomeFragmentPagerAdapter.makeSwitcherTag(R.id.home_layout_content, TAB_PAI));
            if (cacheFragment_pai != null) {
                fragments.add((BaseFragment) cacheFragment_pai);
            } else {
                fragments.add(new FragmentPai());
            }

            Fragment cacheFragment_car = fragmentManager.findFragmentByTag(HomeFragmentPagerAdapter.makeSwitcherTag(R.id.home_layout_content, TAB_CAR));
            if (cacheFragment_car != null) {
                fragments.add((BaseFragment) cacheFragment_car);
            } else {
                fragments.add(new InventoryManagerFragment());
            }


            Fragment cacheFragment_business = fragmentManager.findFragmentByTag(HomeFragmentPagerAdapter.makeSwitcherTag(R.id.home_layout_content, TAB_BUSINESS));
            if (cacheFragment_business != null) {
                fragments.add((BaseFragment) cacheFragment_business);
            } else {
                // A newly created business fragment starts with isCurrentTab true. A reused one
                // keeps its own flag.
                FragmentBusinessRefactor fragmentBusinessRefactor = new FragmentBusinessRefactor();
                fragmentBusinessRefactor.isCurrentTab = true;
                fragments.add(fragmentBusinessRefactor);
            }


            Fragment cacheFragment_mine = fragmentManager.findFragmentByTag(HomeFragmentPagerAdapter.makeSwitcherTag(R.id.home_layout_content, TAB_MINE));
            if (cacheFragment_mine != null) {
                fragments.add((BaseFragment) cacheFragment_mine);
            } else {
                fragments.add(new MineFragment());
            }

            mContainer.setAdapter(new HomeFragmentPagerAdapter(getSupportFragmentManager(),
                    fragments));

        }
    }


    //根据登录状态显示经营tab
    private void updateBusinessTabVisibility() {
        // Visibility depends on the tong token alone. The other token is not consulted.
        String tongToken = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(),
                "user_config", "tong_token_key", "");
        
        //没有用户信息  不显示tab
        if (TextUtils.isEmpty(tongToken)) {
            rb_business.setVisibility(View.GONE);
        } else {//显示tab
            rb_business.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新tab
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventFocusAppRefresh(EntityEvent.EvenFocusAppRefresh evenFocusAppRefresh) {
        // Ignored unless all five fragments exist. Then every fragment gets onAppRefresh, in tab
        // order.
        if (evenFocusAppRefresh != null) {
            if (fragments == null || fragments.isEmpty() || fragments.size() < 5) {
                return;
            }
            int length = fragments.size();
            for (int i = 0; i < length; i++) {
                BaseFragment tempFragment_ = fragments.get(i);
                tempFragment_.onAppRefresh();
            }
        }
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(View p) {
        super.initView(p);
        mContainer.addOnPageChangeListener(this);
        mContainer.setScanScroll(false);
        // With five pages, the farthest page is four away from any position, so a limit of 5 keeps
        // every page alive.
        mContainer.setOffscreenPageLimit(5);
    }

    /**
     * 绑定监听
     */
    @Override
    public void initListener() {
        super.initListener();
        rb_index.setOnCheckedChangeListener(this);
        rb_pai.setOnCheckedChangeListener(this);
        rb_business.setOnCheckedChangeListener(this);
        rb_car.setOnCheckedChangeListener(this);
        rb_mine.setOnCheckedChangeListener(this);
        // onTouch always returns true, so touches that land on the bar itself are consumed.
        llNavg.setOnTouchListener(this);
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always count as a first press.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean handleBackPressed() {
        // While workStatusView's dialog is showing, a back press is reported as handled and
        // nothing else happens.
        if (workStatusView != null && workStatusView.isDialogShowing()) {//工作状态弹窗是否显示
            return true;
        }
        long currentTime = System
                .currentTimeMillis();
        // Two presses within 2000 ms exit. For example, a press at t=10000 with the last at 0 (gap
        // 10000) shows the toast and records 10000. A press at t=11500 (gap 1500) finishes the
        // activity, calls exit and returns false.
        if (currentTime
                - lastBackPressTime > 2000) {
            ToastUtils.show(this,
                    "再按一次退出程序");
            lastBackPressTime = currentTime;
            return true;
        } else {
            finish();
            CydeRixApplicationLike.getInstance().exit();
            return false;
        }
    }

    /**
     * 更新标题栏
     */
    private void updateTitleBar(int position) {

        // The bar is made visible first and hidden again further down for mine, pai and car. The
        // "" and -1 defaults leave tabs without a case here with no text, icon or code.
        getTitleBarView().setVisibility(View.VISIBLE);
        int backColor = getResources().getColor(R.color.color_2784e2);
        // title
        String centTxt = "";
        // left
        String leftTxt = "";
        int leftCode = -1;
        int leftIconRes = -1;
        // right
        String rightTxt = "";
        int rightIconRes = -1;
        int rightTxtCode = -1;
        int rightCode = -1;
        switch (position) {
            case TAB_INDEX:
                StatusBarUtils.setColor(this, getTitleBarView()
                        , backColor);
                centTxt = TextUtils.isEmpty(title) ? getString(
                        R.string.app_name)
                        : title;
                // The left text is the first city's name, with "等" added when there is more than
                // one city, and "全国" when none is set. For example, [X, Y] gives "X等".
                if (cityList != null && cityList.size() > 0) {
                    String mname = cityList.get(0).getCityName();//城市
                    if (cityList.size() > 1)
                        mname += "等";
                    leftTxt = mname;
                } else {
                    leftTxt = "全国";
                }
                leftCode = 1013;

                rightTxt = "";
                rightIconRes = R.mipmap.icon_message;
                rightTxtCode = 1031;
                rightCode = 1022;
                break;
            case TAB_BUSINESS:
                StatusBarUtils.setColor(this, getTitleBarView()
                        , backColor);
                rightTxt = "筛选";
                rightCode = 1023;
                rightTxtCode = 1032;
                break;
            default:
                break;
        }

        // 设置标题、左边和右边按钮
        setCenterTitle(rightTxtCode, centTxt, 0);
        setLeftTitle(leftCode, leftTxt, leftIconRes);
        setRightTitle(rightCode, rightTxt, rightIconRes);

        // These three tabs show no title bar at all. The fields set above still take effect for
        // the next time it is visible.
        if (position == TAB_MINE || position == TAB_PAI || position == TAB_CAR)
            getTitleBarView().setVisibility(View.GONE);

        // The index title is 16dp and every other tab's is 17dp.
        int titleSize = position == TAB_INDEX ? 16 : 17;


        getTitleBarView().getCentTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);


    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        // Only the index case of updateTitleBar reads title, so the bar is redrawn only on that
        // tab. A null title falls back to app_name.
        this.title = title;
        if (currentTab == TAB_INDEX)
            updateTitleBar(currentTab);
    }

    /**
     * 防止穿透点击
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Title-bar clicks go to the current tab's fragment. getFragment returns null for an
     * out-of-range currentTab, such as -1, so nothing is called then.
     */
    @Override
    public void onTitleClick() {
        if (getFragment(currentTab) != null) {
            getFragment(currentTab).onTitleClick();
        }
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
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
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * Keeps the buttons in step with the page. Checking the matching button calls
     * onCheckedChanged, while unchecking the others does nothing there because it returns early on
     * false.
     */
    @Override
    public void onPageSelected(int position) {
        rb_index.setChecked(position == TAB_INDEX);
        rb_pai.setChecked(position == TAB_PAI);
        rb_business.setChecked(position == TAB_BUSINESS);
        rb_car.setChecked(position == TAB_CAR);
        rb_mine.setChecked(position == TAB_MINE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * 获取对应位置的fragment
     *
     * @param resId
     */
    public BaseFragment getFragment(int resId) {
        if (fragments == null || fragments.isEmpty()) {
            return null;
        }
        // Valid positions are 0 to size-1. With five fragments, 5 or -1 give null.
        if (resId < 0 || resId > fragments.size() - 1) {
            return null;
        }
        return fragments.get(resId);
    }

    /**
     * 获取到当前选中位置
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checBool) {
        // Each button change fires twice in a switch, unchecked for the old button and checked for
        // the new one, and only the checked call is acted on.
        if (!checBool) return;
        // Stays -1 for an id that is not one of the five buttons, and that value is then stored in
        // currentTab.
        int checkId = -1;
        switch (compoundButton.getId()) {
            case R.id.home_rb_index:
                checkId = TAB_INDEX;
                break;
            case R.id.home_rb_pai:
                checkId = TAB_PAI;
                break;
            case R.id.home_rb_car:

                //判断是否登录
                if (LoginUtil.checkNeedLogin(this)) {
                    compoundButton.setChecked(false);
                    return;
                }
                checkId = TAB_CAR;
                StatisticsUtil.onEvent(this, "2");
                break;
            case R.id.home_rb_business:
                checkId = TAB_BUSINESS;
                StatisticsUtil.onEvent(this, "1");
                break;
            case R.id.home_rb_mine:
                if (LoginUtil.checkNeedLogin(this)) {
                    compoundButton.setChecked(false);
                    return;
                }
                checkId = TAB_MINE;
                StatisticsUtil.onEvent(this, "4");
                break;
            default:
                break;
        }
        currentTab = checkId;
        refreshTabs();
    }

    /**
     * 刷新tab
     */
    private void refreshTabs() {
        // Sets isCurrentTab on every fragment except position 4 (TAB_MINE), whose flag is left
        // untouched. The pager then jumps to the tab without animation.
        if (mContainer != null) {
            if (fragments != null) {
                int length = fragments.size();
                for (int i = 0; i < length; i++) {
                    if (i != 4) {
                        BaseFragment tempFragment_ = fragments.get(i);
                        tempFragment_.isCurrentTab = i == currentTab;
                    }

                }
            }
            mContainer.setCurrentItem(currentTab, false);
        }
        // Runs even when mContainer is null, so the title bar always follows currentTab.
        updateTitleBar(currentTab);

    }

    /**
     * 显示新消息标记
     *
     * @param showType
     */
    public void setShopTagVisible(int showType) {
        // Any positive showType shows the marker. Zero or a negative value hides it.
        if (showType > 0) {
            mShopViewTag.setVisibility(View.VISIBLE);
        } else {
            mShopViewTag.setVisibility(View.GONE);
        }
    }

    /**
     * 处理页面跳转
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventHandleNotification(EntityNotificationDispatch evenBusiness) {
        // A sticky subscription, so a dispatch posted before this activity subscribed is still
        // delivered. The event decides the jump through doJump.
        if (evenBusiness != null) {
            evenBusiness.doJump(this);
        }
    }

    /**
     * 处理H5交互跳转
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventH5Interactive(final EntityEvent.EvenH5Interactive eventH5Interactive) {
        if (eventH5Interactive != null) {
            // Removed first so that a later registration does not deliver the same sticky event
            // again. The Handler is created on the main thread, so the route opens there after 300
            // ms.
            EventBus.getDefault().removeStickyEvent(eventH5Interactive);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    H5Router.getInstance().open(HomeActivity.this, eventH5Interactive.getObjectUrl());
                }
            }, 300);
        }
    }

    /**
     * 处理业务跳转
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventHandleBusiness(EntityEvent.EventHandleBusiness evenBusiness) {
        if (evenBusiness != null) {
            if (mContainer != null) {
                // Moving the pager calls onPageSelected, which checks rb_business.
                mContainer.setCurrentItem(TAB_BUSINESS, false);

                // When another activity is on top, restart brings this instance forward so the
                // business page becomes visible.
                Activity activity = ActivityStack.getInstance().currentActivity();

                if (activity != null) {
                    if (!(activity instanceof HomeActivity)) {
                        restart(this);
                    }
                }

            }

        }
    }

    /**
     * 开启主页面时，启动service上传记录图片
     */
    private void startUploadService() {
        Intent intent = new Intent(this, UploadImgService.class);
        intent.putExtra("type", 1);
        startService(intent);
    }

    /**
     * 检查是否有图片需要上传，上传图片
     */
    private void uploadWifiImages() {
        // Offers the upload only on Wi-Fi and only when AlbumCache has images waiting. Otherwise
        // nothing is shown.
        boolean isWifi = NetworkUtils.isWifi(this);
        final Map mUpAlbumImage = AlbumCache.getInstance().getUploadImages();

        if (isWifi && !mUpAlbumImage.isEmpty()) {
            showConfirmDialog(this, "您已连上WIFI，赶快去上传刚拍的车源照片吧～",
                    "去上传", "忽略", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeActivity.this, UploadImgService.class);
                            // The pending map is wrapped in a SerializableMap so it can travel as
                            // the "datas" extra to UploadImgService.
                            SerializableMap serializableMap = new SerializableMap(mUpAlbumImage);
                            intent.putExtra("datas", serializableMap);
                            startService(intent);
                        }
                    }, null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventSwitchHomeTab(EventModel.EventSwitchHomeTab eventSwitchHomeTab) {
        if (eventSwitchHomeTab != null && rb_index != null && rb_pai != null &&
                rb_business != null && rb_car != null && rb_mine != null) {
            // Stores the requested index and then sets the buttons. Checking a button that was
            // unchecked calls onCheckedChanged, which moves the pager through refreshTabs. A
            // button that is already checked fires no callback.
            currentTab = eventSwitchHomeTab.getIndex();
            rb_index.setChecked(currentTab == TAB_INDEX);
            rb_pai.setChecked(currentTab == TAB_PAI);
            rb_business.setChecked(currentTab == TAB_BUSINESS);
            rb_car.setChecked(currentTab == TAB_CAR);
            rb_mine.setChecked(currentTab == TAB_MINE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventGetBaseInfo(EventModel.EventGetBaseInfo eventGetBaseInfo) {
        if (eventGetBaseInfo != null) {
            // The source is stored before loading, because showPreferenceDialogIfNeeded later
            // reads it back from DataManager to decide on the dialog.
            DataManager.getInstance(this).setSource(eventGetBaseInfo.getSource());
            DataManager.getInstance(this).loadBaseInfo();
            // Only SOURCE_REFRESH_INDEX also refreshes the index fragment, and only once the
            // fragment list exists.
            if (AppConstants.SOURCE_REFRESH_INDEX == eventGetBaseInfo.getSource())
                if (fragments != null && fragments.size() > 0) {
                    ((IndexNewFragment) fragments.get(TAB_INDEX)).refreshByCity();
                }
            fetchProfile();
        }
        // Removing the sticky event keeps each request from being handled again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(eventGetBaseInfo);

    }

    /**
     * 首页弹窗，经营偏好信息
     */

    private void fetchAccountIntegrity() {
        // The a override that receives a response handles the reply, and the one that receives a
        // Throwable passes it to onRequestError.
        ApiClient.getAccountInfoIntegrity(new e.d_2<BaseModel<AccountInfoIntegrity>>() {
            @Override
            public void a(e.b_2<BaseModel<AccountInfoIntegrity>> call, e.m<BaseModel<AccountInfoIntegrity>> response) {
                if (isSuccess(response.f())) {

                    AccountInfoIntegrity integrity = response.f().getData();

                    // The result is stored under "account_info_integrity" before the dialog check,
                    // so the saved copy is updated even when no dialog appears.
                    SpUtils.putObject(HomeActivity.this, "user_config", "account_info_integrity", integrity);

                    // preferenceDialogShown limits the prompt to once until eventCleanDialogData
                    // resets it on logout.
                    if (integrity != null && !preferenceDialogShown) {//经营偏好弹窗， 同一次开启（下线在上线时）只弹出一次
                        // The prompt appears only when preference info is present but not
                        // complete.
                        if (!TextUtils.isEmpty(integrity.getPreferenceInfo()) && !integrity.isIntegrityPreferenceInfo()) {
                            showConfirmDialog(HomeActivity.this, "完善经营偏好\n便于为您推送精品车源",
                                    "现在完善", "稍后", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsUtil.onEvent(HomeActivity.this, "Add_preference_now");
                                            Intent intent = new Intent(HomeActivity.this, BusinessPreferencesActivity.class);
                                            startActivity(intent);
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            StatisticsUtil.onEvent(HomeActivity.this, "Add_preference_later");

                                        }
                                    });
                            // Set as soon as the dialog is shown, whichever button is chosen
                            // later.
                            preferenceDialogShown = true;
                        }
                    }
                }
            }

            @Override
            public void a(e.b_2<BaseModel<AccountInfoIntegrity>> call, Throwable t) {
                onRequestError(t);
            }
        });
    }

    /**
     * On a successful reply with a non-null result, the login info is kept in the field, passed to
     * handleLoginInfo, stored on the application, announced with a token-update broadcast, and
     * followed by a sticky EventBaseInfoRefresh. A failure goes to onRequestFail.
     */
    private void fetchProfile() {
        ReqManager.getInstance().reqGetProfile(new NetCallback.ResponseCallback() {
            @Override
            public void onFail(Object o) {
                handleFail((RespGetLoginInfo) o);
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((RespGetLoginInfo) o);
            }

            public void handleSuccess(RespGetLoginInfo result) {
                if (isSuccess(result) && result.getResult() != null) {
                    EntityLoginInfo loginInfo = result.getResult();
                    HomeActivity.this.loginInfo = loginInfo;

                    handleLoginInfo(loginInfo);

                    CydeRixApplicationLike.getInstance().setEntityLoginInfo(loginInfo);
                    sendBroadcast(new Intent("action.umeng.token.update"));
                    EventBus.getDefault().postSticky(new EventModel.EventBaseInfoRefresh());

                }
            }

            public void handleFail(RespGetLoginInfo result) {
                HomeActivity.this.onRequestFail(result);
            }
        });
    }

    /**
     * An account detail whose registerReady is not "1" sends the user to RegisterActivity,
     * provided a company id exists. Anything else, including a null loginInfo or detail, continues
     * to the update check, or to the preference dialog when checks are disabled. For example,
     * registerReady "0" with a company id opens registration, and "1" takes the update path.
     */
    private void handleLoginInfo(EntityLoginInfo loginInfo) {
        //判断用户是否有下列的注册信息.
        if (loginInfo != null && loginInfo.getPaiAccountDetail() != null && !"1".equals(loginInfo.getPaiAccountDetail().getRegisterReady())) {
            if (loginInfo.getPaiAccountDetail() != null && loginInfo.getPaiAccountDetail().getStaffBaseInfoVO()
                    != null && loginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId() != null) {
                RegisterActivity.start(HomeActivity.this, loginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId());
            }
        } else {
            //在保证用户已注册的情况下.登录首页后再弹出更新.
            if (updateManager.isCheckEnabled()) {
                updateManager.checkUpdate((BaseView) HomeActivity.this);
            } else {
                showPreferenceDialogIfNeeded();
            }
        }
    }


    /**
     * 仅当用户登录，且是上线用户弹窗
     */
    private void showPreferenceDialogIfNeeded() {
        // The dialog chain runs only for a loaded account of type "1" and when the stored source
        // is one of SOURCE_REFRESH_INDEX, SOURCE_APP_START or SOURCE_OTHER.
        if (loginInfo != null && "1".equals(loginInfo.getAccountType()) && (DataManager.getInstance().getSource() == AppConstants.SOURCE_REFRESH_INDEX ||
                DataManager.getInstance().getSource() == AppConstants.SOURCE_APP_START || DataManager.getInstance().getSource() == AppConstants.SOURCE_OTHER)) {
            fetchAccountIntegrity();
        }
    }

    /**
     * CONNECTIVITY_ACTION is broadcast on each change of network state, so the receiver may run
     * many times in one session.
     */
    private void registerNetworkReceiver() {
        //监听网络的变化
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Set by fetchProfile and read by showPreferenceDialogIfNeeded. onDestroy clears it.
     */
    private EntityLoginInfo loginInfo;
    @Override
    protected void onDestroy() {
        super.onDestroy();

        loginInfo = null;

        // Guarded because the receiver exists only if registerNetworkReceiver has run.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * When no update is needed, it continues straight to the preference dialog. Otherwise it needs
     * updateManager with checking enabled and a non-empty URL, and then shows the forced or the
     * optional dialog depending on isNeedUpgrade.
     */
    @Override
    public void onVersionChecked(VersionModel model, boolean isShouldUpdate) {
        if (!isShouldUpdate) {
            showPreferenceDialogIfNeeded();
        } else {
            //弹出升级弹窗
            if(updateManager==null){
                return;
            }
            if (updateManager.isCheckEnabled()) {
                VersionModel.VersionBean app = model.getApp();
                if (TextUtils.isEmpty(app.getUrl())) {
                    return;
                }
                //强制升级
                if (app.isNeedUpgrade()) {
                    // The regex "\\\\n" matches a literal backslash followed by n. A description
                    // holding the two characters \ and n between "a" and "b" therefore shows "a"
                    // and "b" on separate lines.
                    showForceUpdateDialog(null, app.getDescription().
                            replaceAll("\\\\n", "\n"));
                } else {    //不需要强制升级    //提供取消按钮
                    showUpdateDialog(null, app.getDescription().replaceAll("\\\\n", "\n"), model.getDealer());
                }
            }
        }
    }

    /**
     * Offers only the update button, so the user cannot continue without downloading. The click
     * starts the download with true.
     */
    @Override
    public void showForceUpdateDialog(String title, String message) {
        showDialog(title,
                message, "更新",
                null,
                new DialogButtonListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        updateManager.startDownload(true);
                    }
                }, null, false, false);
    }

    /**
     * Cancelling turns checks off, skips version o and then continues to the preference dialog,
     * the same next step as when no update is needed.
     */
    @Override
    public void showUpdateDialog(String title, String message, final VersionModel.VersionBean o) {
        showDialog(title,
                message, "更新",
                "取消", new DialogButtonListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        updateManager.startDownload(false);
                    }
                }, new DialogButtonListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        updateManager.setCheckEnabled(false);
                        updateManager.skipVersion(o);
                        showPreferenceDialogIfNeeded();
                    }
                }, true, true);
    }

    /**
     * Created once, not cancelable by back or outside touches, and shown again for each download.
     */
    @Override
    public void showDownloadProgress() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setMessage("正在下载更新");
        }

        loadingDialog.show();
    }

    /**
     * Progress is dropped when the dialog has not been created yet.
     */
    @Override
    public void updateDownloadProgress(int progress) {
        if (loadingDialog != null) {
            loadingDialog.setProgress(progress);
        }
    }

    @Override
    public void dismissDownloadProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showTip(String msg) {
        TipHelper.with(this).show(msg);
    }

    @Override
    public void showAlert(String msg) {
        AlertUtils.show(this, msg);
    }

    /**
     * Runs uploadWifiImages on connectivity changes, but only while a tong token is stored.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String tongToken = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(),
                    "user_config", "tong_token_key", "");
            if (TextUtils.isEmpty(tongToken)) return;   //用户未登录，不上传

            //网络状态变化
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                uploadWifiImages();
            }

        }
    }

    /**
     * logout清空首页经营偏好弹窗的标识和标题
     *
     * @param logout
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventCleanDialogData(EventModel.EventLogout logout) {
        // Resetting the flag lets the preference prompt appear again after the next login. The
        // null title makes the index bar fall back to app_name.
        preferenceDialogShown = false;
        setTitle((String) null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventReLogin(EventModel.EventReLogin eventReLogin) {
        if (eventReLogin != null) {
            reLogin();
        }
    }

    /**
     * 是否有工具权限
     *
     * @param evenBusiness
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventIsCanPublish(EntityEvent.EventIsCanPublish evenBusiness) {
        // The event's contents are not read. It always opens CreateEvaluateActivity with null and
        // 3022.
        CreateEvaluateActivity.start(this, null, 3022);
    }

    /**
     * Brings this activity to the top, asks for the index tab (index 0 is TAB_INDEX) and then
     * opens the login screen above it.
     */
    private void reLogin() {
        restart(this);
        EventBus.getDefault().post(new EventModel.EventSwitchHomeTab(0));
        LoginActivity.start(this);
    }

    public static void restart(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, activities above an existing HomeActivity are
        // finished and that instance receives the intent through onNewIntent instead of being
        // recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
