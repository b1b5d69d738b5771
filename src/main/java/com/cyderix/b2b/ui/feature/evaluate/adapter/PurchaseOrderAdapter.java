/*
 * Binds purchase order records into list rows with the car image, title, license month, mileage,
 * assessor, purchase price, purchase time and an order status. The status text and its color both
 * come from the orderStatus code. Tapping the row's container opens the order's URL in a web page
 * titled 采购信息. RecyclerView's create and bind calls are forwarded to createItemHolder and
 * bindItem.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.PurchaseOrderModel;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;

/**
 * 采购订单列表Adapter
 */
public class PurchaseOrderAdapter extends BaseRecyclerAdapter {

    public PurchaseOrderAdapter(Context activity) {
        super(activity);
    }


    /**
     * A non-static inner class, so each holder keeps a reference to the enclosing adapter. Its
     * views are looked up once per inflated row, and containerLayout is the tappable area.
     */
    class PurchaseOrderHolder extends RecyclerViewHolder {

        private TextView timeText;
        private LinearLayout containerLayout;
        private TextView statusText;
        private TextView carNoText;
        private ImageView picView;
        private TextView titleText;
        private TextView licenseText;
        private TextView mileageText;
        private TextView assessorTipsText;
        private TextView assessorText;
        private TextView priceTipsText;
        private TextView priceText;

        public PurchaseOrderHolder(View itemView) {
            super(itemView);
            timeText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_time);
            // No cast is written here; the assignment relies on the generic return type of
            // ButterKnife.findById.
            containerLayout= ButterKnife.findById(itemView, R.id.lin_customer_detail_layout);
            statusText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_status);
            carNoText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_car_no);
            picView = (ImageView) ButterKnife.findById(itemView, R.id.item_rv_order_list_iv_pic);
            titleText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_title);
            licenseText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_license);
            mileageText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_mileage);
            assessorTipsText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_assessor_tips);
            assessorText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_tv_assessor);
            priceTipsText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_price_tips);
            priceText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_order_list_price);
        }
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer_detail_sale_purchase_order,parent,false);
        return new PurchaseOrderHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);
        PurchaseOrderHolder holder = (PurchaseOrderHolder) viewHolder;
        // The item must be a PurchaseOrderModel. A null item skips binding and leaves the holder's
        // earlier content in place.
        final PurchaseOrderModel order = (PurchaseOrderModel) getItem(position);
        if(order != null){
            // The head image URL is loaded as given, with no thumbnail conversion.
            GlideImageLoader.getInstance().loadDefaultImage(order.getHeadImage(),holder.picView);
            holder.titleText.setText(order.getBrandDescription());
            // The license time in milliseconds is shown as year and month, followed by 上牌.
            holder.licenseText.setText(String.format("%s上牌", DateUtils.formatMillisYearMonth(order.getFirstLicenseTag())));
            holder.mileageText.setText(String.format("%s万公里",order.getOdographNum()));
            holder.assessorTipsText.setText("评估师:");
            holder.priceTipsText.setText("采购价:");
            holder.assessorText.setText(order.getName());
            // %s prints the price's string form, so a value of 12.5 gives 12.5万元.
            holder.priceText.setText(String.format("%s万元",order.getPurchasePriceDouble()));
            // The purchase time in milliseconds is shown as a date.
            holder.timeText.setText(DateUtils.formatMillisDate(order.getPurchaseTime()));
            //1-待付款 2-付款中 3-已付全款 其他-已取消
            String status = "1".equals(order.getOrderStatus()) ? "待付款" :
                    "2".equals(order.getOrderStatus()) ? "付款中" : "3".equals(order.getOrderStatus()) ? "已付全款" :
                            "已取消";
            // Only code "1" gets color_368cda; every other code gets color_495362. In the mapping
            // above, any code outside "1" to "3", null included, reads 已取消, so "5" shows 已取消.
            holder.statusText.setTextColor(getColor(
                    "1".equals(order.getOrderStatus()) ? R.color.color_368cda:R.color.color_495362));
            holder.statusText.setText(status);
            // The listener captures this order, so the page opened is the one for the row that was
            // bound.
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到采购详情
                    WebViewEnhanceActivity.startWebPageWithTitle(activity,order.getUrl(),"采购信息");
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder,position);
    }
}
