/*
 * Shows the state history of one car source as a single, non-paged list under a header that holds
 * the car's code and status. start puts the car ID in the intent, readIntentExtras stores it and
 * starts a refresh, and loadData sends one request whose callback fills the header and hands the
 * entry list to the adapter. The code from the last successful response is kept in a field so the
 * header's copy button can put it on the clipboard.
 */
package com.cyderix.b2b.activity.car;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.StateDetailAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityStateDetail;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespStateDetail;
import com.cyderix.b2b.util.ClipboardUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.List;

/**
 * 车源的状态详情页
 */
public class CarStateDetailActivity extends BaseRefreshActivity {

    private StateDetailAdapter adapter;
    private HeaderViewHolder headerHolder; // 头布局
    private String carId; // 车源ID
    /**
     * Set by onDetailLoaded and read by the copy button; it stays null until a response with a
     * result arrives.
     */
    private String ucarSerialNumber; // 车源编码

    /**
     * Paging, pull-to-refresh and list dividers are all switched off, so loading is driven by the
     * refresh started in readIntentExtras.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleLeft(1012, null, 0);
        setTitleCenter(1031, "状态详情", 0);
        //添加headerView
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_car_state_detail_header, null);
        // The header is inflated without a parent and added to the recycler view as a header, so
        // it stays above the state entries; headerHolder keeps its views for the callback.
        headerHolder = new HeaderViewHolder(headerView);
        mRecyclerView.addHeaderView(headerView);

        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_3));
    }

    @Override
    public void readIntentExtras() {
        //1.获取车源ID
        carId = getIntent().getStringExtra("ucar_id_key");
        //2.加载数据
        autoRefresh();
    }

    @Override
    public String getEmptyText() {
        return "暂无可推广车源";
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new StateDetailAdapter(this);
        return adapter;
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        // pageIndex and pageSize are unused because the whole history comes back in one response;
        // the loading indicator is dismissed on both the success and failure paths.
        showLoading();
        //获取状态详情
        ReqManager.getInstance().reqCarStateDetail(stateDetailCallback, carId);
    }

    private final NetCallbacks.ResponseCallback<RespStateDetail> stateDetailCallback =
            new NetCallbacks.ResponseCallback<RespStateDetail>() {
        @Override
        public void onSuccess(RespStateDetail respStateDetail) {
            onDetailLoaded(respStateDetail);
        }

        @Override
        public void onFailure(RespStateDetail respStateDetail) {
            onDetailFailed(respStateDetail);
        }

        public void onDetailLoaded(RespStateDetail resp) {
            dismissLoading();
            // dismissLoading runs before this check so the indicator goes away even when the
            // response is rejected or carries no result; in that case the header and list keep
            // what they showed before.
            if (!checkResponse(resp) || resp.getResult() == null) {
                return;
            }
            ucarSerialNumber = resp.getResult().getUcarserialnumber();
            headerHolder.mTvCarDealer.setText(String.format("车源编码：%s", ucarSerialNumber));
            headerHolder.mTvCarState.setText(String.format("车源状态：%s", resp.getResult().getUcarstatus()));
            //列表数据
            List<EntityStateDetail> entityStateDetailList = resp.getResult().getList();
            //更新状态列表数据
            adapter.setData(entityStateDetailList, false);

        }

        public void onDetailFailed(RespStateDetail error) {
            dismissLoading();
            showError(error);
        }
    };

    class HeaderViewHolder {

        @Bind(R.id.tv_head_copy_btn)
        TextView copyBtn;
        @Bind(R.id.tv_head_car_dealer)
        TextView mTvCarDealer;
        @Bind(R.id.tv_head_car_state)
        TextView mTvCarState;  //车源状态

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_head_copy_btn)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_head_copy_btn:
                    // Copies the code stored by the last successful load, the same value shown in
                    // the header's dealer line.
                    ClipboardUtils.copyText(CarStateDetailActivity.this, ucarSerialNumber);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 跳转
     */
    public static void start(Context context, String carId) {
        Intent intent = new Intent(context, CarStateDetailActivity.class);
        intent.putExtra("ucar_id_key", carId);
        context.startActivity(intent);
    }

}
