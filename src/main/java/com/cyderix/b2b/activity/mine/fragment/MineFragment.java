/*
 * Drives the account screen: on resume, or when it becomes visible, it reads the cached login
 * info, the startup config and the order status list, then shows or hides panels according to
 * account type "3", "1" or "2". refreshLoginInfo copies the login data into fields that the click
 * handler and the wallet, sign and message helpers later read, so those show stale or empty data
 * until it has run. Becoming visible also requests the profile again; on success the result is
 * stored in the application and a sticky EventBus event is posted, which bindMineView handles by
 * rebinding. Other events refresh preferences, sign and message state, and orders, while scrolling
 * fades the title bar in.
 */
package com.cyderix.b2b.activity.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.frame.core.util.DensityUtil;
import com.frame.core.util.SpUtils;
import com.frame.core.util.StatusBarUtils;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.HomeActivity;
import com.cyderix.b2b.activity.WebViewActivity;
import com.cyderix.b2b.activity.mine.BusinessPreferencesActivity;
import com.cyderix.b2b.activity.mine.MyWalletActivity;
import com.cyderix.b2b.activity.mine.SettingActivity;
import com.cyderix.b2b.activity.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.activity.mine.business.BusinessAuthActivity;
import com.cyderix.b2b.activity.mine.employee.EmployeeManagerActivity;
import com.cyderix.b2b.activity.mine.evaluation.EvaluationActivity;
import com.cyderix.b2b.activity.shop.MsgNotificationActivity;
import com.cyderix.b2b.activity.shop.assets.MyAssetsActivity;
import com.cyderix.b2b.activity.shop.linkman.LinkManMagActivity;
import com.cyderix.b2b.activity.shop.sign.SignActivity;
import com.cyderix.b2b.activity.shop.sign.SignHistoryActivity;
import com.cyderix.b2b.activity.tool.ToolsActivity;
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.data.manager.DataManager;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetLoginInfo;
import com.cyderix.b2b.view.MineView;
import com.cyderix.b2b.model.AccountInfoIntegrity;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.OrderStatusModel;
import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.model.SavePreferenceResult;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.SystemModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.CustomCellViewPai;
import com.cyderix.b2b.widget.GradationScrollView;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 fragment
 */

public class MineFragment extends BaseFragment implements MineView {


    @Bind(R.id.lin_mine_info_layout)
    LinearLayout mMineInfoLayout;
    @Bind(R.id.iv_mine_avatar)
    ImageView mIvMineAvatar;
    @Bind(R.id.tv_mine_name)
    TextView mTvMineName;
    @Bind(R.id.tv_mine_phone)
    TextView mTvMinePhone;
    @Bind(R.id.lin_tong_info_layout)
    LinearLayout mTongInfoLayout;
    @Bind(R.id.tv_shop_business_id)
    TextView mTvShopBusinessId;
    @Bind(R.id.iv_shop_business_4s)
    ImageView mIv4s;
    @Bind(R.id.iv_shop_business_bao)
    ImageView mIvBao;
    @Bind(R.id.iv_shop_business_jing)
    ImageView mIvJing;
    @Bind(R.id.iv_shop_business_v)
    ImageView mIvVip;
    @Bind(R.id.iv_shop_business_zhuan)
    ImageView mIvZhuan;
    @Bind(R.id.custom_cell_my_order)
    CustomCellViewPai mMyOrder;
    @Bind(R.id.mine_frg_layout_order)
    ViewGroup mLayoutOrder;
    @Bind(R.id.custom_cell_my_wallet)
    CustomCellViewPai mCcvWallet;
    @Bind(R.id.custom_cell_shop_assets)
    CustomCellViewPai mCcShopAssets;
    @Bind(R.id.custom_cell_shop_msg_mag)
    CustomCellViewPai mCcShopMsgMag;
    @Bind(R.id.frg_mine_layout_auth_manager)
    ViewGroup mLayoutAuthManager;// 商户认证和管理

