/*
 * Binds sales leads (EntitySaleCarBiz) into RecyclerView rows and drives each row's buttons, which
 * fetch, refresh and dial a lead's contact number. bindItem fills a SaleCarBizHolder from the
 * item. bindCallButton then styles the call button by the lead's status and routes taps to
 * requestSjOperation. requestSjOperation sends an operation type to ReqManager and, on success,
 * either edits the listed entity in place and redraws its row through refreshBiz, or removes it.
 * The listed entity is therefore the state shared between binding and responses. Every dial
 * request goes through the permission presenter, and onPermissionResult places the call.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntitySaleCarBiz;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSJOperation;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view.PermissionView;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;

public class SaleCarBizAdapter extends BaseRecyclerAdapter implements PermissionCallback {
    /**
     * Created with this adapter as its PermissionCallback. Every dial request in this class goes
     * through requestCallPhone here, and only onPermissionResult calls CommonUtils.callPhone.
     */
    private PermissionView callPresenter = new PermissionPresenter(this);

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Both holder-creation entry points route to inflateHolder, so bindItem can always cast to
        // SaleCarBizHolder.
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Delegates to bindItem; the cast relies on every holder having come from inflateHolder.
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public SaleCarBizAdapter(Context context) {
        super(context);
    }


    /**
     * Inflates the row without attaching it to the parent, so the RecyclerView adds it itself. The
     * viewType argument does not select a layout, so every row shares item_rv_sale_car_biz.
     */
    public SaleCarBizHolder inflateHolder(ViewGroup group, int i) {
        super.createItemHolder(group, i);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_sale_car_biz, group, false);
        SaleCarBizHolder holder =new SaleCarBizHolder(view);
        return holder;
    }

    /**
     * Looks up each view of a lead row once at creation, so rebinding a recycled row only sets
     * values.
     */
    public static class SaleCarBizHolder extends RecyclerViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView cityView;

        TextView carTitleView;
        ImageView carPicView;
        RelativeLayout carInfoLayout;
        TextView carInfoView;

        TextView intentView;
        TextView isOwnView;
        TextView timeView;

        TextView sourceView;
        TextView isYouxuanView;
        TextView refreshView;
        TextView callPhoneButton;
        LinearLayout outDateLayout;

        TextView createTimeView;

        public SaleCarBizHolder(View view) {
            super(view);
            nameView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_name);
            phoneView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_phone);
            refreshView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_refresh);

            cityView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_city);

            carTitleView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_car_title);
            carPicView = ViewFinder.findView(view, R.id.item_rv_sale_biz_iv_car_pic);
            carInfoLayout = (RelativeLayout) ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_car_info_layout);
            carInfoView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_car_info);

            intentView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_intent);
            isOwnView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_is_own);
            timeView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_time);

            sourceView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_source);
            isYouxuanView = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_is_youxuan);

            callPhoneButton = ViewFinder.findView(view, R.id.item_rv_sale_biz_tv_call_phone);
            outDateLayout = (LinearLayout)ViewFinder.findView(view, R.id.item_rv_sale_biz_iv_out_date);

            createTimeView = (TextView) ViewFinder.findView(view,R.id.tv_sale_biz_create_time);
        }

        /**
         * 设置左边的图标
         */
        public void setLeftDrawable(Context context, TextView textView, int resId) {
            // A negative resId such as -1 clears the left icon, which lets a recycled button drop
            // the phone icon left by an earlier status-2 binding.
            if (resId > -1) {
                Drawable drawable = context.getResources().getDrawable(resId);
                Drawable UnDrawable = context.getResources().getDrawable(resId);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                // Leaves a 3 dp gap between icon and text, converted to pixels for the screen
                // density.
                textView.setCompoundDrawablePadding(DensityUtil.dip2px(context, 3));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        // Reads fields from the entity at this adapter position. A null item skips all binding, so
        // the row keeps whatever an earlier binding left in it.
        super.bindItem(holder, position);
        final SaleCarBizHolder h = (SaleCarBizHolder) holder;

        final EntitySaleCarBiz biz = (EntitySaleCarBiz) getItem(position);

        if (biz != null) {
            h.refreshView.setVisibility("1".equals(biz.getIsrefresh()) ? View.VISIBLE : View.GONE);
            // Outdated leads stay in the list but are dimmed to 60% opacity and made
            // non-clickable; further down, their time text is blanked and the out-date badge is
            // shown.
            h.itemView.setClickable(!biz.isOutDate());
            h.itemView.setAlpha(biz.isOutDate() ? 0.6f : 1.0f);
            h.nameView.setText(String.format("%s：", biz.getName()));
            h.phoneView.setText(biz.getPhone());
            h.cityView.setText(biz.getArea());
            h.carTitleView.setText(biz.getCarname());
            h.createTimeView.setText(biz.getCreatedate());

            // With a picture, the info block gets a 60 dp minimum height to fit the image. Without
            // one, both image and info text are hidden and the minimum drops to 0, so the block
            // collapses.
            if (!TextUtils.isEmpty(biz.getCarpic())) {
                GlideImageLoader.getInstance().loadDefaultImage(biz.getCarpic(), h.carPicView);
                h.carPicView.setVisibility(View.VISIBLE);
                h.carInfoView.setVisibility(View.VISIBLE);
                h.carInfoView.setText(biz.getTitle1());
                h.carInfoLayout.setMinimumHeight(DensityUtil.dip2px(activity, 60));
            } else {
                h.carPicView.setVisibility(View.GONE);
                h.carInfoView.setVisibility(View.GONE);
                h.carInfoLayout.setMinimumHeight(DensityUtil.dip2px(activity, 0));
            }

            h.intentView.setText(biz.getSubtype());
            // Flags arrive as strings, and only the exact value "1" shows the badge; null, empty
            // or any other value hides it.
            h.isOwnView.setVisibility("1".equals(biz.getIspublicfrom()) ? View.VISIBLE : View.GONE);
            h.isYouxuanView.setVisibility("1".equals(biz.getIsyouxuan()) ? View.VISIBLE : View.GONE);

            // Text is set only for a non-empty source, and the next line hides the view otherwise,
            // so stale text from a recycled row never shows.
            if (!TextUtils.isEmpty(biz.getSource())) {
                h.sourceView.setText(biz.getSource());
            }
            h.sourceView.setVisibility(TextUtils.isEmpty(biz.getSource()) ? View.GONE : View.VISIBLE);
            // Time shows only when the lead is neither refreshable nor outdated. For example,
            // isrefresh "1" shows the refresh button and leaves the time empty.
            h.timeView.setText(!"1".equals(biz.getIsrefresh()) && !biz.isOutDate() ? biz.getTime() : "");
            h.outDateLayout.setVisibility(biz.isOutDate() ? View.VISIBLE : View.GONE);
            // is400call equal to "1" makes a tap on an unhandled lead send operation type 240
            // instead of 20.
            bindCallButton(h, biz, position, "1".equals(biz.getIs400call()));
        }
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String phoneNum) {
        // Only a CALL_PHONE result dials; any other permission string is ignored.
        if (Manifest.permission.CALL_PHONE.equals(permission)) {
            CommonUtils.callPhone(activity, phoneNum);
        }
    }

    /**
     * Styles the button from the status at bind time, but the click handler reads the status again
     * at tap time. An entity already edited by a response therefore acts on its new status. The
     * forceCall argument here only picks the operation type for a status-1 tap.
     */
    public void bindCallButton(final SaleCarBizHolder h, final EntitySaleCarBiz biz, final int position, final boolean forceCall) {
        if (!TextUtils.isEmpty(biz.getMark())) {
        }
        //处理拨打电话按钮

        switch (biz.getSjstatus()) {
            // Status 1, and any status other than 2, gets the outlined blue style with no icon.
            case 1:     //未处理
            default:
                h.callPhoneButton.setText("获取线索");
                h.callPhoneButton.setBackgroundResource(R.drawable.rounded_rectangle_white_bg_blue_line);
                h.callPhoneButton.setTextColor(activity.getResources().getColor(R.color.color_2784e2));
                h.setLeftDrawable(activity, h.callPhoneButton, -1);
                break;
            // Handled leads get the filled blue style with a phone icon.
            case 2:     //已处理
                h.callPhoneButton.setText("联系Ta");
                h.callPhoneButton.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
                h.callPhoneButton.setTextColor(activity.getResources().getColor(R.color.white));
                h.setLeftDrawable(activity, h.callPhoneButton, R.mipmap.icon_phone);
                break;
        }
        h.callPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses other than 1 and 2 do nothing on tap, even though they show the
                // status-1 label.
                switch (biz.getSjstatus()) {
                    case 1:
                        // The request's own forceCall flag is false here, so a successful fetch
                        // shows a confirm dialog rather than dialing at once.
                        requestSjOperation(biz, forceCall ? 240 : 20, position, false, h);
                        break;
                    case 2:
                        // A handled lead already holds its number, so the number is only confirmed
                        // in a dialog and dialed with no new request. With an empty phone the tap
                        // does nothing.
                        if (!TextUtils.isEmpty(biz.getPhone())) {
                            activity.showSimpleDialog(biz.getPhone(), "呼叫", "取消", new DialogClickListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    callPresenter.requestCallPhone(activity, biz.getPhone());

                                }
                            }, null, true);
                        }
                        break;
                }
            }
        });
        /**刷新商机*/
        h.refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 21 asks the server for the lead's current status; the type-21 branch of the
                // response handler then updates or removes the row.
                requestSjOperation(biz, 21, position, false, h);
            }
        });
    }

    /**
     * Sends one operation of the given type for a lead and applies the result. forceCall is true
     * only on the retries made from the confirm dialogs below, after a 400 number's window has
     * passed; a successful retry dials at once instead of asking again. A null lead sends nothing.
     */
    private void requestSjOperation(final EntitySaleCarBiz biz, final int type, final int position, final boolean forceCall, final SaleCarBizHolder h) {
        if (biz != null) {
            activity.showLoadingDialog();
            ReqManager.getInstance().reqSJOperation(biz.getId(), type, new HttpCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(Object resp) {
                    handleResult((RespGetSJOperation) resp);
                }

                @Override
                public void onFailure(Object resp) {
                    rejectResponse((RespGetSJOperation) resp);
                }

                public void handleResult(RespGetSJOperation resp) {
                    // Nothing is applied when the activity refuses the response or the result body
                    // is null. Result status 1 is success; any other value goes to the error
                    // branch.
                    if (activity.onAccept(resp) && resp.getResult() != null) {
                        if (resp.getResult().getStatus() == 1) {    //成功
                            if (type == 20) { //获取线索
                                final String phoneNum = resp.getResult().getPhone();
                                final boolean is400Phone = resp.getResult().is400Phone();

                                // Marks the start of the window in which the fetched 400 number
                                // counts as usable; the dialog compares it with the moment the
                                // user taps 呼叫.
                                final long currentTimeMillis = System.currentTimeMillis();

                                final String time400 = resp.getResult().getTime400();
                                int count = 0;

                                // time400 is in seconds and is converted to milliseconds, so "30"
                                // gives 30000. A missing or non-numeric value leaves 0, so for a
                                // 400 number any tap more than 0 ms later counts as expired.
                                try {
                                    count = Integer.parseInt(time400) * 1000;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                final int timeC = count;
                                // On a forced retry with a non-empty number, dialing starts
                                // immediately and the lead's local fields are left as they are.
                                if (forceCall && !TextUtils.isEmpty(phoneNum)) {   //强制拨打电话
                                    callPresenter.requestCallPhone(activity, phoneNum);
                                } else {
                                    // The new refresh flag is stored and the row redrawn before
                                    // the dialog opens, so the refresh button and time text update
                                    // even if the user cancels.
                                    biz.setIsrefresh(resp.getResult().getIsrefresh());
                                    refreshBiz(biz);
                                    // A 400 number is wrapped in the phone400hint string; a direct
                                    // number is shown as is.
                                    String message = is400Phone ? String.format(activity.getResources().getString(R.string.phone400hint), phoneNum) : phoneNum;
                                    if (!TextUtils.isEmpty(phoneNum)) {
                                        activity.showSimpleDialog(message, "呼叫", "取消", new DialogClickListener() {
                                            @Override
                                            public void onClick(ConfirmDialog dialog) {
                                                // Suppose time400 is "30" and the tap comes at 31 s:
                                                // the window has passed, so the same type is
                                                // requested again with forceCall true and the fresh
                                                // number is dialed without another dialog. Otherwise
                                                // the shown number is dialed.
                                                if (is400Phone && System.currentTimeMillis() - currentTimeMillis > timeC) {
                                                    requestSjOperation(biz, type, position, true, h);
                                                } else {
                                                    callPresenter.requestCallPhone(activity, phoneNum);
                                                    // Only a direct number marks the lead handled
                                                    // locally, with status 2, the fetched phone and the
                                                    // 刚刚已处理 time, so the redrawn button takes the call
                                                    // style.
                                                    if (!is400Phone) {
                                                        biz.setSjstatus(2);
                                                        biz.setPhone(phoneNum);
                                                        biz.setSjothertype(0);
                                                        biz.setTime("刚刚已处理");
                                                        refreshBiz(biz);
                                                    }
                                                }
                                            }
                                        }, new DialogClickListener() {
                                            @Override
                                            public void onClick(ConfirmDialog dialog) {
                                                // Cancelling also marks a direct-number lead handled
                                                // with the fetched phone, so the row still switches
                                                // to the call style. A 400-number lead stays
                                                // unhandled.
                                                if (!is400Phone) {
                                                    biz.setSjstatus(2);
                                                    biz.setPhone(phoneNum);
                                                    biz.setSjothertype(0);
                                                    biz.setTime("刚刚已处理");
                                                    refreshBiz(biz);
                                                }
                                            }
                                        }, true);
                                    } else {
                                        // An empty number only shows a failure toast; apart from
                                        // the refresh flag stored above, the lead is unchanged.
                                        ToastUtils.showToast(activity, "联系电话获取失败");
                                    }
                                }
                            } else if (type == 30) {    //删除
                                // Type 30 drops the lead from the list.
                                removeObject(biz);
                            } else if (type == 240) {
                                // Type 240 follows the same timing and forced-dial rules as type
                                // 20, but it uses an untitled confirm dialog with no cancel
                                // action. It never changes the lead's local status or refresh
                                // flag.
                                final long currentTimeMillis = System.currentTimeMillis();
                                final String time400 = resp.getResult().getTime400();
                                final String phoneNum = resp.getResult().getPhone();

                                int count = 0;
                                try {
                                    count = Integer.parseInt(time400) * 1000;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                final int timeC = count;
                                if (forceCall && !TextUtils.isEmpty(phoneNum)) {   //强制拨打电话
                                    callPresenter.requestCallPhone(activity, phoneNum);
                                } else {//展示对话框
                                    final boolean is400Phone = resp.getResult().is400Phone();
                                    String message = is400Phone ? String.format(activity.getResources().getString(R.string.phone400hint), phoneNum) : phoneNum;
                                    if (!TextUtils.isEmpty(phoneNum)) {
                                        activity.createUntitledConfirmDialog(activity
                                                , message, "呼叫", "取消"
                                                , new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (is400Phone && System.currentTimeMillis() - currentTimeMillis > timeC) {
                                                            requestSjOperation(biz, type, position, true, h);
                                                        } else {
                                                            callPresenter.requestCallPhone(activity, phoneNum);
                                                        }
                                                    }
                                                }, null
                                        );
                                    } else {
                                        ToastUtils.showToast(activity, "联系电话获取失败");
                                    }
                                }
                            } else if (type == 21) {
                                // For type 21, the reported status decides the row. Status 2 marks
                                // it handled with the returned phone; 4 stores status 4 and hides
                                // the refresh button; 5 removes it with a toast; 1 and 3 leave it
                                // unchanged.
                                switch (resp.getResult().getSjstatus()) {
                                    case 1:
                                        break;
                                    case 2:
                                        biz.setSjstatus(2);
                                        biz.setIsrefresh("0");
                                        biz.setTime("刚刚已处理");
                                        biz.setPhone(resp.getResult().getPhone());
                                        refreshBiz(biz);
                                        break;
                                    case 3:
                                        break;
                                    case 4:
                                        biz.setSjstatus(4);
                                        biz.setIsrefresh("0");
                                        refreshBiz(biz);
                                        break;
                                    case 5:
                                        //如果返回产数是5  则删除该条数据
                                        removeObject(biz);
                                        ToastUtils.showToast(activity, "该商机已被抢");
                                        break;
                                }
                            }

                        } else {    //发生了错误
                            if (!TextUtils.isEmpty(resp.getResult().getMsg())) {
                                ToastUtils.showToast(activity, resp.getResult().getMsg());
                            }
                            // After any server message is shown, types other than 240 copy the
                            // reported status into the lead. Status 3 or 5 then removes the row,
                            // and any other status redraws it; status 2 also takes the returned
                            // phone and the 刚刚已处理 time.
                            if (type != 240) {
                                biz.setSjstatus(resp.getResult().getSjstatus());
                                if (resp.getResult().getSjstatus() == 3 || resp.getResult().getSjstatus() == 5) {
                                    removeObject(biz);
                                    //如果返回是3或5 则删除
                                } else {
                                    /*其他情况，包括“已处理”*/
                                    if (resp.getResult().getSjstatus() == 2) {
                                        biz.setTime("刚刚已处理");
                                        biz.setPhone(resp.getResult().getPhone());
                                    }
                                    refreshBiz(biz);
                                }
                            }
                        }
                    }
                }

                // Failure responses are handed to the activity as they are, and the lead is not
                // modified.
                public void rejectResponse(RespGetSJOperation resp) {
                    activity.onReject(resp);
                }
            });
        }
    }

    /**
     * Redraws the lead's row where it stands now, as rows may have moved since it was bound; a
     * row no longer listed is left alone.
     */
    private void refreshBiz(EntitySaleCarBiz biz) {
        int index = indexOfItem(biz);
        if (index >= 0) {
            setItem(biz, index);
        }
    }

    /**
     * 用id获取到响应的item
     */
    public int indexOfId(String id) {
        // Scans linearly and returns the first position whose lead has this id, skipping null
        // items. A null or empty id, or no match, gives -1.
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < this.getItemCount(); i++) {
                EntitySaleCarBiz entitySaleCarBiz = (EntitySaleCarBiz) getItem(i);
                if (entitySaleCarBiz != null && id.equals(entitySaleCarBiz.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
