/*
 * Shows one overhaul record on a list screen. The record id arrives as an intent extra. initView
 * builds a detached header with car, status and time views and starts a refresh, whose loadData
 * asks OverhaulDetailPresenter for the record; the record comes back through showDetail.
 * showDetail fills the header, the total-cost text and the adapter's item rows, and the edit
 * action opens OverhaulEditActivity with the same id. Pull-to-refresh and load-more are turned
 * off, so the record is loaded by the refresh started in initView.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.OverhaulDetailAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.impl.OverhaulDetailPresenter;
import com.cyderix.b2b.view.OverhaulDetailView;
import com.cyderix.b2b.model.OverhaulItemModel;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.widget.OverhaulCarCell;

/**
 * Description:整备详情Activity
 */
public class OverhaulDetailActivity extends BaseRefreshActivity implements OverhaulDetailView{

    @Bind(R.id.overhaul_detail_tv_total_cost)
    TextView mTvTotalCost;

    private OverhaulDetailPresenter detailPresenter;
    private OverhaulDetailAdapter adapter;

    private OverhaulCarCell carCell;
    private TextView statusView;
    private TextView timeView;

    private View headerView;

    /**
     * Read from the intent in onCreate and passed unchanged to both the presenter and the edit
     * screen; it is null if the extra is missing.
     */
    private String overhaulId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        detailPresenter = new OverhaulDetailPresenter(this);

        overhaulId = getIntent().getStringExtra(AppConstants.KEY_OVERHAUL_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overhaul_detail;
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new OverhaulDetailAdapter(this);
        return adapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(1012,null,R.mipmap.ic_return);
        setCenterItem(1031,"<font color='#ffffff'>整备详情</font>", -1);
        setRightItem(1023,"编辑",-1);

        // The header is inflated without a parent and stays detached until showDetail adds it, so
        // it appears only once a non-null record has arrived.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_activity_overhaul_detail,null,false);
        statusView = ButterKnife.findById(headerView,R.id.overhaul_detail_tv_status);
        timeView = ButterKnife.findById(headerView,R.id.overhaul_detail_tv_time);
        carCell = ButterKnife.findById(headerView,R.id.overhaul_detail_occ);

        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);


        startRefresh();
    }

    @Override
    public void onEditClick() {
        OverhaulEditActivity.start(this,overhaulId);
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        // Page index and size are not passed on; the presenter gets only the id and this view as
        // its callback for showDetail.
        detailPresenter.loadDetail(overhaulId,this);
    }

    public static void start(Context paramContext, String overhaulId) {
        Intent localIntent = new Intent(paramContext, OverhaulDetailActivity.class);
        localIntent.putExtra(AppConstants.KEY_OVERHAUL_ID,overhaulId);
        paramContext.startActivity(localIntent);
    }

    @Override
    public void showDetail(OverhaulItemModel itemModel) {
        // A null record leaves the screen as it is: no header is added and no cost or rows are
        // set.
        if(itemModel!=null){
            mRecyclerView.addHeaderView(headerView);
            carCell.setData(itemModel);
            timeView.setText(String.format("整备时间：%s -- %s",
                    DateUtils.formatDate(itemModel.getStartTime()), DateUtils.formatDate(itemModel.getEndTime())));
            setStatus(statusView,itemModel.getOverhaulStatus());

            // Html.fromHtml renders the font tag so only the amount is red; for example, a total
            // of 1200 shows the label, a red 1200 and then 元.
            mTvTotalCost.setText(Html.fromHtml(String.format("整备费用合计：<font color='#d0021b'>%s</font>元",itemModel.getTotalCost())));

            adapter.setData(itemModel.getItems(),true);
        }
    }

    @Override
    public void onEmptyData() {

    }

    /**
     * statusCode is compared with equals on itself, so it must not be null. Any code that is
     * neither the processing nor the finished constant, including an unknown one, shows as 待整备 in
     * color_Fc702e.
     */
    private void setStatus(TextView textView,String statusCode){
        if(statusCode.equals(AppConstants.OVERHAUL_STATUS_PROCESSING)){
            textView.setText("整备中");
            textView.setTextColor(getResources().getColor(R.color.color_d0021b));
        }else if(statusCode.equals(AppConstants.OVERHAUL_STATUS_FINISHED)){
            textView.setText("整备完成");
            textView.setTextColor(getResources().getColor(R.color.color_56bb17));
        }else{
            textView.setText("待整备");
            textView.setTextColor(getResources().getColor(R.color.color_Fc702e));
        }
    }


}