    @Bind(R.id.custom_cell_business_preferences)
    CustomCellViewPai mBusinessPreferences; // 业务偏好
    @Bind(R.id.custom_cell_business_auth)
    CustomCellViewPai mBusinessAuth;// 商户认证
    @Bind(R.id.custom_cell_employee_manager)
    CustomCellViewPai mEmployeeManager;// 员工管理
    @Bind(R.id.lin_tong_layout_mag)
    LinearLayout mLinTonfInfoMag;
    @Bind(R.id.custom_cell_shop_sign)
    CustomCellViewPai mCcShopSign; // 签到
    @Bind(R.id.custom_cell_shop_detail)
    CustomCellViewPai mCcShopDetail; // 店铺详情
    @Bind(R.id.custom_cell_shop_linkman)
    CustomCellViewPai mCcShopLinkMan;// 店铺联系人和电话
    @Bind(R.id.custom_cell_mine_evaluation)
    CustomCellViewPai mEvaluation;// 我的点评

    @Bind(R.id.custome_cell_gray_area)
    View mViewGrayArea;
    @Bind(R.id.scroll_mine_layout)
    GradationScrollView mScrollMineLayout;
    @Bind(R.id.rel_title_layout)
    RelativeLayout mRelTitleLayout;   //滑动后的的 标题层
    @Bind(R.id.tv_title_content)
    TextView mTvTitle;
    @Bind(R.id.iv_msg)
    ImageView mIvMsg;
    @Bind(R.id.iv_setting)
    ImageView mIvSetting;


    /**
     * Re-read from the application on every refreshLoginInfo; while null, a tap on the info layout
     * does nothing.
     */
    private EntityLoginInfo loginInfo;
    /**
     * "3", "1" and "2" each pick a panel layout in refreshLoginInfo; any other value leaves
     * visibility as it was.
     */
    private String accountType;
    /**
     * Supplies the sign state, currency, latest message id and store data; while null, the shop
     * refresh, sign view, message tip and shop detail tap all do nothing.
     */
    private EntityLoginInfo.EntityAccountContent accountContent;
    /**
     * Gates the business auth and employee manager taps and supplies the avatar, name, phone,
     * company id and wallet balance.
     */
    private RespStaffBaseInfo staffInfo;
    /**
     * Reloaded from the "user_config" preferences under "account_info_integrity" on each refresh
     * and on each saved-preference event.
     */
    private AccountInfoIntegrity integrityInfo;
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; set by
     * computeScrollThreshold from initListeners and read by updateTitleAlpha.
     */
    private int scrollThreshold;


    /**
     * This layout must contain every id that the ViewBinder looks up, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void initListeners() {

        // Each scroll position change passes the new vertical offset straight to updateTitleAlpha.
        mScrollMineLayout.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {

                updateTitleAlpha(y);
            }
        });

        computeScrollThreshold();
    }

    // 标题栏完全不透明时的滚动距离：头部高度减去标题栏和状态栏高度
    private void computeScrollThreshold() {
        // Worked example: if 164dp maps to 492px, 44dp to 132px and the status bar is 72px, the
        // threshold is 492 - (132 + 72) = 288px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(((Context) getHostActivity()));
        int titleHeight = ScreenUtils.dp2px(getContext(), 44);
        scrollThreshold = ScreenUtils.dp2px(getContext(), 164) - (titleHeight + statusBarHeight);
    }

    /**
     * alpha is the scrolled fraction of the threshold. With a threshold of 288 and y = 144, alpha
     * is 0.5, the background alpha becomes 127 and the status bar is tinted at 0.5. Past the
     * threshold, the background and status bar are set to full opacity.
     */
    private void updateTitleAlpha(int y) {

        // An overscroll can report a negative offset; clamping to 0 keeps every alpha at or above
        // zero.
        if (y < 0) {
            y = 0;
        }
        float alpha = (Math.abs(y) * 1.0F / scrollThreshold);
        mTvTitle.setAlpha(alpha);
        Drawable drawable = mRelTitleLayout.getBackground();
        if (drawable != null) {

            if (y <= scrollThreshold) {
                // mutate gives this background its own drawable state, so the alpha change does
                // not spread to other views sharing the same resource.
                drawable.mutate().setAlpha((int) (alpha * 255));
                mRelTitleLayout.setBackgroundDrawable(drawable);
                // The status bar uses the same colour at the same fraction, so it fades in
                // together with the title bar.
                StatusBarUtils.setStatusBarColor(getHostActivity(), Color.parseColor("#2784E1"), alpha);
            } else {
                drawable.mutate().setAlpha(255);
                StatusBarUtils.setStatusBarColor(getHostActivity(), Color.parseColor("#2784E1"), 1);
                mRelTitleLayout.setBackgroundDrawable(drawable);
            }
        }

    }

