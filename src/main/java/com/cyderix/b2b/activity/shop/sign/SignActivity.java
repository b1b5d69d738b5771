/*
 * Daily check-in screen that shows a two-column grid of six tiles. Tapping a tile sends a sign
 * request that carries the tile's bound position. On success it shows a SignSuccessDialog built
 * from the result's reward fields and bumps the cached signed-days count in the shared login info.
 * It also marks the user as signed and posts an EventUpdateLoginInfo. The adapter is a non-static
 * inner class, and its callback builds the dialog with SignActivity.this.
 */
package com.cyderix.b2b.activity.shop.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.base.BaseViewHolder;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespSign;
import com.cyderix.b2b.util.ViewFinder;
import com.cyderix.b2b.widget.DividerDecoration;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends CustomBaseActivity {
    @Bind(R.id.sign_recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.sign_layout)
    ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sign);
        setMiddleTitle(1031, "每日签到", 0);
        setLeftTitle(1012, "", 0);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // With a span count of 2, the six items fill three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Dividers are added for both orientations, so tiles are separated in both directions.
        mRecyclerView.addItemDecoration(new DividerDecoration(this, GridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, GridLayoutManager.HORIZONTAL));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        final SignAdapter adapter = new SignAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The six entries are identical because the holder never reads its item. Only the count
        // matters, and each tile is distinguished by its position alone.
        List<String> lt = new ArrayList<String>();
        lt.add("1");
        lt.add("1");
        lt.add("1");
        lt.add("1");
        lt.add("1");
        lt.add("1");
        adapter.setData(lt, true);
        // Keeping the grid unfocusable stops it from taking focus inside the enclosing ScrollView.
        mRecyclerView.setFocusable(false);
    }

    public static void start(Context context) {
        Intent start = new Intent();
        start.setClass(context, SignActivity.class);
        context.startActivity(start);
    }

    /**
     * Renders one tile per list entry, and routes every tap to a single shared callback field.
     */
    public class SignAdapter extends BaseListAdapter {
        private Context context;

        public SignAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public SignViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            super.onCreateViewHolder(viewGroup, viewType);
            // activity comes from BaseListAdapter. Inflating with attachToRoot set to false lets
            // the RecyclerView attach the view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_sign, viewGroup, false);
            return new SignViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            // The listener is set again on every bind, so a recycled holder always sends its
            // current position.
            bindClickListener((SignViewHolder) holder, position);

        }

        private void bindClickListener(SignViewHolder holder, final int position) {
            holder.signLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is sent as a decimal string, so position 2 becomes "2".
                    requestSign(String.valueOf(position));
                }
            });
        }

        private void requestSign(String position) {
            // When activity is null the tap does nothing: no progress indicator and no request.
            if (activity != null) {
                activity.showProgress();
                ReqManager.getInstance().reqSign(signCallback, position);
            }
        }

        public class SignViewHolder extends BaseViewHolder {
            LinearLayout signLayout;

            public SignViewHolder(View itemView) {
                super(itemView);
                signLayout = (LinearLayout) ViewFinder.findView(itemView, R.id.lin_sign_item_layout);
            }
        }


        /**
         * One final callback instance serves every tile, so results cannot tell which tile was
         * tapped.
         */
        private final NetCallbacks.ResponseCallback<RespSign> signCallback = new NetCallbacks.ResponseCallback<RespSign>() {
            @Override
            public void onSuccess(RespSign response) {
                if (checkResponse(response) && response.getResult() != null) {
                    //签到成功
                    SignSuccessDialog signSuccessDialog =
                            new SignSuccessDialog(SignActivity.this, response.getResult().getCurrency(), response.getResult().getIsrule(), response.getResult().getRuledays(), response.getResult().getRulecurrency());
                    signSuccessDialog.show();

                    //签到成功后 通知我的界面更新数据
                    EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                    if (entityLoginInfo != null && entityLoginInfo.getAccountContent() != null) {
                        // signedDays is kept as a string. It is parsed, incremented and written
                        // back, so "4" becomes "5" and isSigned is set to "1".
                        int scanSignedDays = Integer.valueOf(entityLoginInfo.getAccountContent().getSignedDays()) + 1;
                        entityLoginInfo.getAccountContent().setSignedDays(scanSignedDays + "");
                        entityLoginInfo.getAccountContent().setIsSigned("1");
                    }
                    // Posted after any successful response, even when there was no login info to
                    // update.
                    EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(true, false));
                }
            }

            @Override
            public void onFailure(RespSign response) {
                activity.showError(response);
            }
        };
    }
}
