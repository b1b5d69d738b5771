/*
 * Runs the account page. It shows the signed-in user's avatar, name, phone, certification and
 * sign-in state, an order-status grid, a coupon count and entries that open other screens or web
 * pages. MineFragment$$ViewBinder fills the fields; initView pads the title bar, and loadData
 * creates the coupon presenter, the scroll-driven title fade and the B2B list. Each time the page
 * becomes visible, setUserVisibleHint redraws from data cached in BaseInfoPresenter and the
 * application object, then requests fresh order status and profile. The profile reply is stored on
 * the application and announced with a sticky EventBaseInfoRefresh that bindMineView turns into a
 * redraw. refreshAccountInfo sets loginInfo, accountContent and staffInfo, which the click
 * handlers read, so the info, certification, bank card, employee and shop detail entries do
 * nothing until account data has loaded.
 */
package com.cyderix.b2b.ui.feature.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.TextFormatter;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespStringResultEntity;
import com.cyderix.b2b.net.model.AccountInfoIntegrity;
import com.cyderix.b2b.net.model.B2BModel;
import com.cyderix.b2b.net.model.CouponCountModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.OrderStatusModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.SavePreferenceResult;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.SystemModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.mine.BusinessPreferencesActivity;
import com.cyderix.b2b.ui.feature.mine.MyWalletActivity;
import com.cyderix.b2b.ui.feature.mine.SettingActivity;
import com.cyderix.b2b.ui.feature.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.ui.feature.mine.adapter.B2BAdapter;
import com.cyderix.b2b.ui.feature.mine.certification.CertificationResultActivity;
import com.cyderix.b2b.ui.feature.mine.certification.IdentityCertificationActivity;
import com.cyderix.b2b.ui.feature.mine.employee.EmployeeManagerActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.CouponPresenter;
import com.cyderix.b2b.ui.feature.mine.view.CouponCountView;
import com.cyderix.b2b.ui.feature.shop.assets.MyAssetsActivity;
import com.cyderix.b2b.ui.feature.shop.linkman.LinkManMagActivity;
import com.cyderix.b2b.ui.feature.shop.sign.SignActivity;
import com.cyderix.b2b.ui.feature.shop.sign.SignHistoryActivity;
import com.cyderix.b2b.ui.feature.tool.ToolsActivity;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;
import com.cyderix.b2b.ui.widget.GradationScrollView;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.security.AesCbc;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements CouponCountView {
    @Bind(R.id.lin_mine_info_layout)
    LinearLayout                    mMineInfoLayout;
    @Bind(R.id.iv_mine_avatar)
    ImageView                       mIvMineAvatar;
    @Bind(R.id.tv_mine_name)
    TextView                        mTvMineName;
    @Bind(R.id.tv_mine_phone)
    TextView                        mTvMinePhone;
    @Bind(R.id.lin_tong_info_layout)
    LinearLayout                    mTongInfoLayout;
    @Bind(R.id.tv_shop_business_id)
    TextView                        mTvShopBusinessId;
    @Bind(R.id.iv_shop_business_4s)
    ImageView                       mIv4s;
    @Bind(R.id.iv_shop_business_bao)
    ImageView                       mIvBao;
    @Bind(R.id.iv_shop_business_jing)
    ImageView                       mIvJing;
    @Bind(R.id.iv_shop_business_v)
    ImageView                       mIvVip;
    @Bind(R.id.iv_shop_business_zhuan)
    ImageView                       mIvZhuan;
    /**
     * This cell's click behaviour comes from updateCompletedOrderCell, not onViewClicked, and its
     * description shows the completed-order count.
     */
    @Bind(R.id.custom_cell_my_order)
    CustomCellViewPai               mMyOrder;
    /**
     * Container that populateOrderGrid empties and refills with rows of five status views.
     */
    @Bind(R.id.mine_frg_layout_order)
    ViewGroup                       mLayoutOrder;
    @Bind(R.id.lin_my_wallet)
    LinearLayout                    mLinMyWallet;
    @Bind(R.id.tv_my_wallet)
    TextView                        mTvMyWallet;
    @Bind(R.id.tv_my_bank_card)
    TextView                        mTvMyBankCard;
    @Bind(R.id.custom_cell_shop_assets)
    CustomCellViewPai mCcShopAssets;//店铺资产
    @Bind(R.id.frg_mine_ccv_focus)
    CustomCellViewPai mMyAttention;//我的关注
    @Bind(R.id.tv_mine_identification)
    TextView mCertification;//认证
    @Bind(R.id.tv_my_coupon)
     TextView                        mCcCouppon;//优惠券
    @Bind(R.id.custom_cell_business_preferences)
    CustomCellViewPai mBusinessPreferences;//经营偏好条目
    @Bind(R.id.custom_cell_employee_manager)
    CustomCellViewPai mEmployeeManager;//员工管理
    /**
     * Shown only when the system config's showSyncManage is 1; see updateWalletVisibility.
     */
    @Bind(R.id.frg_mine_sync_manage)
    CustomCellViewPai                       mSyncManager;
    @Bind(R.id.custom_cell_shop_detail)
    CustomCellViewPai                       mCcShopDetail;
    /**
     * Its visibility, title, description and arrow are all set by refreshSignCell from
     * accountContent.
     */
    @Bind(R.id.custom_cell_shop_sign)
    CustomCellViewPai                       mCcShopSign;
    @Bind(R.id.custom_cell_shop_linkman)
    CustomCellViewPai                       mCcShopLinkMan;
    @Bind(R.id.scroll_mine_layout)
    GradationScrollView mScrollMineLayout;
    @Bind(R.id.mine_b2b_recyclerview)
    RecyclerView                            mB2bRecyclerView;
    @Bind(R.id.rel_title_layout)
    RelativeLayout mRelTitleLayout;//标题
    @Bind(R.id.tv_title_content)
    TextView mTvTitle;
    @Bind(R.id.iv_setting)
    ImageView mIvSetting;//设置

    /**
     * Last login info read from the application in refreshAccountInfo. The info-layout click opens
     * the profile screen only while this is non-null.
     */
    private EntityLoginInfo          loginInfo;
    /**
     * Assigned only when loginInfo is non-null, so if login info later reads as null this keeps
     * the earlier content. The sign, shop detail and shop ID code read it.
     */
    private EntityLoginInfo.EntityAccountContent accountContent;
    private static final String      defaultAccountType = "1";
    /**
     * Replaced on each refreshAccountInfo with loginInfo's account detail, and it may become null.
     * The certification, bank card and employee entries ignore clicks while it or its staff base
     * info is null.
     */
    private RespStaffBaseInfo        staffInfo;
    /**
     * Passed to the certification screen from the certification entry; the bank-card path passes 0
     * instead.
     */
    private static final int         identityType       = 1;            //不是1就是0
    /**
     * Copy of the object stored in preferences under user_config / account_info_integrity.
     * savePreferenceResult edits it and writes it back, while refreshAccountInfo only reads it.
     */
    private AccountInfoIntegrity     accountIntegrity;
    /**
     * Created in loadData and filled by bindMineView. That handler dereferences it, so the refresh
     * event must not be delivered before loadData has run.
     */
    private B2BAdapter               b2bAdapter;
    private CouponPresenter presenter;
    /**
     * Scroll distance in px over which the title fades in. computeScrollThreshold sets it from loadData, and
     * updateTitleAlpha divides by it.
     */
    private int                      scrollThreshold;


    /**
     * Layout that must contain every id bound above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Pushes the title bar content below the status bar. computeScrollThreshold counts the same status bar
        // height when it computes the fade distance.
        int height = DensityUtil.getStatusBarHeight(getContext());
        mRelTitleLayout.setPadding(0, height, 0, 0);


    }

    @Override
    public void loadData() {
        // presenter is first set here. setUserVisibleHint calls presenter.loadCouponCount, so
        // loadData must have run before the fragment becomes visible.
        presenter=new CouponPresenter(this);
        // Only the vertical offset t is used: each scroll step recomputes the title fade from it.
        mScrollMineLayout.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                updateTitleAlpha(t);
            }
        });
        // Computed once here, from the screen density and status bar height at that moment.
        computeScrollThreshold();

        //B2B相关
        mB2bRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list stays empty until bindMineView receives a non-empty B2B list.
        b2bAdapter = new B2BAdapter(getBaseActivity(),2 );
        mB2bRecyclerView.setAdapter(b2bAdapter);


    }

    /**
     * 计算标题渐变的滚动距离
     */
    private void computeScrollThreshold() {

        // The fade spans the 154dp start height minus the title bar (44dp plus status bar). For
        // example, at density 3.0 with a 72px status bar, titleHeight = 132 + 72 = 204 and
        // startHeight = 462, so scrollThreshold = 258px.
        int titleHeight = DensityUtil.dp2px(getContext(), 44)
                + DensityUtil.getStatusBarHeight((Context) (getBaseActivity()));
        int startHeight = DensityUtil.dp2px(getContext(), 154);
        scrollThreshold = startHeight - titleHeight;
    }

    /**
     * Maps the scroll offset to opacity for both the title text and the title bar background, and
     * negative offsets such as overscroll count as 0. With scrollThreshold 258, scrollY 129 gives
     * alpha 0.5: the text is half visible and the background gets 127. At or past 258 the
     * background stays fully opaque at 255.
     */
    private void updateTitleAlpha(int scrollY) {
        if (scrollY < 0) {
            scrollY = 0;
        }

        float alpha = Math.abs(scrollY) * 1.0f / scrollThreshold;
        mTvTitle.setAlpha(alpha);
        Drawable drawable = mRelTitleLayout.getBackground();
        if (drawable != null) {
            if (scrollY <= scrollThreshold) {
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // also change other views that share the same background resource.
                drawable.mutate().setAlpha((int) (alpha * 255));
                mRelTitleLayout.setBackgroundDrawable(drawable);

            } else {
                // Fixing the background at 255 past the threshold keeps the int cast from leaving
                // the drawable's 0 to 255 alpha range when alpha exceeds 1.
                drawable.mutate().setAlpha(255);
                mRelTitleLayout.setBackgroundDrawable(drawable);
            }
        }

    }


    /**
     * Single entry point for the 18 listed ids, each wired by MineFragment$$ViewBinder. Entries
     * backed by base info (coupon, attention, customer service, help center, feedback) open a web
     * page only when BaseInfoPresenter's base info has that key-value entry. The others start
     * native screens, some after logging an EventReporter event.
     */
    @OnClick({R.id.lin_mine_info_layout, R.id.tv_mine_identification, R.id.tv_my_wallet, R.id.tv_my_bank_card,
            R.id.custom_cell_shop_assets, R.id.frg_mine_ccv_focus, R.id.custom_cell_shop_detail, R.id
            .custom_cell_shop_sign, R.id.custom_cell_business_preferences, R.id.frg_mine_sync_manage, R.id
            .custom_cell_shop_linkman, R.id.custom_cell_employee_manager, R.id.custom_cell_tools, R.id
            .cell_customer_service, R.id.custom_cell_help_center, R.id.custom_cell_feedback,R.id.iv_setting,R.id.tv_my_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                //设置
                EventReporter.onEvent(getActivity(), "My_setting");
                SettingActivity.Companion.start(getActivity());
                break;
            case R.id.lin_mine_info_layout:
                //展示用户信息
                if (loginInfo != null) {
                    EventReporter.onEvent(getActivity(), "My_information");
                    MyInfoDataActivity.start(getActivity());
                }
                break;
            case R.id.tv_mine_identification:
                //认证
                handleIdentityClick();

                break;
            case R.id.tv_my_wallet:
                //我的钱包
                Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_bank_card:
                //我的银行卡
                handleBankCardClick();

                break;

            // The coupon page address is the value of the base info's coupon entry; with no entry
            // the click does nothing.
            case R.id.tv_my_coupon://我的优惠券
                KeyValueModel model =
                        BaseInfoPresenter.getInstance().getBaseInfo().getCoupon();
                if (model != null) {
                    WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), model.getValue() , "优惠券");
                }
                break;
            case R.id.custom_cell_shop_assets:
                //跳转到我的资产界面
                EventReporter.onEvent(getActivity(), "4_3");
                MyAssetsActivity.start(getActivity());
                break;
            case R.id.frg_mine_ccv_focus:
                //我的关注
                handleAttentionClick();
                break;
            case R.id.custom_cell_shop_detail:
                //我的店铺
                openShopDetail();
                break;
            case R.id.custom_cell_shop_sign:
                //sign
                EventReporter.onEvent(getActivity(), "4_1");
                handleSignClick();
                break;
            case R.id.custom_cell_business_preferences:
                //经营偏好；
                EventReporter.onEvent(getActivity(), "My_preference");
                BusinessPreferencesActivity.start(getActivity());
                break;
            case R.id.frg_mine_sync_manage:
                //同步管理
                openSyncManage();
                break;
            case R.id.custom_cell_shop_linkman:
                //联系人管理
                EventReporter.onEvent(getActivity(), "4_4");
                LinkManMagActivity.startLinkManMagActivity(getActivity());
                break;
            case R.id.custom_cell_employee_manager:
                //员工管理
                if (staffInfo == null || staffInfo.getStaffBaseInfoVO() == null) {
                    return;
                }
                EventReporter.onEvent(getActivity(), "My_staff");
                EmployeeManagerActivity.launcher.start(getActivity());


                break;
            case R.id.custom_cell_tools:
                //工具
                ToolsActivity.start(getActivity());
                break;
            case R.id.cell_customer_service:
                //专属顾问
                KeyValueModel customerService =
                        BaseInfoPresenter.getInstance().getBaseInfo().getExclusiveErvice();
                if (customerService != null) {
                    WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), customerService.getValue
                            (), "专属顾问");
                }
                break;


            case R.id.custom_cell_help_center:
                KeyValueModel helpCenter = BaseInfoPresenter.getInstance().getBaseInfo()
                        .getHelpCenter();
                if (helpCenter != null) {
                    WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), helpCenter.getValue(),
                            "帮助中心");
                }
                break;

            case R.id.custom_cell_feedback:
                KeyValueModel auctionFeedback = BaseInfoPresenter.getInstance().getBaseInfo()
                        .getAuctionFeedback();
                if (auctionFeedback != null) {
                    WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), auctionFeedback.getValue(),
                            "意见反馈");

                }
                break;
        }
    }


    /**
     * Certified staff see the certification result screen, and others start certification with
     * identityType. Nothing happens until staffInfo and its base info have loaded.
     */
    private void handleIdentityClick() {
        if (staffInfo == null || staffInfo.getStaffBaseInfoVO() == null) {
            return;
        }
        if (staffInfo.getStaffBaseInfoVO().isIdentityCertification()) {
            CertificationResultActivity.Companion.start(getActivity());

        } else {
            IdentityCertificationActivity.Companion.start(getActivity(), identityType);

        }
    }

    /**
     * The bank-card page is reachable only once identity is certified. A certified user opens the
     * bank-card URL from base info when it is non-empty; anyone else is sent to certification with
     * type 0.
     */
    private void handleBankCardClick() {
        if (staffInfo == null || staffInfo.getStaffBaseInfoVO() == null) {
            return;
        }
        if (staffInfo.getStaffBaseInfoVO().isIdentityCertification()) {
            KeyValueModel bankCard = BaseInfoPresenter.getInstance().getBaseInfo().getBankCardMgr();
            if (bankCard != null && !TextUtils.isEmpty(bankCard.getValue())) {
                WebViewEnhanceActivity.startWebPage(getActivity(), bankCard.getValue());
            }

        } else {
            IdentityCertificationActivity.Companion.start(getActivity(), 0);

        }
    }

    /**
     * 处理我的关注点击事件；
     */
    private void handleAttentionClick() {
        // Opens the followed-items page from base info's follow entry, or does nothing when that
        // entry is absent.
        KeyValueModel model = BaseInfoPresenter.getInstance().getBaseInfo().getAuctionFollow();
        if (model != null) {
            WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), model.getValue(), "我的关注");
        }
    }

    /**
     * 既处理签到 也处理签到历史；
     */
    private void handleSignClick() {
        // Only isSigned equal to "0" opens the sign screen. A null accountContent, "1", null or
        // any other value falls through to the history screen, so a tap before account data loads
        // shows history.
        if (accountContent != null ) {
            if ("0".equals(accountContent.getIsSigned())) {//今日尚未签到；
                SignActivity.start(getActivity());
                return;
            }
        }
        SignHistoryActivity.start(getActivity());
    }

    //我的店铺
    private void openShopDetail() {

        // Nothing opens before accountContent has loaded. The store URL and company full name
        // travel to WebViewActivity as string extras, with redirect_type set to redirect_shop.
        if (accountContent == null) {
            return;
        }
        EventReporter.onEvent(getActivity(), "4_2");
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("selected_sub_page_state", "我的店铺");
        intent.putExtra("selected_sub_page_param", accountContent.getStoreUrl());
        intent.putExtra("micro_show_company_full_name", accountContent.getCompanyFullName());
        intent.putExtra("redirect_type", "redirect_shop");
        startActivity(intent);
    }


    //更新用户信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void bindMineView(EventModel.EventBaseInfoRefresh baseInfoRefresh) {
        // Sticky subscription: EventBus hands over the last posted EventBaseInfoRefresh as soon as
        // this subscriber registers, and again on each new post from requestProfile. It rereads
        // account data and applies the system config's wallet and sync flags. It replaces the B2B
        // list only when the new list is non-empty, so an empty list keeps the previous items.
        if (baseInfoRefresh == null) {
            return;
        }
        refreshAccountInfo();
        updateWalletVisibility(BaseInfoPresenter.getInstance().getBaseInfo().getSystem());

        List<B2BModel> b2BList = BaseInfoPresenter.getInstance().getBaseInfo().getPersonalB2BButton();//B2B
        if (b2BList != null && b2BList.size() > 0) {
            b2bAdapter.setItems(b2BList, true);
        }
    }

    /**
     * 防止再次编辑时没有更新儿布局
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void savePreferenceResult(EventModel.EventSavePreferenceResult event) {
        if (event == null) {
            return;
        }
        // Copies preference info and remind cycle from the save result into the stored object,
        // writes it back, then refreshes the business-preferences description. It returns without
        // writing when the result, either string in it, or the stored object is missing. The
        // description changes only when the updated object says the remind cycle is due; otherwise
        // it keeps its earlier text.
        SavePreferenceResult preferenceResult = event.getSavePreferenceResult();
        accountIntegrity = (AccountInfoIntegrity) PreferenceUtil.getObject(getBaseActivity(), "user_config",
                "account_info_integrity");
        if (preferenceResult == null || TextUtils.isEmpty(preferenceResult
                .getPreferenceInfo()) || TextUtils.isEmpty(preferenceResult.getRemindCycle()) ||
                accountIntegrity == null) {
            return;
        }
        accountIntegrity.setPreferenceInfo(preferenceResult.getPreferenceInfo());
        accountIntegrity.setRemindCycle(preferenceResult.getRemindCycle());
        PreferenceUtil.putObject(getBaseActivity(), "user_config",
                "account_info_integrity", accountIntegrity);
        if (accountIntegrity.isRemindCycle()) {//提醒完善状态
            if (!accountIntegrity.isIntegrityPreferenceInfo()) {//未完善
                mBusinessPreferences.setDesc("完善信息为您推荐精品车源");
            } else {
                mBusinessPreferences.setDesc("已完善");

            }
        }


    }

    //更新个人认证视图
    private void updateCertificationView(boolean isCertification) {
        // Switches the text, background, text colour and left icon between the certified and
        // uncertified styles.
        if (isCertification) {
            mCertification.setText("已认证");
            mCertification.setBackgroundResource(R.drawable.corner_8_rect_0087e5_bg);
            mCertification.setTextColor(getResources().getColor(R.color.white));

            Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_renzheng);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its intrinsic size first; the uncertified branch clears the icon.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(),
                    leftDrawable.getIntrinsicHeight());
            mCertification.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            mCertification.setText("未认证");
            mCertification.setBackgroundResource(R.drawable.corner_8_rect_gray_line_white_bg);
            mCertification.setTextColor(getResources().getColor(R.color.color_757e8b));
            mCertification.setCompoundDrawables(null, null, null, null);
        }
    }

    //处理身份认证成功之后事件（更新UI） 和身份认证是成对出现的哈；
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void dealIdentityCertificationResult(EventModel.EventIdentityCertificationResult
                                                             identityCertificationResult) {
        // Redraws from the cached staffInfo without reading the event's contents, so the badge
        // changes only if staffInfo already holds the new certification state.
        if (staffInfo != null && staffInfo.getStaffBaseInfoVO() != null) {
            updateCertificationView(staffInfo.getStaffBaseInfoVO().isIdentityCertification());
        }
    }

    //刷新用户数据
    private void refreshAccountInfo() {
        // Rereads login info from the application and the integrity object from preferences, then
        // redraws the header. Account type picks the layout: "3" shows mTongInfoLayout with the
        // shop ID and the phone saved under username; "1" shows business preferences and employee
        // manager; "2" hides both. Any other type leaves visibility unchanged, and with no login
        // info nothing is updated.
        loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        accountIntegrity = (AccountInfoIntegrity) PreferenceUtil.getObject(getBaseActivity(), "user_config",
                "account_info_integrity");

        if (loginInfo != null) {
            String accountType = loginInfo.getAccountType();
            accountContent = loginInfo.getAccountContent();
            // Called before the type checks, so the sign cell follows accountContent whatever the
            // account type.
            refreshSignCell();
            if ("3".equals(accountType)) {
                updateAccountVisibility(true, false);
                showShopBusinessId();
                String phone = PreferenceUtil.getString(CydeRixApplicationLike.getInstance()
                        .getApplication(), "user_config", "username", "");
                mTvMinePhone.setText(phone);
            } else if ("1".equals(accountType)) {
                updateAccountVisibility(false, true);
                if (accountIntegrity != null && !TextUtils.isEmpty(accountIntegrity.getPreferenceInfo()) &&
                        !accountIntegrity.isIntegrityPreferenceInfo() && accountIntegrity.isRemindCycle()) {//绑定过，但未完善，且提醒周期到了
                    mBusinessPreferences.setDesc("完善信息为您推荐精品车源");
                }

            } else if ("2".equals(accountType)) {
                updateAccountVisibility(false, false);
            }

            // Avatar, name, certification badge and the phone for types 1 and 2 come from this
            // account detail. When it is null they keep their previous content.
            staffInfo = loginInfo.getPaiAccountDetail();
            if (staffInfo != null) {
                List<PictureInfoModel> pictureInfoModels = staffInfo.getStaffPicture();
                // The first picture is loaded as a 60dp circle with the default avatar as
                // placeholder and error image; with no pictures the default avatar is shown.
                if (pictureInfoModels != null && pictureInfoModels.size() > 0) {
                    PictureInfoModel staffPicture = pictureInfoModels.get(0);
                    GlideImageLoader.init(getActivity()).loadCircleImageWithPlaceholder(staffPicture
                            .getCdnName(), DensityUtil.dp2px(getActivity(), 60), DensityUtil.dp2px
                            (getActivity(), 60), mIvMineAvatar, R.mipmap.mine_default_avatar, R.mipmap
                            .mine_default_avatar);
                } else {
                    mIvMineAvatar.setImageResource(R.mipmap.mine_default_avatar);
                }
                StaffBaseInfoModel staffBaseInfoVO = staffInfo.getStaffBaseInfoVO();
                if (staffBaseInfoVO != null) {
                    // Joins staff name and company name with a hyphen; staff A at company B shows
                    // "A-B".
                    mTvMineName.setText(String.format("%s-%s", staffBaseInfoVO.getStaffName(), staffBaseInfoVO
                            .getCompanyName()));
                    updateCertificationView(staffBaseInfoVO.isIdentityCertification());

                    // Types 1 and 2 show the staff phone; type 3 already got its phone from
                    // preferences above.
                    if ("1".equals(accountType) || "2".equals(accountType)) {
                        mTvMinePhone.setText(staffBaseInfoVO.getStaffPhone());
                    }

                }
            }


        }
    }

    //展示卖家ID编号
    private void showShopBusinessId() {
        // Skipped while detached from its activity or before accountContent is set; otherwise
        // shows the account's ID after an "ID:" prefix.
        if (getActivity() == null || accountContent == null) {
            return;
        }
        mTvShopBusinessId.setText(String.format("ID:%s", accountContent.getDVAId()));

    }


    /**
     * 刷新签到条目
     */
    private void refreshSignCell() {
        if (accountContent == null) {
            return;
        }
        // Visibility follows canSign, and the title carries the consecutive sign-in day count.
        // isSigned "1" shows the done state in grey with no arrow. Any other value shows the sign
        // prompt in blue with the arrow, while handleSignClick opens the sign screen only for "0".
        mCcShopSign.setVisibility(accountContent.canSign() ? View.VISIBLE : View.GONE);
        mCcShopSign.setTitle(String.format("已连续签到%s天", accountContent.getSignedDays()));
        if ("1".equals(accountContent.getIsSigned())) {//已经签到
            mCcShopSign.setDesc("今日已签");
            mCcShopSign.setRightArrorVisiable(false);
            mCcShopSign.setDescColor(R.color.color_8492a6);
        } else {
            mCcShopSign.setDesc("立即签到");
            mCcShopSign.setDescColor(R.color.color_368cda);
            mCcShopSign.setRightArrorVisiable(true);

        }
    }

    /**
     * 去同步管理；
     */
    private void openSyncManage() {
        // Reads login info from the application directly instead of the staffInfo field, so it
        // uses the latest stored account even if refreshAccountInfo has not run since. It does
        // nothing without the base info's department entry or login info.
        EntityLoginInfo userInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        KeyValueModel model = BaseInfoPresenter.getInstance().getBaseInfo().getDepartDetailN1();
        if (model == null || userInfo == null) {
            return;
        }

        RespStaffBaseInfo staffInfo = userInfo.getPaiAccountDetail();
        StaffBaseInfoModel baseInfoModel;
        // Stays null when the staff base info or its status is missing; TextFormatter then builds
        // the page path from the entry and this value.
        String status = null;
        if (staffInfo != null && staffInfo.getStaffBaseInfoVO() != null) {
            baseInfoModel = staffInfo.getStaffBaseInfoVO();
            if (baseInfoModel.getTctStatus() != null) {
                status = baseInfoModel.getTctStatus();
            }

        }
        String path = TextFormatter.formatValue(model, status);
        WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), path, "同步管理");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on each switch to visible. Cached order status, system flags and account data are
        // drawn first so the page fills at once. fetchOrderStatus and requestProfile then start
        // refreshes, and the profile reply comes back through the sticky EventBaseInfoRefresh.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            presenter.loadCouponCount(this);
            // Each return to the page starts at the top with the title text hidden, matching the
            // zero scroll offset.
            mScrollMineLayout.scrollTo(0, 0);
            mTvTitle.setAlpha(0.0f);
            updateOrderStatus(BaseInfoPresenter.getInstance().getOrderStatusList());
            updateWalletVisibility(BaseInfoPresenter.getInstance().getBaseInfo().getSystem());
            refreshAccountInfo();
            BaseInfoPresenter.getInstance().fetchOrderStatus();
            requestProfile();
        }
    }

    private void requestProfile() {

        // On success, and only when onAccept passes the response and the result is non-null, the
        // result is decrypted with AesCbc and parsed by Gson into EntityLoginInfo. It is stored on
        // the application before the sticky refresh is posted, so bindMineView reads the new data.
        // Failures go to onReject.
        ReqManager.getInstance().reqGetProfile(new HttpCallbacks.ResponseCallback
                <RespStringResultEntity>() {
            @Override
            public void onSuccess(RespStringResultEntity respStringResultEntity) {
                if (!onAccept(respStringResultEntity)) {
                    return;
                }

                if (respStringResultEntity.getResult() != null) {
                    String content = AesCbc.decrypt(respStringResultEntity.getResult());
                    Gson gson = new Gson();
                    EntityLoginInfo userInfo = gson.fromJson(content, EntityLoginInfo.class);
                    CydeRixApplicationLike.getInstance().setEntityLoginInfo(userInfo);
                    // Posted sticky so a subscriber that registers later still receives the latest
                    // refresh.
                    EventBus.getDefault().postSticky(new EventModel.EventBaseInfoRefresh
                            (AppConstants.customerStage8));

                }
            }

            @Override
            public void onFailure(RespStringResultEntity respStringResultEntity) {
                onReject(respStringResultEntity);

            }
        });

    }


    /**
     * 根据不同账号展示不同视图
     *
     * @param showTongInfo  是否显示同仁信息
     * @param shoMyBusiness 是否显示我的经营
     */
    private void updateAccountVisibility(boolean showTongInfo, boolean shoMyBusiness) {
        // Employee manager visibility always equals business preferences visibility, and the
        // attention cell's bottom line shows only together with mTongInfoLayout.
        mTongInfoLayout.setVisibility(showTongInfo ? View.VISIBLE : View.GONE);
        mMyAttention.setBottomLineVisiable(showTongInfo);
        mBusinessPreferences.setVisibility(shoMyBusiness ? View.VISIBLE : View.GONE);
        mEmployeeManager.setVisibility(!shoMyBusiness ? View.GONE : View.VISIBLE);

    }

    /**
     * 根据系统配置显示钱包和同步管理
     */
    private void updateWalletVisibility(SystemModel systemModel) {
        // A null config hides both wallet and sync. The wallet flag is compared as the string "1"
        // and the sync flag as the int 1.
        boolean showWallet = systemModel != null && "1".equals(systemModel.getShowWallet());
        mLinMyWallet.setVisibility(showWallet ? View.VISIBLE : View.GONE);

        //更新同步管理
        boolean showSync = false;
        if (systemModel != null && 1 == systemModel.getShowSyncManage()) {
            showSync = true;
        }
        mSyncManager.setVisibility(showSync ? View.VISIBLE : View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshProfile(EventModel.EventGetProfileInfo eventGetProfileInfo) {
        // Any poster of EventGetProfileInfo triggers a profile reload, whose reply redraws the
        // page through bindMineView.
        if (eventGetProfileInfo == null) {
            return;
        }
        requestProfile();
    }

    //刷新订单数据
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSign(EntityEvent.EventUpdateLoginInfo event) {
        // Only events flagged for sign updates redraw the sign cell, and they reuse the current
        // accountContent rather than rereading login info.
        if (event != null && event.isUpdateSign()) {
            refreshSignCell();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshOrderData(EventModel.EventOrderRefresh eventOrderRefresh) {
        // Redraws the order views from the list cached in BaseInfoPresenter; the event's own
        // fields are not read.
        if (eventOrderRefresh == null) {
            return;
        }
        updateOrderStatus(BaseInfoPresenter.getInstance().getOrderStatusList());
    }


    /**
     * 更新订单状态；
     */
    private void updateOrderStatus(List<OrderStatusModel> orderStatusModels) {
        // A null or empty list, or an unbound mLayoutOrder, leaves the order views as they were.
        // Status "5" goes to the completed-order cell and the rest go to the grid in their order:
        // with statuses 1, 2, 5, 3 the cell gets 5 and the grid gets 1, 2, 3. If several items
        // have status 5, the last one wins.
        if (orderStatusModels != null && orderStatusModels.size() > 0) {
            if (mLayoutOrder == null) {
                return;
            }
            OrderStatusModel finishPage = null;
            List<OrderStatusModel> list = new ArrayList<>();
            for (int i = 0; i < orderStatusModels.size(); i++) {
                OrderStatusModel item = orderStatusModels.get(i);
                if ("5".equals(item.getOrderStatus())) {
                    //已完结
                    finishPage = item;
                } else {
                    list.add(item);
                }
            }
            updateCompletedOrderCell(finishPage);
            populateOrderGrid(list);
        }
    }

    /**
     * 更新完成订单
     */
    private void updateCompletedOrderCell(OrderStatusModel model) {
        // With a completed-order entry the cell shows its count and opens its URL with
        // &action=finishPage appended. Without one, the description is cleared and the cell is
        // made non-clickable.
        if (model != null) {
            mMyOrder.setDesc(String.format("查看已完成订单(%s)", model.getCount()));
            // Final copy so the anonymous listener can capture the model.
            final OrderStatusModel statusModel = model;
            mMyOrder.setCellClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewEnhanceActivity.startWebPageWithTitle(MineFragment.this.getContext(),
                            statusModel.getUrl() + "&action=finishPage", statusModel.getName());
                }
            });
        } else {
            mMyOrder.setDesc("");
            mMyOrder.setClickable(false);
        }
    }

    /**
     * 生成订单布局
     */
    private void populateOrderGrid(List<OrderStatusModel> list) {
        // Rebuilds the grid from scratch on every call. A new 72dp row starts at every fifth item,
        // so seven statuses give a row of five and a row of two. Each cell is a fifth of the
        // screen width minus 24dp: on a 1080px screen at density 3.0 that is (1080 - 72) / 5 =
        // 201px.
        mLayoutOrder.removeAllViews();
        LinearLayout layout = null;
        for (int i = 0; i < list.size(); i++) {
            final OrderStatusModel status = list.get(i);
            if (i % 5 == 0) {
                //换行
                layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, DensityUtil.dp2px(getContext(), 72)));
                mLayoutOrder.addView(layout);
            }
            // Inflated against the row for its layout params without attaching it; the params are
            // then replaced with the computed width and full row height.
            LinearLayout statusView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout
                    .layout_order_status, layout, false);
            int width = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getContext(), 24)) / 5;
            statusView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup
                    .LayoutParams.MATCH_PARENT));
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every grid cell opens its status URL with the same &action=finishPage suffix
                    // that the completed-order cell uses.
                    WebViewEnhanceActivity.startWebPageWithTitle(MineFragment.this.getContext(),
                            status.getUrl() + "&action=finishPage", status.getName());
                }
            });
            TextView tvCount = (TextView) ButterKnife.findById(statusView, R.id.order_status_tv_count);
            TextView tvName = (TextView) ButterKnife.findById(statusView, R.id.order_status_tv_name);
            tvCount.setText(status.getCount());
            tvName.setText(status.getName());
            if (layout != null) {
                layout.addView(statusView);
            }

        }
    }

    /**
     * Presenter callback from loadCouponCount. The label changes only while the view is still
     * bound and the unused count is non-empty; otherwise it keeps its last text.
     */
    @Override
    public void showCouponCount(CouponCountModel couponCountModel) {
        if(mCcCouppon!=null&&!TextUtils.isEmpty(couponCountModel.getUnused())) {
            mCcCouppon.setText(String.format("优惠券(%s)", couponCountModel.getUnused()));
        }
    }
}