    /**
     * 刷新界面数据
     */
    @Override
    public void onPageResume() {
        // refreshLoginInfo runs before updateWalletVisibility because the wallet balance is read
        // from staffInfo, which refreshLoginInfo sets.
        super.onPageResume();
        refreshLoginInfo();
        updateOrderStatus(DataManager.getInstance().getOrderStatusList());
        updateWalletVisibility(DataManager.getInstance().getStartupConfig().getSystem());

    }

    @Override
    public void onPagePause() {

    }


    @OnClick({R.id.lin_mine_info_layout, R.id.custom_cell_my_wallet, R.id.custom_cell_shop_assets,
            R.id.frg_mine_ccv_focus, R.id.frg_mine_sync_manage, R.id.custom_cell_shop_msg_mag, R.id.custom_cell_business_preferences, R.id.custom_cell_business_auth, R.id.custom_cell_employee_manager, R.id.custom_cell_shop_sign, R.id.custom_cell_shop_detail, R.id.custom_cell_shop_linkman, R.id.custom_cell_tools, R.id.custom_cell_mine_evaluation, R.id.iv_msg, R.id.iv_setting, R.id.custom_cell_depart_manager})
    public void onViewClicked(View view) {
        // One handler serves every clickable id bound in the ViewBinder. Several cases check
        // fields filled by refreshLoginInfo, so taps made before login data exists do nothing.
        switch (view.getId()) {

            case R.id.lin_mine_info_layout:
                //个人中心
                if (loginInfo != null) {
                    // Recorded only when login info exists, so a tap with no login neither counts
                    // nor navigates.
                    StatisticsUtil.onEvent(getActivity(), "My_information");
                    MyInfoDataActivity.start(getActivity());
                }
                break;

            case R.id.custom_cell_my_wallet:
                //我的钱包
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;

            case R.id.custom_cell_shop_assets:
                // 我的资产
                StatisticsUtil.onEvent(getActivity(), "4_3");
                MyAssetsActivity.start(getActivity());
                break;
            case R.id.frg_mine_ccv_focus:
                // 我的关注
                KeyValueModel auctionFollow = DataManager.getInstance().getStartupConfig().getAuctionFollow();
                // When the startup config has no follow entry, the tap does nothing.
                if (auctionFollow != null) {
                    WebViewEnhanceActivity.start(getActivity(), auctionFollow.getValue(), "我的关注");
                }

                break;

            case R.id.frg_mine_sync_manage:
            case R.id.custom_cell_depart_manager:
                // 同步管理

                String companyId = "";
                // companyId stays "" unless the staff record carries one, so the page may open
                // with an empty companyId parameter.
                KeyValueModel departList = DataManager.getInstance().getStartupConfig().getDepartList();
                if (staffInfo != null && staffInfo.getStaffBaseInfoVO() != null && staffInfo.getStaffBaseInfoVO().getCompanyId() != null) {
                    companyId = staffInfo.getStaffBaseInfoVO().getCompanyId();

                }
                if (departList != null) {
                    // A configured base value B opens B?companyId=123 for company 123, or
                    // B?companyId= when no company is known; with no depart entry nothing opens.
                    WebViewEnhanceActivity.start(getActivity(), String.format(departList.getValue() + "?companyId=%s", companyId), "同步管理");
                }
                break;

            case R.id.iv_msg:
            // The title-bar message icon and the message cell both open the same notification
            // screen.
            case R.id.custom_cell_shop_msg_mag:
                // 消息中心
                StatisticsUtil.onEvent(getActivity(), "My_notification");
                MsgNotificationActivity.start(getActivity());
                break;
            case R.id.custom_cell_business_preferences:
                // 业务偏好
                StatisticsUtil.onEvent(getActivity(), "My_preference");
                BusinessPreferencesActivity.start(getActivity());
                break;

            case R.id.custom_cell_business_auth:
                // 商户认证
                if (staffInfo != null && staffInfo.getStaffBaseInfoVO() != null) {
                    // Requires staff base info, since the auth status shown on this cell comes
                    // from it.
                    StatisticsUtil.onEvent(getActivity(), "My_Merchant");
                    BusinessAuthActivity.start(getActivity());
                }
                break;

            case R.id.custom_cell_employee_manager:
                // 员工管理
                if (staffInfo != null && staffInfo.getStaffBaseInfoVO() != null) {
                    StatisticsUtil.onEvent(getActivity(), "My_staff");
                    EmployeeManagerActivity.launcher.start(getActivity());
                }
                break;
            case R.id.custom_cell_shop_sign:
                // 店铺签到
                StatisticsUtil.onEvent(getActivity(), "4_1");
                // Only an explicit "0" opens the sign screen. "1", any other value, or missing
                // account content opens the sign history instead.
                if (accountContent != null && "0".equals(accountContent.getIsSigned())) {
                    SignActivity.start(getActivity());
                } else {

                    SignHistoryActivity.start(getActivity());
                }
                break;
            case R.id.custom_cell_shop_detail:
                // 店铺详情
                if (accountContent != null) {
                    // The store URL and company full name are passed to the web page as extras
                    // under the keys the web screen reads.
                    StatisticsUtil.onEvent(getActivity(), "4_2");
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("selected_sub_page_state", "我的店铺");
                    intent.putExtra("selected_sub_page_param", accountContent.getStoreUrl());
                    intent.putExtra("micro_show_company_full_name", accountContent.getCompanyFullName());
                    intent.putExtra("redirect_type", "redirect_shop");
                    startActivity(intent);
                }
                break;
            case R.id.custom_cell_shop_linkman:
                // 店铺联系人和联系电话
                StatisticsUtil.onEvent(getActivity(), "4_4");
                LinkManMagActivity.start(getActivity());
                break;

            case R.id.custom_cell_tools:
                //常用工具
                ToolsActivity.start(getActivity());
                break;
            case R.id.custom_cell_mine_evaluation:
                // 我的点评
                startActivity(new Intent(getActivity(), EvaluationActivity.class));
                break;
            case R.id.iv_setting:
                // 设置界面
                StatisticsUtil.onEvent(getActivity(), "My_setting");
                SettingActivity.companion.start(getActivity());
                break;

        }
    }


