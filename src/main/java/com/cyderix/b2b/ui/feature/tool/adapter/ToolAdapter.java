/*
 * Shows a list of tool entries, each with an icon and title, and opens a different screen
 * depending on which position is tapped. createItemHolder inflates the row layout. bindItem fills
 * the icon and title from the EntityTool at that position and attaches a click listener keyed by
 * position, not by the item's content. Each tap reports an analytics event whose id is chosen in
 * the switch. Position 1 goes through an asynchronous market-state request instead, and its shared
 * callback decides between a confirm dialog and the marketing screen.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.EntityTool;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetMicoMarketResult;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.publish.PublishCarActivity;
import com.cyderix.b2b.ui.feature.tool.BunchingActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordActivity;
import com.cyderix.b2b.ui.feature.tool.market.MicroMarketingActivity;
import com.cyderix.b2b.ui.feature.tool.statistics.CarStatisticsDataActivity;
import com.cyderix.b2b.ui.feature.tool.valuation.ValuationActivity;
import com.cyderix.commonlib.net.HttpCallbacks;

/**
 * <p/>
 * 工具适配器
 */
public class ToolAdapter extends BaseRecyclerAdapter {

    public ToolAdapter(Context context) {
        super(context);
    }

    /**
     * Caches the row views so binding does not look them up again; itemLayout is the whole row and
     * gets the click listener, while newTips is looked up but never touched by bindItem.
     */
    public static class ToolViewHolder extends RecyclerViewHolder {

        RelativeLayout itemLayout;
        ImageView icon, newTips;
        TextView title;

        public ToolViewHolder(View itemView) {
            super(itemView);
            itemLayout = ViewFinder.findView(itemView, R.id.lin_tool_item_layout);
            icon = ViewFinder.findView(itemView, R.id.iv_tool_icon);
            title = ViewFinder.findView(itemView, R.id.tv_tool_title);
            newTips = ViewFinder.findView(itemView, R.id.iv_tool_new_tips);
        }
    }

    /**
     * The base implementation runs first and its return value is discarded; the row is inflated
     * with attachToRoot false so the parent attaches it itself.
     */
    @Override
    public ToolViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_tool, parent, false);
        ToolViewHolder holder = new ToolViewHolder(view);
        return holder;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        final ToolViewHolder myHolder = (ToolViewHolder) holder;
        final EntityTool tool = (EntityTool) getItem(position);
        // A null item leaves a recycled holder's previous icon and title in place, but the click
        // listener below is still rebound.
        if (tool != null) {
            myHolder.icon.setImageResource(tool.getPicture());
            myHolder.title.setText(tool.getTitle());
        }

        // The listener captures the bind-time position, so the screen opened depends on the row's
        // slot in the list, not on which EntityTool it shows; reordering the items changes what
        // each tap does.
        bindClickListener(myHolder, position);
    }

    private void bindClickListener(final ToolViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                String pageId = "";
                // Each case sets the analytics id before navigating; for positions above 5, pageId
                // stays the empty string, which is still reported below.
                switch (position) {
                    case 0:
                        pageId = "3_1";
                        BunchingActivity.start(activity);
                        break;
                    case 1:
                        pageId = "3_2";
                        // No navigation happens here; marketCallback chooses the destination once
                        // the server answers.
                        requestMarketState();
                        break;
                    case 2:
                        pageId = "3_3";
                        KeepFitRecordActivity.start(activity);
                        break;
                    case 3:
                        pageId = "3_4";
                        intent = new Intent(activity, ValuationActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        pageId = "3_5";
                        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                        // The login info or its account content may be null, and the URL may be
                        // empty; in any of these cases nothing opens, yet the event for this
                        // position is still reported.
                        if (entityLoginInfo != null && entityLoginInfo.getAccountContent() != null) {
                            String peccancyUrl = entityLoginInfo.getAccountContent().getPeccancyUrl();
                            if (!TextUtils.isEmpty(peccancyUrl)) {
                                // WebViewActivity receives a fixed page title and peccancyUrl
                                // through the two bundle extras.
                                intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("selected_sub_page_state", "违章查询");
                                bundle.putString("selected_sub_page_param", peccancyUrl);
                                intent.putExtras(bundle);
                                intent.setClass(activity, WebViewActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                        break;
                    case 5:
                        // 车辆统计
                        pageId = "3_6";
                        CarStatisticsDataActivity.start(activity);
                    default:
                        break;
                }
                // Runs on every tap after the navigation call has been issued, so the event is
                // sent even when case 4 opened nothing or case 1 is still waiting on its request.
                EventReporter.onEvent(activity, pageId);
            }
        });
    }

    /**
     * Does nothing when the adapter has no activity; otherwise the loading dialog is shown before
     * the request is sent.
     */
    private void requestMarketState() {
        if (activity != null) {
            activity.showLoadingDialog();
            ReqManager.getInstance().reqGetMicroMarketState(marketCallback, null);
        }
    }

    /**
     * A single callback instance is shared by every market-state request from this adapter, and it
     * reads activity when the response arrives, not when the request was made.
     */
    private final HttpCallbacks.ResponseCallback<RespGetMicoMarketResult> marketCallback = new HttpCallbacks.ResponseCallback<RespGetMicoMarketResult>() {

        @Override
        public void onSuccess(RespGetMicoMarketResult result) {
            // The activity can be gone by the time the response arrives, so this check guards the
            // UI calls below.
            if (activity == null) {
                return;
            }
            //请求成功回调
            if (!activity.onAccept(result)) {
                return;
            }
            // A null result object falls through to the else branch. Example: a count of 0 shows a
            // confirm dialog with the server's message, where the left button's listener does
            // nothing and the right button opens PublishCarActivity; a count of 3, or a null
            // result, opens MicroMarketingActivity.
            if (result.getResult() != null && result.getResult().getCount() <= 0) {
                activity.createUntitledConfirmDialog(activity, result.getResult().getMessage(), "知道了", "去发车", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Do nothing
                    }

                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 去发车
                        PublishCarActivity.start(activity, null, "5", true);
                    }
                });
            } else {
                activity.startActivity(new Intent(activity, MicroMarketingActivity.class));
            }
        }

        // Hands the failed result to the activity's onReject.
        @Override
        public void onFailure(RespGetMicoMarketResult result) {
            //出错回调
            activity.onReject(result);
        }
    };
}
