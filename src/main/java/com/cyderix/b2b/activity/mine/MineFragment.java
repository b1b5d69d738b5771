/*
 * Builds the account page: profile header, a grid of order-status counts, a wallet cell and
 * navigation cells. Each time the fragment becomes visible, setUserVisibleHint redraws the order
 * grid and wallet cell from data already cached in UserInfoManager. It then asks that manager to
 * fetch base and auth info and posts a sticky EventGetBaseInfo. bindMineView, a sticky main-thread
 * subscriber, fills the header from the cached staff info whenever an EventBaseInfoRefresh
 * arrives. onViewClicked routes the bound cells to other activities or to web pages.
 */
package com.cyderix.b2b.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.home.WebViewEnhanceActivity;
import com.cyderix.b2b.activity.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.activity.mine.business.BusinessAuthActivity;
import com.cyderix.b2b.activity.mine.employee.EmployeeManagerActivity;
import com.cyderix.b2b.activity.mine.evaluation.EvaluationActivity;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.presenter.impl.UserInfoManager;
import com.cyderix.b2b.view.MineView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.OrderStatusModel;
import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.SystemModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.CustomCellView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 我的fragment
 */

public class MineFragment extends BaseFragment implements MineView {

    /**
     * These fields are filled by MineFragment$$ViewBinder during bind and are null again after
     * unbind.
     */
    @Bind(R.id.iv_mine_avatar)
    ImageView mIvMineAvatar;
    @Bind(R.id.tv_mine_name)
    TextView mTvMineName;
    @Bind(R.id.tv_mine_phone)
    TextView mTvMinePhone;
    @Bind(R.id.mine_frg_layout_order)
    ViewGroup mLayoutOrder;
    @Bind(R.id.custom_cell_my_wallet)
    CustomCellView mCcvWallet;
    @Bind(R.id.lin_mine_info_layout)
    LinearLayout mMineInfoLayout;
    @Bind(R.id.frg_mine_layout_auth_manager)
    ViewGroup mLayoutAuthManager;
    @Bind(R.id.custom_cell_business_auth)
    CustomCellView mBusinessAuth;
    @Bind(R.id.custom_cell_employee_manager)
    CustomCellView mEmployeeManager;
    @Bind(R.id.custom_cell_mine_evaluation)
    CustomCellView mEvaluation;
    @Bind(R.id.custom_cell_setting)
    CustomCellView mSetting;