    /**
     * Sticky, so on registration it also receives the most recently posted refresh event. It runs
     * on the main thread because it touches views, and it refreshes login-derived views and the
     * wallet but not orders.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void bindMineView(EventModel.EventBaseInfoRefresh eventBaseInfoRefresh) {

        // 基本信息刷新后 重新绑定界面
        if (eventBaseInfoRefresh != null) {

            refreshLoginInfo();
            updateWalletVisibility(DataManager.getInstance().getStartupConfig().getSystem());
        }


    }

    /**
     * Reloads the stored integrity object, merges in the new preference info and remind cycle,
     * writes it back, then updates the hint. Nothing changes unless both strings are non-empty and
     * a stored object exists.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void savePreferenceResult(EventModel.EventSavePreferenceResult preferenceResult) {

        if (preferenceResult != null) {
            SavePreferenceResult savePreferenceResult = preferenceResult.getSavePreferenceResult();
            integrityInfo = (AccountInfoIntegrity) SpUtils.getObject(getHostActivity(), "user_config", "account_info_integrity");
            if (savePreferenceResult != null && !TextUtils.isEmpty(savePreferenceResult.getPreferenceInfo()) && !TextUtils.isEmpty(savePreferenceResult.getRemindCycle()) && integrityInfo != null) {
                integrityInfo.setPreferenceInfo(savePreferenceResult.getPreferenceInfo());
                integrityInfo.setRemindCycle(savePreferenceResult.getRemindCycle());
                // 保存到偏好设置
                SpUtils.putObject(getHostActivity(), "user_config", "account_info_integrity", integrityInfo);
                // The hint shows only while the preference info is still incomplete and the
                // reminder cycle is due; otherwise it is cleared.
                if (!integrityInfo.isIntegrityPreferenceInfo() && integrityInfo.isRemindCycle()) {
                    mBusinessPreferences.setDesc("完善信息为您推荐精品车源");
                } else {
                    mBusinessPreferences.setDesc("");
                }
            }
        }
    }


    private void refreshLoginInfo() {
        // Fields below are reassigned only when login info is present; if it is null, the account
        // type, content and staff values from the previous call remain.
        loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // 每次更新完用户信息，都获取一下 用户设置信息 是否完善状态，进行相关的 展示
        integrityInfo = (AccountInfoIntegrity) SpUtils.getObject(getHostActivity(), "user_config", "account_info_integrity");
        if (loginInfo != null) {
            accountType = loginInfo.getAccountType();
            accountContent = loginInfo.getAccountContent();
            staffInfo = loginInfo.getPaiAccountDetail();
            // Personal shop account: shows the shop panels, hides the merchant auth panel, and
            // fills the shop info.
            if ("3".equals(accountType)) {

                // 个人 account
                setInfoLayoutVisible(true);
                // 这里 隐藏并且 设置商户认证 未 展示
                mLayoutAuthManager.setVisibility(View.GONE);
                refreshShopInfo();

                // For this account type the phone line shows the saved login username, defaulting
                // to "".
                String username = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "username", "");
                // 个人账户显示登录用户名
                mTvMinePhone.setText(username);
            } else if ("1".equals(accountType)) {
                // 商户

                setInfoLayoutVisible(false);

                // 展示 商户认证和管理 面板
                mLayoutAuthManager.setVisibility(View.VISIBLE);

                // The hint is only ever set here, never cleared, so a hint shown earlier stays
                // until savePreferenceResult clears it.
                if (integrityInfo != null && !TextUtils.isEmpty(integrityInfo.getPreferenceInfo()) && !integrityInfo.isIntegrityPreferenceInfo() && integrityInfo.isRemindCycle()) {
                    mBusinessPreferences.setDesc("完善信息为您推荐精品车源");
                }


            } else if ("2".equals(accountType)) {
                // 集团账户
                setInfoLayoutVisible(false);
                // 这里 隐藏并且 设置商户认证 未 展示
                mLayoutAuthManager.setVisibility(View.GONE);

            }
            // Shared by all three account types; the avatar uses the first staff picture, or the
            // default image when the list is null or empty.
            if (staffInfo != null) {

                // 头像
                List<PictureInfoModel> staffPictureList = staffInfo.getStaffPicture();
                if (staffPictureList != null && staffPictureList.size() > 0) {
                    PictureInfoModel pictureInfoModel = staffPictureList.get(0);
                    ImageLoader.with(getActivity()).display(pictureInfoModel.getCdnName(), DensityUtil.dip2px(getActivity(), 60), DensityUtil.dip2px(getActivity(), 60), mIvMineAvatar, R.mipmap.morentouxiang_new, R.mipmap.morentouxiang_new);
                } else {
                    mIvMineAvatar.setImageResource(R.mipmap.morentouxiang_new);
                }

                StaffBaseInfoModel staffBaseInfoVO = staffInfo.getStaffBaseInfoVO();
                if (staffBaseInfoVO != null) {

                    // Joins staff and company with a dash, e.g. staff "A" and company "B" give
                    // "A-B"; a null part is printed as "null".
                    mTvMineName.setText(String.format("%s-%s", staffBaseInfoVO.getStaffName(), staffBaseInfoVO.getCompanyName()));

                    // 商户认证状态
                    mBusinessAuth.setDesc(AppConstants.AUTH_STATUS_DESC.get(staffBaseInfoVO.getStatus()));

                    // For account type "3" this branch is skipped, so the phone line keeps the
                    // username set above.
                    if ("1".equals(accountType) || "2".equals(accountType)) {
                        // 商户，或者是集团 手机号显示 用户的电话
                        mTvMinePhone.setText(staffBaseInfoVO.getStaffPhone());
                    }
                }


            }
        }


    }

    /**
     * 刷新店铺相关信息
     */

