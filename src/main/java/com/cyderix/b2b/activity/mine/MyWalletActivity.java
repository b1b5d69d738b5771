/*
 * Shows the wallet as a header of balance figures and actions above a paged list of recharge
 * records. Each loadData pass asks the presenter for both the wallet figures and one page of
 * records. onWalletLoaded fills the header and stores accessible and balance on the presenter.
 * onRecordLoaded shapes the page and hands it to the inherited handler. The recharge and withdraw
 * actions read the presenter's amount, and a recharge event from the event bus restarts loading.
 */
package com.cyderix.b2b.activity.mine;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.FundDetailAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.impl.MyWalletPresenterImpl;
import com.cyderix.b2b.view.MyWalletView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FundDetailListModel;
import com.cyderix.b2b.model.ReqFundDetailModel;
import com.cyderix.b2b.model.resp.RespMyWalletData;
import com.cyderix.b2b.model.resp.RespRechargeRecord;
import com.cyderix.b2b.util.StatisticsUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseRefreshActivity implements MyWalletView {

    /**
     * Created in initData. loadData, the recharge action and the withdraw action all call it, so
     * they need initData to have run.
     */
    private MyWalletPresenterImpl presenter;
    /**
     * Created in initView together with the header it binds. onWalletLoaded dereferences it, so
     * that callback must not arrive before initView.
     */
    private MyWalletActivity.HeaderViewHolder headerViewHolder;

    @Override
    public BaseListAdapter createAdapter() {
        return new FundDetailAdapter(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftItem(1012, null, R.mipmap.ic_return);
        setCenterItem(1031, "<font color='#ffffff'>拍卖保证金</font>", 0);
        setRightItem(1023, "<font color='#ffffff'>提现</font>", -1);
        // Inflated without a parent, so the layout's own size attributes are not applied. The
        // params set below make the header span the full width and wrap its height.
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_layout_my_wallet, null, false);
        headerViewHolder = new MyWalletActivity.HeaderViewHolder(headerView);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added as a list header, so it scrolls with the records instead of staying fixed above
        // them.
        mRecyclerView.addHeaderView(headerView);
    }

    @Override
    public boolean isRefreshable() {
        // Returns false to the base class. A reload still happens through autoRefresh in
        // eventRefreshData.
        return false;
    }


    @Override
    public void onWithdrawClick() {
        // Runs the base behaviour first, then records the withdrawal statistics event, then opens
        // withdrawal with the presenter's current amount.
        super.onWithdrawClick();
        StatisticsUtil.onEvent(MyWalletActivity.this, "My_deposit_withdrawal");
        WithdrawalsActivity.start(this, presenter.getAmount());
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new MyWalletPresenterImpl(this);
    }

    @Override
    public void loadData(int currentPage, int pageSize) {
        presenter.loadWalletData(this);
        // Wallet figures are fetched on every page load, not just the first. The request carries
        // the page number as text between two fixed values, and currentPage and pageSize are also
        // passed on their own.
        presenter.loadRechargeRecord(currentPage, new ReqFundDetailModel("10", String.valueOf(currentPage), "20"), pageSize, this);
    }

    @Override
    public void onLoadEmpty() {

    }


    /**
     * Type 0, 1 or 2 is chosen by the header's onViewClicked and passed through unchanged.
     */
    public void openFundDetail(int type) {
        FundDetailsActivity.start(this, type);
    }

    @Override
    public void onRechargeClick() {
        // Opens recharge with the presenter's amount. The recharge statistics event is recorded by
        // the header click before this call, not here.
        RechargeConfirmActivity.launchWithBalance(this, presenter.getAmount());
    }


    @Override
    public void onWalletLoaded(RespMyWalletData myWalletData) {
        // A null response leaves both the header and the presenter's stored values untouched.
        if (myWalletData != null) {
            presenter.setAccessible(myWalletData.getAccessible());
            presenter.setBalance(myWalletData.getBalance());
            headerViewHolder.mTvMyWalletBalance.setText(String.format("%s", myWalletData.getBalance()));
            headerViewHolder.mTvMyWalletFreeing.setText(myWalletData.getFrozen());
            headerViewHolder.mTvMyWalletWithdrawaling.setText(myWalletData.getWithdrawing());
            try {
                // Double.parseDouble throws on null or unparsable text. The exception is caught,
                // and the tip is then shown. The tip hides only for a positive balance.
                double i = Double.parseDouble(myWalletData.getBalance());
                // For example, "0" or "-5" leaves the tip shown, while "12.50" hides it.
                headerViewHolder.mTvTips.setVisibility(i > 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                headerViewHolder.mTvTips.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onRecordLoaded(int currentPage, int pageSize, int totalCount, RespRechargeRecord recordResp) {
        // A null response posts nothing, so the list keeps whatever rows it already had.
        if (recordResp != null) {
            List<FundDetailListModel> recordList = recordResp.getRecord();
            if (currentPage == 1 && recordList != null && recordList.size() > 0) {
                // A column-title row goes at index 0 of the first page only, when it is non-empty.
                FundDetailListModel topItem = new FundDetailListModel();
                topItem.setAmount("充值金额");
                topItem.setTime("充值时间");
                topItem.setTypeType("充值途径");
                // For a first page of 5 records this makes 6 rows with the title first. A second
                // page of 5 stays at 5.
                recordResp.getRecord().add(0, topItem);
            }
            // On page 1, a null or empty list becomes one row flagged as empty, so the first page
            // never posts an empty list. Later pages post null or empty lists as received.
            if (currentPage == 1) {
                if (recordList == null) {
                    recordList = new ArrayList<>();
                }
                if (recordList.size() == 0) {
                    FundDetailListModel emptyItem = new FundDetailListModel();
                    emptyItem.setEmptyItem(true);
                    recordList.add(emptyItem);
                }
            }
            // Here arg2 carries totalCount rather than a page number; arg1 is pageSize and what is
            // 1.
            Message message = new Message();
            message.arg1 = pageSize;
            message.arg2 = totalCount;
            message.obj = recordList;
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshData(EventModel.EventMyWalletRefresh eventRefresh) {
        // Only recharge events trigger a reload; a null event or one with isRecharge false is
        // ignored. The annotation delivers it on the main thread, so autoRefresh can touch views.
        if (eventRefresh != null && eventRefresh.isRecharge()) {
            autoRefresh();
        }
    }

    /**
     * Holds the header's views and turns their taps into activity actions. As an inner class, it
     * calls the activity's methods such as openFundDetail directly.
     */
    class HeaderViewHolder {

        @Bind(R.id.tv_my_wallet_balance)
        TextView mTvMyWalletBalance;
        @Bind(R.id.tv_my_wallet_available)
        TextView mTvMyWalletAvailable;
        @Bind(R.id.lin_my_wallet_available)
        LinearLayout mLinMyWalletAvailable;
        @Bind(R.id.tv_my_wallet_freeing)
        TextView mTvMyWalletFreeing;
        @Bind(R.id.lin_my_wallet_freeing)
        LinearLayout mLinMyWalletFreeing;
        @Bind(R.id.tv_my_wallet_withdrawaling)
        TextView mTvMyWalletWithdrawaling;
        @Bind(R.id.lin_my_wallet_withdrawaling)
        LinearLayout mLinMyWalletWithdrawaling;
        @Bind(R.id.tv_my_wallet_cost)
        TextView mTvMyWalletCost;
        @Bind(R.id.lin_my_wallet_cost)
        LinearLayout mLinMyWalletCost;
        @Bind(R.id.tv_my_wallet_recharge)
        TextView mTvMyWalletRecharge;
        @Bind(R.id.tv_my_wallet_withdrawal)
        TextView mTvMyWalletWithdrawal;
        @Bind(R.id.tv_my_wallet_tips)
        TextView mTvTips;

        public HeaderViewHolder(View view) {
            // Binding happens in the constructor, so every field is set as soon as the holder
            // exists.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.lin_my_wallet_available, R.id.lin_my_wallet_freeing, R.id.lin_my_wallet_withdrawaling, R.id.lin_my_wallet_cost, R.id.tv_my_wallet_recharge, R.id.tv_my_wallet_withdrawal})
        public void onViewClicked(View view) {
            // Detail types: 0 frozen, 1 withdrawing, 2 cost. The available id has no case here.
            switch (view.getId()) {
                case R.id.lin_my_wallet_freeing:
                    openFundDetail(0);
                    break;
                case R.id.lin_my_wallet_withdrawaling:
                    openFundDetail(1);
                    break;
                case R.id.lin_my_wallet_cost:
                    openFundDetail(2);
                    break;
                case R.id.tv_my_wallet_recharge:
                    // Records the recharge statistics event before opening recharge. Withdrawal
                    // records its own event inside onWithdrawClick instead.
                    StatisticsUtil.onEvent(MyWalletActivity.this, "My_deposit_pay");
                    onRechargeClick();
                    break;
                case R.id.tv_my_wallet_withdrawal:
                    onWithdrawClick();
                    break;

            }
        }
    }

}
