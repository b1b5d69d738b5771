/*
 * Shows the status detail of one car listing: a header with its serial number, its status and a
 * copy button, above a list of state entries. start passes the car ID as an extra, loadData reads
 * it and calls onRefresh, and requestPage sends one detail request keyed by that ID. Pull refresh,
 * load more and auto refresh are all off, so there is one page and no automatic load. On success
 * the callback fills the header, stores the serial number that the copy button later uses, and
 * hands the entries to the adapter.
 */
package com.cyderix.b2b.ui.feature.car;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.net.entity.EntityStateDetail;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespStateDetail;
import com.cyderix.b2b.ui.feature.car.adapter.CarStateDetailAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * 车源状态详情
 */
public class CarStateDetailActivity extends BaseRefreshActivity {

    /**
     * Created in createAdapter and kept here so the response callback can hand the entries to the
     * adapter.
     */
    private CarStateDetailAdapter stateAdapter;

    /**
     * Built in initView; the callback writes into its text views, so a response arriving before
     * initView would find it null.
     */
    private HeaderViewHolder headerViewHolder;

    /**
     * Set in loadData from the "ucar_id_key" extra and sent with each request.
     */
    private String ucarId;

    /**
     * Stays null until a successful response sets it; the copy button copies whatever it holds at
     * click time.
     */
    private String carSerialNumber;//车源编码

    /**
     * With all three switches false, the only load is the onRefresh call in loadData.
     */
    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, View.VISIBLE);
        setCenterItem(TitleBarView.CENTER_TEXT, "状态详情", View.VISIBLE);
        // The header is inflated with no parent and then handed to the recycler view through
        // addHeaderView.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_car_state_detail_header, null);
        headerViewHolder = new HeaderViewHolder(headView);
        mRecyclerView.addHeaderView(headView);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray_3));
    }

    @Override
    public void loadData() {
        // The key must match the one written by start.
        ucarId = getIntent().getStringExtra("ucar_id_key");
        onRefresh();
    }

    @Override
    public String getEmptyText() {
        return "暂无可推广车源";
    }

    /**
     * 设置适配器的对象
     *
     * @return 列表适配器
     */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Keeping the instance in stateAdapter lets requestCallback reach the adapter it returned.
        stateAdapter = new CarStateDetailAdapter(this);
        return stateAdapter;
    }

    @Override
    public void requestPage(int page, int type) {
        // page and type are ignored, because every call fetches the same full detail for ucarId.
        showLoadingDialog();
        ReqManager.getInstance().reqCarStateDetail(requestCallback, ucarId);
    }

    /**
     * Callers pass only the car ID; it travels under "ucar_id_key", which loadData reads back.
     */
    public static void start(Context context, String ucarId) {
        Intent intent = new Intent(context, CarStateDetailActivity.class);
        intent.putExtra("ucar_id_key", ucarId);
        context.startActivity(intent);
    }

    /**
     * An inner, non-static class, so onViewClicked can read carSerialNumber and use the activity
     * as the clipboard context.
     */
    class HeaderViewHolder {

        @Bind(R.id.tv_head_car_dealer)
        TextView mTvCarDealer;

        @Bind(R.id.tv_head_car_state)
        TextView mTvCarState;

        @Bind(R.id.tv_head_copy_btn)
        TextView copyBtn;

        /**
         * ButterKnife.bind fills the three fields and attaches the copy click handler from the
         * header view.
         */
        private HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_head_copy_btn)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_head_copy_btn:
                    // Copies the serial number stored by the last successful response.
                    CommonUtils.copyToClipboard(CarStateDetailActivity.this, carSerialNumber);
                    break;

            }
        }
    }

    /**
     * Shared by every call to requestPage; its success path is the only place that fills the
     * header and the list.
     */
    private final HttpCallbacks.ResponseCallback<RespStateDetail> requestCallback = new HttpCallbacks.ResponseCallback<RespStateDetail>() {
        @Override
        public void onSuccess(RespStateDetail respStateDetail) {
            // The header and list change only when onAccept returns true and the result is
            // non-null; otherwise the screen is left as it was.
            if (onAccept(respStateDetail) && respStateDetail.getResult() != null) {
                showContent();
                carSerialNumber = respStateDetail.getResult().getUcarserialnumber();
                // For a serial number "A1" the header reads "车源编码：A1".
                headerViewHolder.mTvCarDealer.setText(String.format("车源编码：%s", carSerialNumber));
                headerViewHolder.mTvCarState.setText(String.format("车源状态：%s", respStateDetail.getResult().getUcarstatus()));
                List<EntityStateDetail> list = respStateDetail.getResult().getList();
                //请求成功
                stateAdapter.setItems(list, false);
            }
        }

        @Override
        public void onFailure(RespStateDetail respStateDetail) {
            // showContent runs before onReject, so the content view is shown even when the request
            // fails.
            showContent();
            onReject(respStateDetail);
        }

    };
}