    private void refreshShopInfo() {

        // Also needs an attached activity, since the sign and message helpers read preferences and
        // the host activity.
        if (getActivity() != null && accountContent != null) {
            mCcShopAssets.setDesc(accountContent.getCurrency());
            // Shown as "ID:" followed by the id value.
            mTvShopBusinessId.setText("ID:" + accountContent.getDVAId());
            refreshSignView();
            refreshMessageTip();
        }
    }


    /**
     * 刷新 签到 显示相关信息
     */
    private void refreshSignView() {

        if (accountContent != null) {
            // The cell is visible only when canSign is true. The title fills in the streak, e.g. 7
            // signed days gives "已连续签到7天".
            mCcShopSign.setVisibility(accountContent.canSign() ? View.VISIBLE : View.GONE);
            mCcShopSign.setTitle(String.format("已连续签到%s天", accountContent.getSignedDays()));

            // Only "1" counts as signed: grey text and no arrow. Any other value shows the sign
            // prompt in blue with the arrow.
            if ("1".equals(accountContent.getIsSigned())) {
                //1 已签到
                mCcShopSign.setDesc("今日已签");
                mCcShopSign.setRightArrorVisiable(false);
                mCcShopSign.setDescColor(R.color.color_8492a6);
            } else {
                //0 未签到
                mCcShopSign.setDesc("立即签到");
                mCcShopSign.setDescColor(R.color.color_368cda);
                mCcShopSign.setRightArrorVisiable(true);
            }

        }
    }


