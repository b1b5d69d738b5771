/*
 * Shows popular car brands, with a logo for the first eight positions and only a centred name for
 * later ones. Tapping a row passes its brand option and this adapter to the callback given to the
 * constructor.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.PopularOptionsModel;

public class PopularCarAdapter extends BaseRecyclerAdapter {
    /**
     * With this constructor no callback is set, so taps on rows do nothing.
     */
    public PopularCarAdapter(Context activity) {
        super(activity);
    }

    public PopularCarAdapter(Context activity, Callback callback) {
        super(activity, callback);
    }

    @Override
    public PopularCarHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View item = LayoutInflater.from(activity).inflate(R.layout.item_rv_index_hot_car, parent, false);
        return new PopularCarHolder(item);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        PopularCarHolder carHolder = (PopularCarHolder) holder;
        // Reads the backing list directly rather than through getItem.
        final PopularOptionsModel option = (PopularOptionsModel) items.get(position);
        // Positions 0 to 7 show a logo; from position 8 on, the logo is hidden and the name
        // centred. Both branches set gravity and visibility because a recycled holder may come
        // from the other kind of position.
        if (position > 7) {
            carHolder.brandName.setGravity(Gravity.CENTER);
            carHolder.logo.setVisibility(View.GONE);
        } else {
            carHolder.brandName.setGravity(Gravity.NO_GRAVITY);
            carHolder.logo.setVisibility(View.VISIBLE);
            // The same default logo resource is passed for both placeholder arguments.
            GlideImageLoader.getInstance().loadImageWithPlaceholder(option.getPicUrl(), carHolder.logo, R.mipmap.icon_car_logo_default, R.mipmap.icon_car_logo_default);
        }

        carHolder.brandName.setText(option.getBrandName());
        carHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The option captured at bind time is handed over together with this adapter.
                    callback.apply(option, PopularCarAdapter.this);
                }
            }
        });
    }


    public static class PopularCarHolder extends RecyclerViewHolder {
        TextView brandName;//品牌名称
        ImageView logo;//品牌图标

        public PopularCarHolder(View itemView) {
            super(itemView);
            brandName = ButterKnife.findById(itemView, R.id.item_rv_index_hot_car_name);
            logo = ButterKnife.findById(itemView, R.id.item_rv_index_hot_car_logo);

        }

    }
}
