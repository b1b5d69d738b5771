/*
 * Renders FundDetailListModel rows in a layout picked by mode, which is set through setMode. Modes
 * 0 and 40 use the fund details list layout, and mode 0 can also show an ErrorLayoutView
 * placeholder row with view type 6006. Any other mode uses the consume layout, which shows time,
 * reason, status, amount and either an order number or, in mode 10, a pay-type icon and balance.
 * setMode should be called before the list creates holders, because each holder keeps only the
 * views for the mode in force when it was built.
 */
package com.cyderix.b2b.ui.feature.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.net.model.FundDetailListModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.commonlib.util.DensityUtil;

public class FundDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Defaults to 0, so an adapter whose setMode is never called uses the mode 0 layout and the
     * placeholder.
     */
    private int mode;
    /**
     * These codes are compared against getTypeDesc in setStatusBackground to pick the status badge
     * background.
     */
    private static final String TYPE_DESC_30 = "30";
    private static final String TYPE_DESC_20 = "20";
    private static final String TYPE_DESC_31 = "31";
    private static final String TYPE_DESC_32 = "32";
    private static final String TYPE_DESC_33 = "33";
    private static final String TYPE_DESC_34 = "34";
    private static final String TYPE_DESC_35 = "35";
    private static final String TYPE_DESC_36 = "36";

    public FundDetailAdapter(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View holder;
        if (mode == 40 || mode == 0) {
            // 6006：空数据占位项
            if (viewType == 6006 && mode == 0) {
                holder = new ErrorLayoutView(activity);
                // The placeholder fills the screen height minus 80*4.8dp, 44dp and the status bar;
                // at density 2 on a 1920px screen with a 50px status bar this is 1920 - 768 - 88 -
                // 50 = 1014px.
                holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.getScreenHeight(activity)-(DensityUtil.dip2px(activity,80*4.8f)+DensityUtil.dip2px(activity,44)+DensityUtil.getStatusBarHeight((Context) activity))));
            } else {
                holder = LayoutInflater.from(activity).inflate(R.layout.item_rv_fund_details_list, parent, false);
            }
        } else {
            holder = LayoutInflater.from(activity).inflate(R.layout.item_rv_fund_detail_list_consume, parent, false);
        }
        // Mode and viewType go to the holder so it binds the views of whichever layout was just
        // inflated.
        return new FundDetailViewHolder(holder, mode, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Only mode 0 has a placeholder type; a null item or any other mode falls back to the base
        // view type.
        if (mode == 0) {
            FundDetailListModel listModel = (FundDetailListModel) getItem(position);
            if (listModel != null)
                return (listModel.isEmptyItem())? 6006 :super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        FundDetailViewHolder detailHolder = (FundDetailViewHolder) holder;
        FundDetailListModel listModel = (FundDetailListModel) getItem(position);
        if (listModel != null) {
            if (mode == 0) {
                // The view type is worked out again here to choose between the placeholder and a
                // normal row.
                if(getItemViewType(position) == 6006){
                    detailHolder.emptyView.showErrorWithButton("暂无数据", R.mipmap.icon_empty, "");
                }else{
                    bindAmount(position, detailHolder, listModel);
                    // A non-numeric typeType other than "-1" is shown as is; otherwise "10" shows
                    // the first fixed label and anything else, "-1" included, the second.
                    detailHolder.moneyView.setText(!CommonUtils.isNumeric(listModel.getTypeType()) && !"-1".equals(listModel.getTypeType())
                            ? listModel.getTypeType() :
                            ("10".equals(listModel.getTypeType()) ? "支付宝" : "其他充值方式"));
                    // A numeric time is taken as milliseconds and formatted to the minute;
                    // anything else is shown unchanged.
                    detailHolder.timeView.setText(CommonUtils.isNumeric(listModel.getTime()) ? DateUtils.formatMillisMinute(listModel.getTime()) : listModel.getTime());
                    // Within this branch mode is 0, so numberView always ends up visible.
                    detailHolder.numberView.setVisibility(40 == mode ? View.GONE : View.VISIBLE);
                }
            } else if (mode == 40) {
                bindAmount(position, detailHolder, listModel);
                // The params take a height of 45 pixels and a weight of 1; each view gets its own
                // params object, and the second adds a 50px left margin.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 45, 1.0f);
                detailHolder.timeView.setLayoutParams(lp);
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 45, 1.0f);
                lp.setMargins(50, 0, 0, 0);
                detailHolder.numberView.setLayoutParams(lp);
                detailHolder.timeView.setText(CommonUtils.isNumeric(listModel.getTime()) ? DateUtils.formatMillisMinute(listModel.getTime()) : listModel.getTime());
                // Mode 40 rows show no payment-method text.
                detailHolder.moneyView.setVisibility(View.GONE);
            } else {
                // This branch covers every mode except 0 and 40, using the consume-layout views.
                detailHolder.consumeTimeView.setText(CommonUtils.isNumeric(listModel.getTime()) ? DateUtils.formatMillisMinute(listModel.getTime()) : listModel.getTime());
                String reason = listModel.getReason();
                // Visibility is set in both cases so a recycled row does not keep the previous
                // row's reason.
                if (!TextUtils.isEmpty(reason)) {
                    detailHolder.reasonView.setVisibility(View.VISIBLE);
                    detailHolder.reasonView.setText(String.format("原因：%s", reason));
                } else {
                    detailHolder.reasonView.setVisibility(View.GONE);
                }
                if (mode == 10) {
                    detailHolder.statusView.setPadding(0, 0, 0, 0);
                    // Looks up the row's typeType among the deposit record types held by the
                    // shared BaseInfoPresenter instance; the loop does not stop early, so the last
                    // matching name wins.
                    if (BaseInfoPresenter.getInstance().getBaseInfo().getDepositRecordTypeType() != null) {
                        for (KeyValueModel keyValueModel : BaseInfoPresenter.getInstance().getBaseInfo().getDepositRecordTypeType()) {
                            if (!TextUtils.isEmpty(listModel.getTypeType()) && listModel.getTypeType().equals(keyValueModel.getValue())) {
                                detailHolder.statusView.setText(keyValueModel.getName());
                            }
                        }
                    }

                    // Starts from the "other" icon; typeType "10" selects the alipay icon and "11"
                    // the wechat icon.
                    int ic = R.mipmap.ic_fund_detail_other;
                    if ("10".equals(listModel.getTypeType())) {
                        ic = R.mipmap.ic_fund_detail_alipay;
                    } else if ("11".equals(listModel.getTypeType())) {
                        ic = R.mipmap.ic_fund_detail_wechat;
                    }
                    detailHolder.payTypeIcon.setBackgroundResource(ic);
                    detailHolder.noView.setText(String.format("保证金余额：%s", listModel.getBalance()));
                } else {
                    // Outside mode 10 the status text gets padding so it reads as a badge over the
                    // background set below.
                    detailHolder.statusView.setPadding(
                            DensityUtil.dip2px(activity, 5),
                            DensityUtil.dip2px(activity, 2),
                            DensityUtil.dip2px(activity, 5),
                            DensityUtil.dip2px(activity, 3));
                    // The text is set before setStatusBackground because type code "20" overwrites
                    // it there.
                    detailHolder.statusView.setText(listModel.getTypeDescValue());
                    setStatusBackground(listModel, detailHolder);
                    if (!TextUtils.isEmpty(listModel.getNo())) {
                        detailHolder.noView.setText(String.format("单号：%s", listModel.getNo()));
                        detailHolder.noView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the row height the same when there is
                        // no order number.
                        detailHolder.noView.setVisibility(View.INVISIBLE);
                    }
                }
                // Color, size and icon visibility depend only on mode, so they are applied after
                // both sub-branches.
                detailHolder.statusView.setTextColor(getColor(mode == 10 ? R.color.color_242527 : R.color.white));
                detailHolder.statusView.setTextSize(mode == 10 ? 15 : 12);
                detailHolder.payTypeIcon.setVisibility(mode == 10 ? View.VISIBLE : View.GONE);
                detailHolder.amountView.setText(listModel.getAmount());
            }
        }
    }

    private void setStatusBackground(FundDetailListModel listModel, FundDetailViewHolder detailHolder) {
        // A switch on a String calls hashCode on it, so a null typeDesc throws
        // NullPointerException here.
        switch (listModel.getTypeDesc()) {
            case TYPE_DESC_30:
                detailHolder.statusView.setBackgroundResource(R.drawable.rounded_rectangle_blue_2784e2);
                break;
            case TYPE_DESC_20:
                detailHolder.statusView.setBackgroundResource(R.drawable.rounded_rectangle_orange_ff9f00);
                // For this code the fixed label replaces the text taken from getTypeDescValue.
                detailHolder.statusView.setText("扣款-竞拍车源");
                break;
            case TYPE_DESC_36:
            case TYPE_DESC_35:
            case TYPE_DESC_33:
                detailHolder.statusView.setBackgroundResource(R.drawable.rounded_rectangle_red_f7634f);
                break;
            case TYPE_DESC_34:
            case TYPE_DESC_32:
            case TYPE_DESC_31:
                detailHolder.statusView.setBackgroundResource(R.drawable.rounded_rectangle_green_12b77f);
                break;
            // Unlisted codes leave the background the view already has.
            default:
                break;
        }
    }

    /**
     * Row 0 is styled as a header: 13sp text, the darker time color, the raw amount and the
     * full-width divider. Later rows use 12sp, the lighter color, the short divider and the amount
     * with a yuan suffix, so an amount of "100" shows "100" in row 0 and "100元" in row 3.
     */
    private void bindAmount(int position, FundDetailViewHolder detailHolder, FundDetailListModel listModel) {
        if (position == 0) {
            detailHolder.numberView.setTextSize(13);
            detailHolder.moneyView.setTextSize(13);
            detailHolder.timeView.setTextSize(13);
            detailHolder.timeView.setTextColor(getColor(R.color.color_4A4A4A));
            detailHolder.numberView.setText(listModel.getAmount());
            detailHolder.lineView.setVisibility(View.VISIBLE);
            detailHolder.shortLineView.setVisibility(View.GONE);
        } else {
            detailHolder.numberView.setTextSize(12);
            detailHolder.moneyView.setTextSize(12);
            detailHolder.timeView.setTextSize(12);
            detailHolder.timeView.setTextColor(getColor(R.color.color_8492a6));
            detailHolder.numberView.setText(String.format("%s元", listModel.getAmount()));
            detailHolder.lineView.setVisibility(View.GONE);
            detailHolder.shortLineView.setVisibility(View.VISIBLE);
        }
    }

    public static class FundDetailViewHolder extends RecyclerViewHolder {
        private TextView numberView, moneyView, timeView, amountView, statusView, noView, reasonView, consumeTimeView;
        private View lineView, shortLineView;
        private ImageView payTypeIcon;
        private ErrorLayoutView emptyView;

        public FundDetailViewHolder(View itemView, int mode, int viewType) {
            super(itemView);
            // For the placeholder type the item view itself is the ErrorLayoutView made in
            // createItemHolder.
            if (mode == 0 && viewType == 6006) {
                emptyView = (ErrorLayoutView) itemView;
            }else if (mode == 40 || mode == 0) {
                numberView = ButterKnife.findById(itemView, R.id.tv_fund_details_number);
                moneyView = ButterKnife.findById(itemView, R.id.tv_fund_details_money);
                timeView = ButterKnife.findById(itemView, R.id.tv_fund_details_time);
                lineView = ButterKnife.findById(itemView, R.id.line_item_fund_detail);
                shortLineView = ButterKnife.findById(itemView, R.id.line_item_fund_detail_short);
            } else {
                payTypeIcon = ButterKnife.findById(itemView, R.id.iv_item_fund_detail_pay_type);
                amountView = ButterKnife.findById(itemView, R.id.tv_fund_details_consume_amount);
                statusView = ButterKnife.findById(itemView, R.id.tv_fund_details_consume_status);
                reasonView = ButterKnife.findById(itemView, R.id.tv_fund_details_consume_reason);
                noView = ButterKnife.findById(itemView, R.id.tv_fund_details_consume_no);
                consumeTimeView = ButterKnife.findById(itemView, R.id.tv_fund_details_consume_time);
            }

        }
    }
}