    /**
     * 设置 消息提醒
     */
    private void refreshMessageTip() {

        if (accountContent != null) {
            // 最新消息 id 大于已读消息 id 时显示提醒
            boolean needTip = false;

            // The last read message id is stored as a string, defaulting to "0". An empty or
            // non-numeric value leaves 0, so any positive latest id then shows the tip.
            String readMessageId = SpUtils.getString(getContext(), "user_config", "msg_notification_id_key", "0");
            int savedMessageIdInt = 0;
            if (!TextUtils.isEmpty(readMessageId)) {
                try {
                    savedMessageIdInt = Integer.parseInt(readMessageId);
                } catch (Exception e) {
                }
            }
            int messageId = accountContent.getMessageid();// 最新消息 id

            // E.g. stored "40" with latest id 42 shows the tip; a latest id of 40 or lower hides
            // it.
            if (messageId > savedMessageIdInt) {
                needTip = true;
            }

            mCcShopMsgMag.setRightTipsVisiable(needTip);
            // The home activity's shop tag mirrors the cell tip, receiving 1 when shown and 0 when
            // hidden.
            if (getHostActivity() != null && getActivity() instanceof HomeActivity) {
                ((HomeActivity) getHostActivity()).setShopTagVisible(needTip ? 1 : 0);
            }

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible resets the screen to the top with a transparent title bar, refreshes
        // from cached data at once, then triggers a data refresh and a profile request. The
        // request's result reaches the views only through the sticky event.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            mScrollMineLayout.scrollTo(0, 0);

            // 重置 标题栏
            StatusBarUtils.adjustTitleLayout(getHostActivity(), mRelTitleLayout);

            // Set directly to 0 so the bar matches the top position restored by scrollTo.
            mRelTitleLayout.getBackground().setAlpha(0);
            mTvTitle.setAlpha(0);

            // Orders and the wallet are updated before refreshLoginInfo, so the balance here comes
            // from staffInfo as set by the previous refresh. bindMineView updates the wallet again
            // once the event arrives.
            updateOrderStatus(DataManager.getInstance().getOrderStatusList());
            updateWalletVisibility(DataManager.getInstance().getStartupConfig().getSystem());
            refreshLoginInfo();


            DataManager.getInstance().refreshData();


            ReqManager.getInstance().reqGetProfile(new NetCallbacks.ResponseCallback<RespGetLoginInfo>() {
                @Override
                public void handleSuccess(RespGetLoginInfo respGetLoginInfo) {
                    // Only a successful response with a non-null result replaces the cached login
                    // info.
                    if (MineFragment.this.isResponseSuccess(respGetLoginInfo) && respGetLoginInfo.getResult() != null) {
                        EntityLoginInfo entityLoginInfo = respGetLoginInfo.getResult();

                        //保存loginInfo到内存
                        CydeRixApplicationLike.getInstance().setEntityLoginInfo(entityLoginInfo);

                        //发送一个个人信息刷新的 sticky 事件
                        EventModel.EventBaseInfoRefresh eventBaseInfoRefresh = new EventModel.EventBaseInfoRefresh(AppConstants.REFRESH_TYPE_PROFILE);
                        // Posted sticky, so a subscriber registered later still receives the
                        // latest refresh.
                        EventBus.getDefault().postSticky(eventBaseInfoRefresh);
                    }
                }

                @Override
                public void handleFailure(RespGetLoginInfo respGetLoginInfo) {
                    // Failures go to the base class handler, and the screen keeps its cached data.
                    MineFragment.this.handleResponseError(respGetLoginInfo);
                }
            });
        }
    }


