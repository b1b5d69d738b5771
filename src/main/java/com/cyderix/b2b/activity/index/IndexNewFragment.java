/*
 * Builds a workbench screen whose list header holds a company name, an add menu and a grid of tool
 * buttons, on top of BaseRefreshFragment. Each refresh through loadData asks the staff info
 * presenter for data, posts a sticky EventGetBaseInfo and refreshes UserInfoManager. The sticky
 * EventBaseInfoRefresh subscriber then reads UserInfoManager to fill in the company name and keep
 * a reference to the base info. List rows from the presenter come through onListLoaded and go to
 * the inherited mHandler. Button clicks open native management screens or web pages whose links
 * come from the base info, and some buttons are gated by flags in that data.
 */
package com.cyderix.b2b.activity.index;

import android.os.Message;
import android.support.annotation.z;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.lib.toast.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.home.WebViewEnhanceActivity;
import com.cyderix.b2b.activity.mine.employee.EmployeeManagerActivity;
import com.cyderix.b2b.activity.mine.evaluation.EvaluationActivity;
import com.cyderix.b2b.activity.tools.customer.AddCustomerActivity;
import com.cyderix.b2b.activity.tools.customer.CustomerManagerActivity;
import com.cyderix.b2b.activity.tools.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.activity.tools.evaluate.evaluate.EvaluateManagerActivity;
import com.cyderix.b2b.activity.tools.evaluate.inventory.InventoryManagerActivity;
import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.IndexNewListAdapter;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.d.IStaffInfoPresenter;
import com.cyderix.b2b.d.a.UserInfoManager;
import com.cyderix.b2b.d.a.StaffInfoPresenter;
import com.cyderix.b2b.e.OnItemSelectListener;
import com.cyderix.b2b.e.IndexNewView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.resp.RespBaseInfo;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.widget.ListDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class IndexNewFragment extends BaseRefreshFragment implements View.OnClickListener, IndexNewView {
    private ImageView addButton;
    private TextView companyNameText;
    private Button noticeButton;
    private Button timerButton;
    private Button longTimerButton;
    private Button inventoryButton;
    private Button customerButton;
    private Button evaluationButton;
    private Button createEvaluationButton;
    private Button employeeButton;
    private Button purchaseButton;
    private Button salesButton;
    private Button overhaulButton;
    private Button certificateButton;

    /**
     * Created in initView but filled in initPresenters, so initView must run before initPresenters
     * or setItems hits a null field.
     */
    private ListDialog popupMenu;

    private IStaffInfoPresenter staffInfoPresenter;

    /**
     * Base info as of the last bindMineView call; the purchase, sales and overhaul buttons read
     * this field, while the auction buttons ask UserInfoManager afresh on each click, so the two
     * can differ until the next refresh event.
     */
    private RespBaseInfo baseInfo;

    @Override
    public BaseListAdapter createAdapter() {
        return new IndexNewListAdapter(getActivity());
    }

    @Override
    public int getHeaderBgColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.content_bg;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before initPresenters has run, hence the null check.
        // Each time the tab becomes visible, staff info is reloaded with the fixed argument 222,
        // whereas loadData passes the page limit.
        if (isVisibleToUser && staffInfoPresenter != null) {
            staffInfoPresenter.loadStaffInfo(222, this);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_layout_index_new_list, null, false);

        addButton = ButterKnife.findById(headView, R.id.iv_index_new_add);
        companyNameText = ButterKnife.findById(headView, R.id.tv_index_new_company_name);
        noticeButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_car_notice);
        timerButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_car_timer);
        longTimerButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_car_long_timer);
        inventoryButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_inventory_management);
        customerButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_customer_management);
        evaluationButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_evaluation);

        createEvaluationButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_create_evaluation);
        employeeButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_employee_management);
        purchaseButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_purchase_management);
        salesButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_sales_management);
        overhaulButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_overhaul_management);
        certificateButton = ButterKnife.findById(headView, R.id.frg_index_new_head_btn_certificate_management);

        // The header was inflated with a null parent, which drops its XML root layout attributes;
        // these params restore full width and wrapped height before it is added.
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecyclerView.addHeaderView(headView);

        popupMenu = new ListDialog(getContext(), true);
    }

    @Override
    public void bindEvents() {
        super.bindEvents();

        // The add image and all twelve header buttons share this fragment as listener, and each id
        // has its own case in onClick.
        addButton.setOnClickListener(this);

        noticeButton.setOnClickListener(this);
        timerButton.setOnClickListener(this);
        longTimerButton.setOnClickListener(this);
        inventoryButton.setOnClickListener(this);
        customerButton.setOnClickListener(this);
        evaluationButton.setOnClickListener(this);

        createEvaluationButton.setOnClickListener(this);
        employeeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        salesButton.setOnClickListener(this);
        overhaulButton.setOnClickListener(this);
        certificateButton.setOnClickListener(this);
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        staffInfoPresenter = new StaffInfoPresenter(this);

        // The menu position is the index into this list, so the switch below must keep the same
        // order: position 0 adds a customer, while positions 1 and 2 both open
        // CreateEvaluateActivity with a null second argument and differ only in the code passed,
        // 3020 or 3022.
        List<String> items = new ArrayList<>();
        items.add("添加客户");
        items.add("新建评估");
        items.add("发车");
        popupMenu.setItems(items, new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        AddCustomerActivity.start(getActivity());
                        break;
                    case 1:
                        CreateEvaluateActivity.start(getActivity(), null, 3020);
                        break;
                    case 2:
                        CreateEvaluateActivity.start(getActivity(), null, 3022);
                        break;
                }
            }
        });
    }

    @Override
    public void onListLoaded(int offset, int limit, @z List list) {
        // Passes the paging window and rows to the inherited mHandler under what = 1, e.g. offset
        // 0 and limit 10 become arg1 = 0 and arg2 = 10; nothing in the header is changed here.
        Message msg = new Message();
        msg.arg1 = offset;
        msg.arg2 = limit;
        msg.obj = list;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void loadData(int offset, int limit) {
        // Only limit is forwarded to the presenter. The three steps start separate refreshes: the
        // presenter request, a sticky request event that subscribers registering later still
        // receive, and a refresh started through UserInfoManager.with(this).
        staffInfoPresenter.loadStaffInfo(limit, this);

        EventBus.getDefault().postSticky(new EventModel.EventGetBaseInfo(AppConstants.EVENT_BASE_INFO_TYPE));
        UserInfoManager.with(this).refresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        refreshData();
    }

    /**
     * Because the subscription is sticky, the last EventBaseInfoRefresh posted before this
     * fragment registered is still delivered on registration. The event is used only as a signal;
     * the data is read from UserInfoManager.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void bindMineView(EventModel.EventBaseInfoRefresh eventBaseInfoRefresh) {
        RespStaffBaseInfo respStaffBaseInfo = UserInfoManager.getInstance().getStaffBaseInfo();
        // Reassigned on every delivery, even when the event or the staff info is null, so the
        // purchase, sales and overhaul buttons always see the latest base info.
        baseInfo = UserInfoManager.getInstance().getBaseInfo();

        // The company name changes only when both the staff info and its inner model exist;
        // otherwise the previous text stays.
        if (respStaffBaseInfo != null && eventBaseInfoRefresh != null) {
            StaffBaseInfoModel staffBaseInfoVO = respStaffBaseInfo.getStaffBaseInfoVO();
            if (staffBaseInfoVO != null) {
                companyNameText.setText(staffBaseInfoVO.getCompanyName());
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_index_new_add:
                popupMenu.show(addButton);
                break;
            case R.id.frg_index_new_head_btn_car_notice:
                // Read from UserInfoManager at click time; when the base info or this link is
                // missing, the tap does nothing. The next two auction buttons follow the same
                // pattern.
                KeyValueModel exhibitionHall = UserInfoManager.getInstance().getBaseInfo() != null ? UserInfoManager.getInstance().getBaseInfo().getAuctionCarTrailer() : null;
                if (exhibitionHall != null) {
                    WebViewEnhanceActivity.launchWithTitle(getActivity(), exhibitionHall.getValue(), "预展场");
                }
                break;
            case R.id.frg_index_new_head_btn_car_timer:
                KeyValueModel timingAuction = UserInfoManager.getInstance().getBaseInfo() != null ? UserInfoManager.getInstance().getBaseInfo().getAuctionLimit() : null;
                if (timingAuction != null) {
                    WebViewEnhanceActivity.launchWithTitle(getActivity(), timingAuction.getValue(), "定时拍");
                }
                break;
            case R.id.frg_index_new_head_btn_car_long_timer:
                KeyValueModel auctionLong = UserInfoManager.getInstance().getBaseInfo() != null ? UserInfoManager.getInstance().getBaseInfo().getAuctionLong() : null;
                if (auctionLong != null) {
                    WebViewEnhanceActivity.launchWithTitle(getActivity(), auctionLong.getValue(), "长时拍");
                }
                break;
            case R.id.frg_index_new_head_btn_create_evaluation:
                EvaluateManagerActivity.start(getActivity());
                break;
            case R.id.frg_index_new_head_btn_inventory_management:
                InventoryManagerActivity.start(getActivity());
                break;
            case R.id.frg_index_new_head_btn_customer_management:
                CustomerManagerActivity.start(getActivity());
                break;
            case R.id.frg_index_new_head_btn_purchase_management:
                // These two buttons use the baseInfo field, so before the first bindMineView call
                // they do nothing.
                if (baseInfo != null && baseInfo.getPurchaseMgr() != null) {
                    WebViewEnhanceActivity.launchWithTitle(getActivity(), baseInfo.getPurchaseMgr().getValue(), "采购订单管理");
                }
                break;
            case R.id.frg_index_new_head_btn_sales_management:
                if (baseInfo != null && baseInfo.getSalesMgr() != null) {
                    WebViewEnhanceActivity.launchWithTitle(getActivity(), baseInfo.getSalesMgr().getValue(), "销售订单管理");
                }
                break;
            case R.id.frg_index_new_head_btn_overhaul_management:
                // The overhaul page opens only when the system flag is exactly "1" and a link
                // exists. Any other flag value, including null or empty, shows the coming-soon
                // toast, and a null baseInfo does nothing at all.
                if (baseInfo != null) {
                    String showOverhaul = baseInfo.getSystem().getShowOverhaul();
                    if (!TextUtils.isEmpty(showOverhaul) && showOverhaul.equals("1")) {
                        if (baseInfo.getOverhaulList() != null) {
                            WebViewEnhanceActivity.launchWithTitle(getActivity(), baseInfo.getOverhaulList().getValue(), "整备管理");
                        }
                    } else {
                        ToastHelper.with(getActivity()).show("敬请期待");
                    }
                }
                break;
            case R.id.frg_index_new_head_btn_certificate_management:
                // Certificate management always shows the coming-soon toast.
                ToastHelper.with(getActivity()).show("敬请期待");
                break;
            case R.id.frg_index_new_head_btn_evaluation:
                EvaluationActivity.start(getActivity());
                break;
            case R.id.frg_index_new_head_btn_employee_management:
                // Only an account whose isAdmin value is exactly "1" opens employee management;
                // missing staff info counts as no permission and shows the no-permission toast.
                StaffBaseInfoModel staffBaseInfoModel = UserInfoManager.getInstance().getStaffBaseInfo() != null ? UserInfoManager.getInstance().getStaffBaseInfo().getStaffBaseInfoVO() : null;
                boolean hasPermission = staffBaseInfoModel != null ? "1".equals(staffBaseInfoModel.getIsAdmin()) : false;
                if (hasPermission) {
                    EmployeeManagerActivity.start(getActivity());
                } else {
                    ToastHelper.with(getActivity()).show("该账号无管理权限");
                }
                break;
        }
    }
}
