/*
 * Inflates the rows of an evaluation list and fills each one from an EvaluateItemModel: a
 * thumbnail, the car number, a description, the first-license month with mileage, the price or a
 * no-quote placeholder, the appraiser and a purchase-status badge coloured by status code.
 * createItemHolder and onCreateViewHolder both build rows through createEvaluateViewHolder.
 * onBindViewHolder forwards to bindItem, which also makes the row open a detail web page when the
 * item has a URL.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.EvaluateItemModel;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;

/**
 * Description: (评估列表适配器)
 *
 * @Package com.cyderix.b2b.ui.feature.evaluate.adapter
 */
public class EvaluateListAdapter extends BaseRecyclerAdapter{

    /**
     * Holds the row's views, looked up once when the row is inflated, so binding does not search
     * the view tree again.
     */
    public static class EvaluateViewHolder extends RecyclerViewHolder {

        ImageView picImage;
        TextView titleText;
        TextView carNumberText;
        TextView licenseText;
        TextView priceText;
        TextView unitText;
        TextView appraiserText;
        TextView purchaseStateText;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            picImage = ButterKnife.findById(itemView, R.id.item_rv_evaluate_iv_pic);
            carNumberText = ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_car_no);
            titleText = ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_title);
            licenseText = ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_license);
            appraiserText = ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_appraiser);
            priceText = ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_price);
            unitText = ButterKnife.findById(itemView, R.id.item_rv_evaluate_tv_unit);
            purchaseStateText = ButterKnife.findById(itemView,R.id.item_rv_evaluate_tv_purchase_state);
        }
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createEvaluateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEvaluateViewHolder(parent, viewType);
    }

    public EvaluateListAdapter(Context activity) {
        super(activity);
    }

    /**
     * Calls the base hook first, then inflates with attachToRoot false, because RecyclerView
     * attaches the row itself.
     */
    public EvaluateViewHolder createEvaluateViewHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_rv_evaluate_list, parent, false);
        return  new EvaluateViewHolder(itemView);

    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        // The casts assume every holder came from createEvaluateViewHolder and every item is an
        // EvaluateItemModel. With a null item the method returns early, so a recycled row keeps
        // what it showed before.
        final EvaluateViewHolder viewHolder = (EvaluateViewHolder) holder;
        final EvaluateItemModel item = (EvaluateItemModel) getItem(position);
        if (null == item) {
            return;
        }

        // The listener is set again on every bind because rows are recycled, and it captures this
        // position's item. An empty or null URL makes a click do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(item.getUrl())) {
                    WebViewEnhanceActivity.startEvaluatePage(activity, item.getUrl(), "评估车辆详情",item.getAssessId());
                }
            }
        });

        // Loads a thumbnail URL derived from the head image, not the head image URL as it is.
        GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(item.getHeadImage()), viewHolder.picImage);
        viewHolder.carNumberText.setText(String.format("编号：%s",item.getCarNumber()));
        viewHolder.titleText.setText(item.getBrandDescription());
        // Builds the line as the formatted first-license month, a bar, then the mileage followed
        // by the unit; a mileage of "3.5" ends the line with "3.5万公里".
        viewHolder.licenseText.setText(String.format("%s | %s万公里", DateUtils.formatMillisYearMonth(item.getFirstLicenseTag()), item.getOdographNum()));
        String bidPrice =item.getAssessPrice();
        //显示价格
        if (!TextUtils.isEmpty(bidPrice)) {
            // Both branches set both views, so a recycled row never keeps an old price or unit.
            viewHolder.priceText.setText(bidPrice);
            viewHolder.unitText.setText("万元");
        } else {
            viewHolder.priceText.setText("");
            viewHolder.unitText.setText("未报价");
        }

        // The staff name goes through Html.fromHtml, so any markup in it is rendered, not shown as
        // text.
        viewHolder.appraiserText.setText(Html.fromHtml(String.format("评估师：%s",item.getStaffName())));
        viewHolder.purchaseStateText.setText(item.getPurchaseStatusName());

        // Status "1", "2" and "3" each get their own badge background, and any other value, null
        // included, gets the gray one. Calling equals on the literal keeps a null status from
        // throwing.
        if("1".equals(item.getPurchaseStatus())){
            viewHolder.purchaseStateText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_rectangle_blue_2784e2));
        }else if("2".equals(item.getPurchaseStatus())){
            viewHolder.purchaseStateText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_rectangle_green_12b77f));
        }else if("3".equals(item.getPurchaseStatus())){
            viewHolder.purchaseStateText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_rectangle_red_f7634f));
        }else{
            viewHolder.purchaseStateText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_rectangle_gray_697a94));
        }
    }


}