    /**
     * @param isShop true 个人店铺，  false 商户和集团账户
     */
    private void setInfoLayoutVisible(boolean isShop) {
        // The shop info block, the assets cell and the shop management block always toggle
        // together; only account type "3" passes true.
        mTongInfoLayout.setVisibility(isShop ? View.VISIBLE : View.GONE);
        mCcShopAssets.setVisibility(isShop ? View.VISIBLE : View.GONE);


        mLinTonfInfoMag.setVisibility(isShop ? View.VISIBLE : View.GONE);

    }

    private void updateWalletVisibility(SystemModel systemModel) {


        // The wallet shows only when the system config's showWallet is exactly "1". The
        // description is set only when the balance exists, e.g. 12.5 gives "12.5元"; otherwise the
        // cell keeps its previous text.
        boolean needShowWallet = (systemModel != null && "1".equals(systemModel.getShowWallet()));
        mCcvWallet.setVisibility(needShowWallet ? View.VISIBLE : View.GONE);
        if (needShowWallet && staffInfo != null && staffInfo.getDeposit() != null && staffInfo.getDeposit().getBalance() != null) {
            mCcvWallet.setDesc(staffInfo.getDeposit().getBalance() + "元");
        }

    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSignAndMessage(EntityEvent.EventUpdateLoginInfo event) {
        // Each flag is checked on its own, so one event can refresh both. Both helpers read
        // accountContent from the last refreshLoginInfo, not from the event.
        if (event != null && event.isUpdateSign()) {
            refreshSignView();
        }
        if (event != null && event.isUpdateMsg()) {
            refreshMessageTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshOrderData(EventModel.EventOrderRefresh eventOrderRefresh) {
        if (eventOrderRefresh != null) {
            // Re-reads the shared order status list rather than data carried by the event.
            updateOrderStatus(DataManager.getInstance().getOrderStatusList());
        }

    }

    /**
     * 刷新orderList
     *
     * @param orderList
     */
    private void updateOrderStatus(List<OrderStatusModel> orderList) {
        // 已完成订单单独显示，其余状态填充到订单面板
        if (orderList != null && orderList.size() > 0) {
            // A null or empty list returns without touching the panel, so the previous order views
            // stay.
            if (mLayoutOrder != null) {
                List<OrderStatusModel> computeList = new ArrayList<>();
                OrderStatusModel finishedOrder = null;
                for (int i = 0; i < orderList.size(); i++) {
                    OrderStatusModel orderStatusModel = orderList.get(i);
                    // Status "5" is pulled out for the finished-order cell. If several entries
                    // have "5", the last one wins; every other entry keeps its order for the
                    // panel.
                    if ("5".equals(orderStatusModel.getOrderStatus())) {
                        finishedOrder = orderStatusModel;
                    } else {
                        computeList.add(orderStatusModel);
                    }
                }
                updateFinishedOrderCell(finishedOrder);
                fillOrderStatusViews(computeList);
            }
        }
    }


    private void updateFinishedOrderCell(OrderStatusModel finishedOrder) {

        if (finishedOrder != null) {
            // E.g. a count of 3 gives "查看已完成订单(3)". The click opens the order URL with
            // "&action=finishPage" appended, so the URL is expected to already contain a query
            // string.
            mMyOrder.setDesc(String.format("查看已完成订单(%s)", finishedOrder.getCount()));
            mMyOrder.setCellClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewEnhanceActivity.start(getContext(), finishedOrder.getUrl() + "&action=finishPage", finishedOrder.getName());
                }
            });
        } else {
            // With no finished order, the description is cleared and the cell is set not
            // clickable.
            mMyOrder.setDesc("");
            mMyOrder.setClickable(false);
        }

    }

