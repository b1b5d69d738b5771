/*
 * Binds buy-side business-opportunity rows and drives a button that first fetches a contact number
 * and then calls it. The button's look comes from sjstatus. A click on a status-1 row sends
 * operation 20 through requestSjOperation, whose reply either updates or removes the row, or goes
 * on to handleOperationResult to offer a call. Calls go through phoneCallPresenter, which holds
 * this adapter as its PermissionCallback, and onPermissionResult dials when the reported
 * permission is CALL_PHONE. Rows change in place on the shared entity and are then redrawn through
 * refreshEntity or dropped through removeObject.
 */
package com.cyderix.b2b.ui.feature.business.adapter;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntitySaleCarBiz;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSJOperation;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view.PermissionView;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;

/**
 * 买车商机适配器
 */
public class BuyCarBizAdapter extends BaseRecyclerAdapter implements PermissionCallback {
    /**
     * Created with this adapter as its callback, so permission results for call requests arrive in
     * onPermissionResult.
     */
    private PermissionView phoneCallPresenter = new PermissionPresenter(this);

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createBuyHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both creation paths build the same holder, so one layout serves every view type.
        return createBuyHolder(parent, viewType);
    }

    public BuyCarBizAdapter(Context context) {
        super(context);
    }

    public BuyCarBizViewHolder createBuyHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_buy_car_biz, parent, false);
        return new BuyCarBizViewHolder(view);
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permmision, String phone) {
        // Only the call-phone permission leads to dialing; any other permission name is ignored.
        if (Manifest.permission.CALL_PHONE.equals(permmision)) {
            CommonUtils.callPhone(activity, phone);
        }
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        BuyCarBizViewHolder viewHolder = (BuyCarBizViewHolder) holder;
        final EntitySaleCarBiz entity = (EntitySaleCarBiz) getItem(position);
        if (entity != null) {
            // The row itself takes no clicks; only the status button reacts.
            viewHolder.itemView.setClickable(false);
            // Out-of-date rows are dimmed to 60% opacity, show the out-of-date marker and blank
            // the time text below.
            viewHolder.itemView.setAlpha(entity.isOutDate() ? 0.6f : 1.0f);
            viewHolder.nameView.setText(String.format("%s：%s", entity.getName(), entity.getPhone()));
            viewHolder.cityView.setText(entity.getArea());
            viewHolder.carTitleView.setText(entity.getCarname());
            viewHolder.carInfoView.setText(entity.getTitle1());
            viewHolder.remarkView.setText(String.format("备注：%s", entity.getTitle2()));
            // Hidden when there is no remark, so a row never shows a bare 备注： label.
            viewHolder.remarkView.setVisibility(TextUtils.isEmpty(entity.getTitle2()) ? View.GONE : View.VISIBLE);
            viewHolder.intentView.setText(entity.getSubtype());
            // Every field is set on each bind, including the empty-source case, because holders
            // are reused and would otherwise keep the previous row's text.
            if (!TextUtils.isEmpty(entity.getSource())) {
                viewHolder.sourceView.setText(entity.getSource());
            } else {
                viewHolder.sourceView.setText("");
            }
            viewHolder.outDateLayout.setVisibility(entity.isOutDate() ? View.VISIBLE : View.GONE);
            viewHolder.timeView.setText(entity.isOutDate() ? "" : entity.getTime());
            viewHolder.createTimeView.setText(entity.getCreatedate());
            bindStatusButton(viewHolder, entity, position);
        }
    }

    private void bindStatusButton(BuyCarBizViewHolder holder, final EntitySaleCarBiz entity, final int position) {
        // Only status 2 gets the call style with the phone icon. Any other status shows the
        // outlined style, and -1 tells setLeftIcon to remove an icon left over from a reused
        // holder.
        switch (entity.getSjstatus()) {
            case 2:
                holder.callButton.setText("联系Ta");
                holder.callButton.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
                holder.callButton.setTextColor(activity.getResources().getColor(R.color.white));
                holder.setLeftIcon(activity, holder.callButton, R.mipmap.icon_phone);
                break;
            default:
                holder.callButton.setText("获取线索");
                holder.callButton.setBackgroundResource(R.drawable.rounded_rectangle_white_bg_blue_line);
                holder.callButton.setTextColor(activity.getResources().getColor(R.color.color_2784e2));
                holder.setLeftIcon(activity, holder.callButton, -1);
                break;
        }
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, not bind time, so a status changed by a reply
                // applies on the next tap. Status 1 requests the number with operation 20 and no
                // permission flag; status 2 confirms and calls the stored phone if it has one;
                // other statuses do nothing.
                switch (entity.getSjstatus()) {
                    case 1:
                        requestSjOperation(entity, 20, position, false);
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(entity.getPhone())) {
                            activity.createUntitledConfirmDialog(activity, entity.getPhone(), "呼叫", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    phoneCallPresenter.requestCallPhone(activity, entity.getPhone());
                                }
                            }, null);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * hasPermission true makes a successful result dial at once without the confirm dialog.
     * The row is looked up again by its item when it is updated or removed.
     */
    private void requestSjOperation(final EntitySaleCarBiz entity, final int operationType, final int position, final boolean hasPermission) {
        if (entity != null) {
            activity.showLoadingDialog();
            ReqManager.getInstance().reqSJOperation(entity.getId(), operationType, new HttpCallbacks.ResponseCallback<RespGetSJOperation>() {
                @Override
                public void onSuccess(RespGetSJOperation data) {
                    // The reply is used only when activity.onAccept passes it and it carries a
                    // result.
                    if (activity.onAccept(data)) {
                        if (data.getResult() != null) {
                            // Result status 1 goes on to handleOperationResult; any other status
                            // shows the server message and copies the returned sjstatus onto the
                            // row.
                            if (data.getResult().getStatus() == 1) {
                                handleOperationResult(data, operationType, hasPermission, entity, position);
                            } else {
                                ToastUtils.show(activity, data.getResult().getMsg());
                                //更新状态
                                entity.setSjstatus(data.getResult().getSjstatus());
                                // Returned sjstatus 3 or 5 drops the row, 2 also sets the 刚刚已处理
                                // time, and any other value only redraws the row with its new
                                // status.
                                if (
                                        data.getResult().getSjstatus() == 3 ||
                                                data.getResult().getSjstatus() == 5
                                        ) {
                                    removeObject(entity);
                                } else if (data.getResult().getSjstatus() == 2) {
                                    entity.setTime("刚刚已处理");
                                    refreshEntity(entity);
                                } else {
                                    refreshEntity(entity);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(RespGetSJOperation data) {
                    activity.onReject(data);
                }
            });
        }
    }

    private void handleOperationResult(RespGetSJOperation data, final int operationType, final boolean hasPermission, final EntitySaleCarBiz entity, final int position) {
        // Operation 20 offers a call with the returned number; operation 30 only removes the row.
        if (operationType == 20) {
            final String phone = data.getResult().getPhone();
            final boolean is400 = data.getResult().is400Phone();
            final long startTime = System.currentTimeMillis();
            String time400 = data.getResult().getTime400();
            int delayTime = 0;
            // time400 is in seconds and becomes milliseconds, so "30" gives 30000; a missing or
            // non-numeric value is caught and leaves the delay at 0.
            try {
                delayTime = Integer.parseInt(time400);
                delayTime *= 1000; //转换为毫秒
            } catch (Exception e) {
                e.printStackTrace();
            }
            final int delay = delayTime;
            //是否有电话号码
            if (hasPermission && !TextUtils.isEmpty(phone)) {
                phoneCallPresenter.requestCallPhone(activity, phone);
            } else {
                //提示是否拨打电话,400号码使用专门的提示文案
                String prompt = is400 ? String.format(activity.getResources().getString(R.string.phone400hint), phone)
                        : phone;
                //电话有效则显示拨打提示框
                if (!TextUtils.isEmpty(phone)) {
                    activity.createUntitledConfirmDialog(activity, prompt, "呼叫", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //400号码且超过等待时间,则带上权限标识再次发起请求
                            if (is400 && System.currentTimeMillis() - startTime > delay) {
                                // 修改hasPermission为true,再次发起请求
                                requestSjOperation(entity, operationType, position, true);
                            } else {
                                phoneCallPresenter.requestCallPhone(activity, phone);
                                // For an ordinary number, the row becomes status 2 with the new
                                // phone, sjothertype 0 and the 刚刚已处理 time, so the button takes the
                                // call style when redrawn.
                                if (!is400) { //手机号,更改状态,并刷新
                                    //更新状态
                                    entity.setSjstatus(2);
                                    entity.setPhone(phone);
                                    entity.setSjothertype(0);
                                    entity.setTime("刚刚已处理");
                                    refreshEntity(entity);
                                }
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!is400) { //400询问是否拨打电话,点击取消,不回调
                                //更新状态
                                entity.setSjstatus(2);
                                entity.setPhone(phone);
                                entity.setSjothertype(0);
                                entity.setTime("刚刚已处理");
                                refreshEntity(entity);
                            }
                        }
                    });
                } else {
                    // A successful reply with no number leaves the row unchanged and only shows
                    // this message.
                    ToastUtils.show(activity, "联系电话获取失败");
                }
            }
        } else if (operationType == 30) {
            removeObject(entity);
        }

    }

    private void refreshEntity(EntitySaleCarBiz entity) {
        // A negative index, meaning the entity is no longer in the list, skips the redraw.
        int index = indexOfItem(entity);
        if (index >= 0) {
            setItem(entity, index);
        }
    }

    public static class BuyCarBizViewHolder extends RecyclerViewHolder {
        TextView nameView;
        TextView cityView;
        TextView carTitleView; //车名
        TextView carInfoView; //车型信息
        TextView remarkView;
        TextView intentView;
        TextView sourceView; //来源
        TextView timeView;
        TextView callButton;
        LinearLayout outDateLayout;
        private TextView createTimeView;

        public BuyCarBizViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_name);
            cityView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_city);
            carTitleView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_car_title);
            carInfoView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_car_info);
            remarkView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_remark);
            intentView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_intent);
            sourceView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_source);
            timeView = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_time);
            callButton = (TextView) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_tv_call_phone);
            outDateLayout = (LinearLayout) ViewFinder.findView(itemView, R.id.item_rv_buy_biz_iv_out_date);
            createTimeView = (TextView) ViewFinder.findView(itemView, R.id.tv_buy_biz_create_time);
        }

        private void setLeftIcon(Context context, TextView view, int iconRes) {
            // setCompoundDrawables needs explicit bounds, so they are set from the drawable's
            // minimum size before it is attached, with 3dp between the icon and the text.
            if (iconRes > -1) {
                Drawable drawable= context.getResources().getDrawable(iconRes);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                view.setCompoundDrawables(drawable,null,null,null);
                view.setCompoundDrawablePadding(DensityUtil.dip2px(context,3));
            } else {
                view.setCompoundDrawables(null,null,null,null);
            }
        }
    }

}
