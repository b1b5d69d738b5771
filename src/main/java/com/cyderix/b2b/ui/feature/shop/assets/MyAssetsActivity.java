/*
 * Shows the member's asset balances and opens CommonRecordActivity for each record kind.
 * initLayout binds the views, sets up the title bar and requests the asset data; assetCallback
 * passes accepted results to showAssets. Each to* method starts the record screen with a title and
 * a state int that match CommonRecordActivity's constants.
 */
package com.cyderix.b2b.ui.feature.shop.assets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.net.entity.EntityMemberAsset;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetMemberAsset;
import com.cyderix.b2b.ui.widget.TransBgTitleBarView;
import com.cyderix.commonlib.net.HttpCallbacks;

public class MyAssetsActivity extends BaseActivity  implements TransBgTitleBarView.TransBgClickListener{
    @Bind(R.id.my_assets_remaind)
    TextView mAssetsRemaind;
    @Bind(R.id.my_assets_freeze)
    TextView mAssetsFreeze;
    @Bind(R.id.my_assets_refresh_time)
    TextView mAssetsRefreshTime;
    @Bind(R.id.my_assets_top_time)
    TextView mAssetsTopTime;
    @Bind(R.id.my_assets_release_time)
    TextView mAssetsReleaseTime;
    @Bind(R.id.my_assets_weibao_time)
    TextView mAssetsKeepFitTime;
    @Bind(R.id.title_layout)
    TransBgTitleBarView mTitleBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_assets;
    }

    @Override
    protected void initLayout() {
        // Binding must come first, since initTitleBar and showAssets use the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        loadAssets();
    }

    private void showAssets(EntityMemberAsset entity) {
        // Only these two fields are checked for null; the other bound fields are assumed bound
        // whenever they are.
        if (mAssetsRemaind != null && mAssetsRefreshTime != null) {
            mAssetsRemaind.setText(entity.getCurrency());
            String freeze = entity.getFreezecurrency();
            // The frozen line shows only for a non-empty amount other than "0", "0.0" or "0.00";
            // "12.50" shows it, while "0.000" would also show it because only these exact texts
            // are matched.
            if (!TextUtils.isEmpty(freeze) && !"0.00".equals(freeze) && !"0".equals(freeze) && !"0.0".equals(freeze)) {
                mAssetsFreeze.setText(String.format("正在进行车源营销，而被冻结的车源币%s个", entity.getFreezecurrency()));
                mAssetsFreeze.setVisibility(View.VISIBLE);
            } else {
                mAssetsFreeze.setVisibility(View.GONE);
            }
            mAssetsRefreshTime.setText(entity.getRefreshremain());
            mAssetsTopTime.setText(entity.getTopremain());
            mAssetsReleaseTime.setText(entity.getPublishremain());
            mAssetsKeepFitTime.setText(entity.getWbremain());
        }
    }
    /**
     * 初始化TitleBar
     */
    public void initTitleBar() {
        mTitleBarView.setLeftStyle(TransBgTitleBarView.LEFT_BACK, null);
        mTitleBarView.setOnTitleBtnClickListener(this);
    }

    @Override
    public void onLeftClick() {
        // The back button on the title bar closes the screen; the other title-bar callbacks do
        // nothing.
        this.finish();
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onTransBgLeftBtnClick(View view) {

    }

    @Override
    public void onRightClick() {

    }

    public void loadAssets() {
        // The loading dialog is shown before the request starts.
        showLoadingDialog();
        ReqManager.getInstance().reqGetMemberAsset(assetCallback);
    }

    /**
     * Each to* method ignores its View argument, so the signature fits a click handler.
     */
    public void toBuyRecord(View v) {
        Intent mIntent = new Intent(this, CommonRecordActivity.class);
        mIntent.putExtra("selected_sub_page_param", "购买记录");
        mIntent.putExtra("selected_sub_page_state", 0);
        startActivity(mIntent);
    }

    public void toMoneyRecord(View v) {
        Intent mIntent = new Intent(this, CommonRecordActivity.class);
        mIntent.putExtra("selected_sub_page_param", "车源币消耗");
        mIntent.putExtra("selected_sub_page_state", 1);
        startActivity(mIntent);
    }

    public void toTopRecord(View v) {
        Intent mIntent = new Intent(this, CommonRecordActivity.class);
        mIntent.putExtra("selected_sub_page_param", "置顶统计");
        mIntent.putExtra("selected_sub_page_state", 2);
        startActivity(mIntent);
    }

    public void toRefreshRecord(View v) {
        Intent mIntent = new Intent(this, CommonRecordActivity.class);
        mIntent.putExtra("selected_sub_page_param", "刷新统计");
        mIntent.putExtra("selected_sub_page_state", 3);
        startActivity(mIntent);
    }

    /**
     * State 5 is STATE_KEEP_FIT, and toReleaseCar sends 4, which is STATE_RELEASE.
     */
    public void toKeepFit(View v) {
        Intent mIntent = new Intent(this, CommonRecordActivity.class);
        mIntent.putExtra("selected_sub_page_param", "维保统计");
        mIntent.putExtra("selected_sub_page_state", 5);
        startActivity(mIntent);
    }

    public void toReleaseCar(View v) {
        Intent mIntent = new Intent(this, CommonRecordActivity.class);
        mIntent.putExtra("selected_sub_page_param", "发车统计");
        mIntent.putExtra("selected_sub_page_state", 4);
        startActivity(mIntent);
    }

    private final HttpCallbacks.ResponseCallback<RespGetMemberAsset> assetCallback = new HttpCallbacks.ResponseCallback<RespGetMemberAsset>() {
        public void onLoadSuccess(RespGetMemberAsset mResponse) {
            // The result is shown only when onAccept returns true and the result is non-null;
            // otherwise nothing on screen changes.
            if (MyAssetsActivity.this.onAccept(mResponse) && mResponse.getResult() != null) {
                showAssets(mResponse.getResult());
            }
        }

        public void onLoadFailed(RespGetMemberAsset mResponse) {
            // Both failure paths lead to onReject, as in CommonRecordActivity.
            onReject(mResponse);
        }

        @Override
        public void onFailure(RespGetMemberAsset mResponse) {
            onLoadFailed(mResponse);
        }

        @Override
        public void onSuccess(RespGetMemberAsset mResponse) {
            onLoadSuccess(mResponse);
        }
    };

    public static void start(Context context) {
        Intent mIntent = new Intent(context, MyAssetsActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are closed and it comes to the top.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mIntent);
    }
}
