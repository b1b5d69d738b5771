/*
 * Runs the daily sign-in screen: a two-column grid of six cells, where tapping a cell sends a sign
 * request carrying that cell's index. On success, if the base activity accepts the response and it
 * carries a result, a LotteryDialog shows the reward. The cached login info then gains one signed
 * day and is marked signed, and a login-info update event is posted. Failures go to the base
 * activity's onReject. The adapter is an inner class so that its callback can reach the activity's
 * onAccept, and LotteryDialog can finish this activity.
 */
package com.cyderix.b2b.ui.feature.shop.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespSign;
import com.cyderix.b2b.ui.widget.DividerItemDecoration;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到Activity
 */
public class SignActivity extends CustomBaseActivity {


    /**
     * Set by SignActivity$$ViewBinder and cleared back to null by its unbind.
     */
    @Bind(R.id.sign_layout) ScrollView mScrollView;

    @Bind(R.id.sign_recyclerview)  XRecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sign);
        setCenterItem(TitleBarView.CENTER_TEXT,"每日签到",0);
        setLeftItem(TitleBarView.LEFT_BACK,"",0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Orientation 1 is RecyclerView's VERTICAL, so cells fill two per row and the rows stack
        // downward.
        layoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        // Pull-to-refresh and load-more are both off, so the grid shows exactly the items given
        // below.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        SignAdapter adapter= new SignAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // Six identical entries make six cells. bindItem here does not read the values, so only
        // the count matters.
        List<String> signs=new ArrayList<>();
        signs.add("1");
        signs.add("1");
        signs.add("1");
        signs.add("1");
        signs.add("1");
        signs.add("1");
        adapter.setItems(signs, true);

        mRecyclerView.setFocusable(false);
    }


    /**
     * Both holder-creation entry points, createItemHolder and onCreateViewHolder, go through
     * buildHolder, and onBindViewHolder goes through bindItem, so every path yields the same
     * SignViewHolder.
     */
    public class SignAdapter extends BaseRecyclerAdapter {

        @Override
        public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return buildHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((RecyclerViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildHolder(parent, viewType);
        }

        private SignAdapter(Context context) {
            super(context);
        }

        public SignViewHolder buildHolder(ViewGroup parent, int viewType) {
            super.createItemHolder(parent, viewType);

            // Inflating against parent without attaching keeps the grid's layout params and leaves
            // the attaching to RecyclerView.
            View itemView = LayoutInflater.from(activity).inflate(
                    R.layout.item_rv_sign, parent, false);
            return new SignViewHolder(itemView);
        }

        @Override
        public void bindItem(RecyclerViewHolder holder, int position) {
            super.bindItem(holder, position);

            SignViewHolder prodHolder = (SignViewHolder)holder;


            // Each rebind replaces the listener, so a recycled holder reports its current
            // position. Tapping the third cell sends locId "2".
            bindItemClick(prodHolder, position);
        }

        private void bindItemClick(SignViewHolder holder, final int position) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reqSign(String.valueOf(position));
                }
            });
        }


        private void reqSign(String locId){
            // With no activity, nothing is sent and no loading dialog appears.
            if (activity != null) {
                activity.showLoadingDialog();
                ReqManager.getInstance().reqSign(signCallback, locId);
            }
        }

        /**
         * One callback serves every tap, so overlapping requests all report through the same
         * handlers.
         */
        private final HttpCallbacks.ResponseCallback<RespSign> signCallback = new HttpCallbacks.ResponseCallback<RespSign>() {
            @Override
            public void onSuccess(RespSign o) {
                onSignSuccess(o);
            }

            @Override
            public void onFailure(RespSign o) {
                forwardError(o);
            }

            public void onSignSuccess(RespSign signResult){
                if(SignActivity.this.onAccept(signResult)){
                    if(signResult.getResult()!=null){
                        // In the dialog, currency fills the count, isrule the flag, ruledays the
                        // day count and rulecurrency the extra reward.
                        new LotteryDialog(SignActivity.this,signResult.getResult().getCurrency(),signResult.getResult().getIsrule(),
                                signResult.getResult().getRuledays(),signResult.getResult().getRulecurrency()).show();


                        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                        if (entityLoginInfo != null && entityLoginInfo.getAccountContent()!= null) {
                            // The cached login info is updated locally instead of being fetched
                            // again: signed days "6" becomes "7" and isSigned becomes "1".
                            // signedDays must hold decimal digits for Integer.valueOf.
                            int currentDay = Integer.valueOf(entityLoginInfo.getAccountContent().getSignedDays());
                            entityLoginInfo.getAccountContent().setSignedDays(String.valueOf(currentDay + 1));
                            entityLoginInfo.getAccountContent().setIsSigned("1");
                        }
                        // The event is posted after the cache changes, so subscribers that read
                        // login info on this event see the new values.
                        EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(true,false));
                    }
                }
            }
            public void forwardError(RespSign result) {
                // Failures skip onAccept and go straight to the activity's onReject.
                activity.onReject(result);
            }
        };


        public class SignViewHolder extends RecyclerViewHolder {
            LinearLayout itemLayout;

            public SignViewHolder(View itemView) {
                super(itemView);
                itemLayout = (LinearLayout) ViewFinder.findView(itemView, R.id.lin_sign_item_layout);
            }
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignActivity.class);
        context.startActivity(intent);
    }
}
