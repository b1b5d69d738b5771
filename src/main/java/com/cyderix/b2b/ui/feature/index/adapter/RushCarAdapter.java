/*
 * Lists cars offered for rush purchase, each row showing a picture, name, bid count and service
 * charge. Tapping a row opens the car's detail page in a web view.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.RushCarInfo;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;

/**
 * 抢车
 */
public class RushCarAdapter extends BaseRecyclerAdapter {

    public RushCarAdapter(Context activity) {
        super(activity);
    }

    public RushCarAdapter(Context activity, Callback callback) {
        super(activity, callback);
    }

    @Override
    public RushCarHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        // Every row uses the same layout, and viewType is not used.
        View item = LayoutInflater.from(activity).inflate(R.layout.item_lv_index_pai, parent, false);
        return new RushCarHolder(item);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        RushCarHolder carHolder = (RushCarHolder) holder;
        final RushCarInfo info = (RushCarInfo) getItem(position);
        // Prefers the spic URL and falls back to pic only when spic is null or empty.
        String picUrl = TextUtils.isEmpty(info.getSpic()) ? info.getPic() : info.getSpic();
        GlideImageLoader.getInstance().loadDefaultImage(picUrl, carHolder.pic);
        carHolder.carName.setText(info.getCarName());
        try {
            // A numeric bid count is wrapped in coloured HTML followed by the times suffix, so
            // "12" shows as " 12次" with 12 coloured. Anything Long.parseLong rejects, null
            // included, is shown as the raw string instead.
            Long l = Long.parseLong(info.getBidCount());
            carHolder.bidCount.setText(Html.fromHtml(String.format("<font color='#0087E5'> %s</font>次", l)));
        } catch (NumberFormatException e) {
            carHolder.bidCount.setText(info.getBidCount());
        }

        // The charge value is appended to the fee label as returned, with no number formatting.
        carHolder.serviceCharge.setText(String.format("服务费%s", info.getOriginalServiceCharge()));
        carHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail URL captured at bind time, using a fixed page title.
                WebViewEnhanceActivity.startWebPageWithTitle(activity, info.getCarDetailUrl(), "车辆详情");

            }
        });
    }

    public static class RushCarHolder extends RecyclerViewHolder {
        ImageView pic;//车辆图标
        TextView carName;//车辆名称
        TextView serviceCharge;//服务费
        TextView bidCount;//已经抢购次数

        public RushCarHolder(View itemView) {
            super(itemView);
            // ViewFinder results are cast directly, so the layout must hold views of these exact
            // types at these ids.
            pic = (ImageView) ViewFinder.findView(itemView, R.id.item_hot_car_pic);
            carName = (TextView) ViewFinder.findView(itemView, R.id.item_hot_car_name);
            serviceCharge = (TextView) ViewFinder.findView(itemView, R.id.item_hot_car_service_charge);
            bidCount = (TextView) ViewFinder.findView(itemView, R.id.item_hot_car_bid_count);

        }

    }
}