    /**
     * Every id bound above must exist in this layout, because the binder uses required lookups.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
    }
    /**
     * These ids must match the switch below; a listed id without a case falls into default and
     * does nothing.
     */
    @OnClick({R.id.custom_cell_my_wallet, R.id.lin_mine_info_layout, R.id.frg_mine_ccv_focus,
            R.id.custom_cell_business_auth, R.id.custom_cell_employee_manager, R
            .id.custom_cell_mine_evaluation, R.id.frg_mine_ccv_feedback, R.id
            .custom_cell_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_cell_my_wallet://我的钱包
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.lin_mine_info_layout://信息跳转
                // The profile page opens only when the cached staff info holds a base-info record;
                // otherwise the tap is silently ignored. The business-auth and employee cases
                // follow the same rule.
                if (UserInfoManager.getInstance().getStaffBaseInfo()
                        .getStaffBaseInfoVO() != null)
                    MyInfoDataActivity.start(getActivity());
                break;
            case R.id.frg_mine_ccv_focus://我的关注
                // The page URL comes from the config's key-value entry; when the entry is null the
                // tap does nothing. The feedback case works the same way.
                final KeyValueModel auctionFollow = UserInfoManager.getInstance().getConfig().getAuctionFollow();
                if (auctionFollow != null) {
                    WebViewEnhanceActivity.launchWithTitle(getActivity(), auctionFollow.getValue(),
                            "我的关注");
                }
                break;
            case R.id.custom_cell_business_auth://商户认证
                if (UserInfoManager.getInstance().getStaffBaseInfo()
                        .getStaffBaseInfoVO() != null)
                    BusinessAuthActivity.start(getActivity());
                break;
            case R.id.custom_cell_employee_manager://员工管理
                if (UserInfoManager.getInstance().getStaffBaseInfo()
                        .getStaffBaseInfoVO() != null)
                    EmployeeManagerActivity.start(getActivity());
                break;
            case R.id.custom_cell_mine_evaluation://我的评价
                startActivity(new Intent(getActivity(), EvaluationActivity.class));
                break;
            case R.id.frg_mine_ccv_feedback://意见反馈
                final KeyValueModel auctionFeedback = UserInfoManager.getInstance().getConfig().getAuctionFeedback();
                if (auctionFeedback != null) {
                    WebViewEnhanceActivity.launchWithTitle(getActivity(), auctionFeedback
                                    .getValue(),
                            "意见反馈");
                }
                break;
            case R.id.custom_cell_setting://设置
                SettingActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Because the subscription is sticky, the last refresh event posted is also delivered on
     * registration, so the header can fill even if the event came first. MainThread delivery is
     * needed because the method touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void bindMineView(EventModel.EventBaseInfoRefresh eventBaseInfoRefresh) {
        RespStaffBaseInfo staffBaseInfo = UserInfoManager.getInstance().getStaffBaseInfo();
        // Nothing is updated unless both the cached staff info and the event are present.
        if (staffBaseInfo != null && eventBaseInfoRefresh != null) {
            //电话为必须显示的
            mTvMinePhone.setVisibility(View.VISIBLE);
            List<PictureInfoModel> staffPicture = staffBaseInfo.getStaffPicture();
            // Only the first picture is used, drawn at 60dp by 60dp with the default avatar as
            // both placeholder and error image. With no pictures the default avatar is set
            // directly.
            if (staffPicture != null && staffPicture.size() > 0) {
                PictureInfoModel pictureInfoModel = staffPicture.get(0);
                ImageLoader.with(getActivity())
                        .display(pictureInfoModel.getCdnName(), DensityUtil.dip2px
                                (getActivity
                                        ()
                                        , 60), DensityUtil.dip2px(getActivity(), 60), mIvMineAvatar, R
                                .mipmap
                                .morentouxiang_new, R
                                .mipmap.morentouxiang_new);
            } else {
                mIvMineAvatar.setImageResource(R.mipmap.morentouxiang_new);
            }
            StaffBaseInfoModel staffBaseInfoModel = staffBaseInfo.getStaffBaseInfoVO();
            if (staffBaseInfoModel != null) {
                mTvMineName.setText(staffBaseInfoModel.getStaffName());
                mTvMinePhone.setText(staffBaseInfoModel.getStaffPhone());
                //商户认证模块
                mLayoutAuthManager.setVisibility("1".equals(staffBaseInfoModel.getIsAdmin()) ?
                        View.VISIBLE : View.GONE);
            }
            // 设置认证信息的显示
            if (staffBaseInfo.getStaffBaseInfoVO() != null)
                mBusinessAuth.setDesc(AppConstants.AUTH_STATUS_DESC.get
                        (staffBaseInfo.getStaffBaseInfoVO().getStatus
                                ()));
        }
    }

    /**
     * This runs on every switch to visible, not only the first, so the page is redrawn each time
     * it is shown. The grid and wallet use values cached before the new requests, which only
     * refresh the cache and events for later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            //订单的各种状态
            updateOrderStatus(UserInfoManager.getInstance().getOrderStatusList());
            //更新钱包的显示状态
            updateWalletVisibility(UserInfoManager.getInstance().getConfig().getSystem());
            // 拉取基本信息
            UserInfoManager.getInstance().requestBaseInfo();
            // 发送获取基本信息的事件
            EventBus.getDefault().postSticky(new EventModel.EventGetBaseInfo(AppConstants.GET_BASE_INFO_MINE));

            //获得认证信息
            UserInfoManager.getInstance().requestAuthInfo();
        }
    }

    /**
     * 更新钱包的显示状态
     */
    private void updateWalletVisibility(SystemModel system) {
        // The wallet stays hidden unless the system config exists and its showWallet flag is
        // exactly "1".
        boolean isShowWallet = false;
        if (system != null) {
            isShowWallet = "1".equals(system.getShowWallet());
        }
        mCcvWallet.setVisibility(isShowWallet ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新订单的各种状态显示
     */
    private void updateOrderStatus(List<OrderStatusModel> orderStatus) {
        // A null or empty list leaves the grid from the previous call on screen; otherwise the
        // grid is cleared and fully rebuilt.
        if (orderStatus != null && orderStatus.size() > 0) {
            mLayoutOrder.removeAllViews();
            LinearLayout linearLayout = null;
            for (int i = 0, size = orderStatus.size(); i < size; i++) {
                final OrderStatusModel status = orderStatus.get(i);
                // A new 80dp-high row starts at every third item. For example, 7 statuses start
                // rows at i = 0, 3 and 6, and the last row holds one item.
                if (i % 3 == 0) {// 3个一行
                    linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout
                            .LayoutParams
                            .MATCH_PARENT, DensityUtil.dip2px(getContext(), 80)));
                    mLayoutOrder.addView(linearLayout);
                }
                LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate
                        (R.layout
                                .layout_order_status, null, false);
                // Integer division: a 1080 px screen gives 360 px items, and a 1081 px screen also
                // gives 360, leaving 1 px unused.
                int itemWidth = DensityUtil.getScreenWidth(getActivity()) / 3;// 每个item
                // 的宽度是屏幕的三分之一
                itemLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup
                        .LayoutParams
                        .MATCH_PARENT));
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The suffix is joined with "&", so it extends the status URL's existing
                        // query, and the status name becomes the page title.
                        WebViewEnhanceActivity.launchWithTitle(getContext(), status
                                .getUrl() + "&action=finishPage", status.getName());
                    }
                });
                TextView tvCount = ButterKnife.findById(itemLayout, R.id.order_status_tv_count);
                TextView tvName = ButterKnife.findById(itemLayout, R.id.order_status_tv_name);
                tvCount.setText(status.getCount());
                // Codes without an icon, such as 2 or 6, leave res at -1, and the res > 0 check
                // below then skips the drawable.
                int res = -1;
                switch (status.getOrderStatusInt()) {
                    case 0:
                        res = R.mipmap.bidding;
                        break;
                    case 1:
                        res = R.mipmap.bid;
                        break;
                    case 3:
                        res = R.mipmap.vehicle;
                        break;
                    case 4:
                        res = R.mipmap.deal;
                        break;
                    case 5:
                        res = R.mipmap.transfer;
                        break;
                    case 7:
                        res = R.mipmap.fail;
                        break;
                    default:
                        break;
                }
                tvName.setText(status.getName());
                if (res > 0) {
                    DialogHelper.setTextDrawable(getContext(), tvName, res);
                }
                // linearLayout is never null here, because i = 0 always creates the first row
                // before any item is added.
                if (linearLayout != null) {
                    linearLayout.addView(itemLayout);
                }
            }
        }
    }
}
