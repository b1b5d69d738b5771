/*
 * Lists marketing activities, each row showing a title, a date range and a hidden row of
 * operations. Tapping a row or its share button opens a preview in WebViewActivity. The arrow
 * toggles the operations row and hides the one opened before, through lastOpenLayout. The
 * operations either delete the activity after a confirm dialog and a server call, or open its car
 * list or its introduction editor. onCreateViewHolder and onBindViewHolder route to createHolder
 * and bindItem, so the base adapter's path and RecyclerView's path build and bind rows the same
 * way.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityActivity;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.tool.market.ActivityCarList;
import com.cyderix.b2b.ui.feature.tool.market.ActivityIntroduce;
import com.cyderix.b2b.ui.widget.CustomCellView2;
import com.cyderix.commonlib.net.HttpCallbacks;

/**
 * 活动列表Adapter
 */
public class ActivityListAdapter extends BaseRecyclerAdapter {
    public ActivityListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int itemType) {
        ActivityListAdapter.ActivityViewHolder viewHolder = createHolder(parent, itemType);
        return viewHolder;
    }

    public ActivityViewHolder createHolder(ViewGroup parent, int itemType) {
        super.createItemHolder(parent, itemType);
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_lv_activity, parent, false);
        ActivityListAdapter.ActivityViewHolder viewHolder = new ActivityViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        final ActivityViewHolder activityHolder = (ActivityViewHolder)holder;
        final EntityActivity entity = (EntityActivity)getItem(position);
        // A null item leaves the row without new text or listeners.
        if(entity != null) {
            activityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras for WebViewActivity carry the preview URL as the page parameter, the
                    // content and dniid as extra parameters, and the title and share URL for
                    // sharing.
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("redirect_type", "redirect_activity");
                    bundle.putString("selected_sub_page_state", "活动预览");
                    bundle.putString("selected_sub_page_share_title", entity.getTitle());
                    bundle.putString("selected_sub_page_share_url", entity.getShareurl());
                    bundle.putString("selected_sub_page_param", entity.getPreviewurl());
                    bundle.putString("selected_sub_page_param2", entity.getContent());
                    bundle.putString("selected_sub_page_param4", entity.getDniid());
                    data.putExtras(bundle);
                    data.setClass(activity, WebViewActivity.class);
                    activity.startActivity(data);
                }
            });
            // Each bind starts with the operations row closed, since holders are reused across
            // positions.
            activityHolder.operationLayout.setVisibility(View.GONE);
            activityHolder.infoView.setTitle(entity.getTitle());
            // Joins start and end time with a tilde, so start S and end E show as S~E.
            activityHolder.infoView.setSubTitle(String.format("%s~%s", entity.getStarttime(), entity.getEndtime()));
            activityHolder.infoView.setOnArrowClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expects the list to be an XRecyclerView whose manager is a
                    // LinearLayoutManager or a subclass of it; otherwise the casts throw.
                    final XRecyclerView parent = (XRecyclerView)activityHolder.itemView.getParent();
                    LinearLayoutManager layoutMgr = (LinearLayoutManager)parent.getLayoutManager();
                    // Another row's open operations are hidden first, so opening one row closes
                    // the previous one.
                    if(activityHolder.operationLayout != lastOpenLayout && lastOpenLayout != null) {
                        lastOpenLayout.setVisibility(View.GONE);
                    }
                    // Shows the operations row when it is hidden and hides it otherwise,
                    // remembering it only when it opens.
                    boolean toShowLayout = activityHolder.operationLayout.getVisibility() != View.VISIBLE;
                    if(toShowLayout) {
                        lastOpenLayout = activityHolder.operationLayout;
                    }
                    activityHolder.operationLayout.setVisibility(toShowLayout ? View.VISIBLE : View.GONE);
                    // Fires only when the tapped item's position is one less than the last visible
                    // layout position, as with item 8 and last visible 9; the scroll to 10 is
                    // posted so it runs after the visibility change is laid out.
                    final int lastVisible = layoutMgr.findLastVisibleItemPosition();
                    if(lastVisible - 1 == position) {
                        parent.post(new Runnable() {
                            @Override
                            public void run() {
                                parent.scrollToPosition(lastVisible + 1);
                            }
                        });
                    }
                }
            });
            bindButtons(activityHolder, entity, position);
        }
    }

    /**
     * Each listener captures the entity and position of this bind; rebinding a recycled holder
     * replaces them with the new row's values.
     */
    private void bindButtons(final ActivityViewHolder activityHolder, final EntityActivity entity, final int position) {
        activityHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteActivity(entity.getDniid(), position);
            }
        });
        activityHolder.selectCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCarList.start(activity, entity);
            }
        });
        activityHolder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityIntroduce.start(activity, entity);
            }
        });
        activityHolder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("redirect_type", "redirect_activity");
                bundle.putString("selected_sub_page_state", "活动预览");
                bundle.putString("selected_sub_page_share_title", entity.getTitle());
                bundle.putString("selected_sub_page_share_url", entity.getShareurl());
                bundle.putString("selected_sub_page_param", entity.getPreviewurl());
                bundle.putString("selected_sub_page_param2", entity.getContent());
                bundle.putString("selected_sub_page_param4", entity.getDniid());
                data.putExtras(bundle);
                data.setClass(activity, WebViewActivity.class);
                activity.startActivity(data);
            }
        });
    }
    /**
     * Nothing is deleted until the user confirms. It then shows a loading dialog, calls
     * reqDeleteNews with the dniid, and removes the row at position only when onAccept accepts the
     * response; failures go to onReject.
     */
    private void deleteActivity(final String dniid, final int position) {
        activity.showAlertDual(activity, "确定删除该活动", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showLoadingDialog();
                ReqManager.getInstance().reqDeleteNews(dniid, new HttpCallbacks.ResponseCallback<EntityBase>() {
                    @Override
                    public void onSuccess(EntityBase data) {
                        if(activity.onAccept(data)) {
                            ActivityListAdapter.this.removeItem(position);
                        }
                    }

                    @Override
                    public void onFailure(EntityBase error) {
                        activity.onReject(error);
                    }
                });
            }
        }, null);
    }

    /**
     * Finds every row view once at creation, so bindItem and bindButtons only read fields.
     */
    public static class ActivityViewHolder extends RecyclerViewHolder {
        CustomCellView2 infoView;
        ViewGroup operationLayout;
        TextView deleteView;
        TextView selectCarView;
        TextView editView;
        TextView shareView;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            infoView = ViewFinder.findView(itemView, R.id.item_act_ccv_info);
            operationLayout = ViewFinder.findView(itemView, R.id.item_act_layout_ope);
            deleteView = ViewFinder.findView(itemView, R.id.item_act_tv_del);
            selectCarView = ViewFinder.findView(itemView, R.id.item_act_tv_sel_car);
            editView = ViewFinder.findView(itemView, R.id.item_act_tv_edit);
            shareView = ViewFinder.findView(itemView, R.id.item_act_tv_share);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder)holder, position);
    }

    /**
     * Operations row last opened by an arrow tap. It is shared by all rows so that opening one can
     * close the previous one, and it stays set after that row is closed again.
     */
    private ViewGroup lastOpenLayout;
}