    /**
     * 动态填充订单状态 面板
     *
     * @param orderList
     */
    private void fillOrderStatusViews(List<OrderStatusModel> orderList) {
        // Existing rows are removed first so repeated refreshes replace the panel rather than
        // stacking rows.
        mLayoutOrder.removeAllViews();
        LinearLayout itemLayout = null;
        for (int i = 0; i < orderList.size(); i++) {

            final OrderStatusModel orderStatusModel = orderList.get(i);

            // A new 72dp horizontal row starts at indexes 0, 5, 10 and so on, e.g. 7 statuses give
            // one row of 5 and one row of 2.
            if (i % 5 == 0) {
                //每一行5个 每次新增个布局
                itemLayout = new LinearLayout(getContext());
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setGravity(Gravity.CENTER_VERTICAL);
                itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 72)));
                mLayoutOrder.addView(itemLayout);

            }
            LinearLayout orderStatusLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_order_status, null, false);
            // Each item takes a fifth of the screen width, e.g. 1080px gives 216px items.
            int itemWidth = DensityUtil.getScreenWidth(getActivity()) / 5;
            orderStatusLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            orderStatusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final local is captured, so each item opens its own status URL with
                    // "&action=finishPage" appended.
                    WebViewEnhanceActivity.start(getContext(), orderStatusModel.getUrl() + "&action=finishPage", orderStatusModel.getName());
                }
            });
            TextView countTv = (TextView) ButterKnife.findById(orderStatusLayout, R.id.order_status_tv_count);
            TextView nameTv = (TextView) ButterKnife.findById(orderStatusLayout, R.id.order_status_tv_name);
            countTv.setText(orderStatusModel.getCount());
            nameTv.setText(orderStatusModel.getName());

            if (itemLayout != null) {
                itemLayout.addView(orderStatusLayout);

                //添加分界线
                View splitView = new View(getContext());
                splitView.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
                int width = DensityUtil.dip2px(getContext(), 0.5f);
                int height = DensityUtil.dip2px(getContext(), 20);
                splitView.setLayoutParams(new LinearLayout.LayoutParams(
                        width, height));
                itemLayout.addView(splitView);
            }

        }
    }

}
