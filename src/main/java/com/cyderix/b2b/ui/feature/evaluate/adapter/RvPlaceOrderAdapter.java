/*
 * Shows evaluated cars as a single-choice RecyclerView list for placing an order. Rows are created
 * and filled through createItemHolder and bindItem, which draw the picture, number, title, licence
 * date with mileage, and price from each EvaluateItemModel. The tick lives in each model's checked
 * flag. Tapping a row clears the previous model's flag, sets the tapped one, records
 * checkedPosition and redraws the whole list. getSelectedModel then returns the chosen model, or
 * shows a toast and returns null.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.EvaluateItemModel;

public class RvPlaceOrderAdapter extends BaseRecyclerAdapter {

    /**
     * Index of the chosen model, or -1 until a row is tapped; only a row tap changes it.
     */
    private int checkedPosition = -1;//点击位置

    public RvPlaceOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_place_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both RecyclerView callbacks forward to this adapter's own create and bind methods, so
        // every row is built through the same ViewHolder path.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public void bindItem(RecyclerViewHolder baseHolder, final int position) {
        super.bindItem(baseHolder, position);
        ViewHolder holder = (ViewHolder) baseHolder;

        final EvaluateItemModel model = (EvaluateItemModel) getItem(position);
        // When the item is null, this method sets no text, image or click listener on the row.
        if (model != null) {

            GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(model.getHeadImage()), holder.mIvPic);     //设置车辆图片
            holder.mTvCarNo.setText(String.format("编号：%s", model.getCarNumber()));   //设置编号
            holder.mTvTitle.setText(model.getBrandDescription());                      //设置标题
            // The first-licence value is formatted as year and month. The price line below shows
            // -- when the network price is null or empty.
            holder.mTvLicense.setText(String.format("%s上牌 | %s万公里",                //设置上牌时间和里程
                    DateUtils.formatMillisYearMonth(model.getFirstLicenseTag()), model.getOdographNum()));
            //设置价格
            holder.mTvPrice.setText(Html.fromHtml(String.format("%s万",
                    (TextUtils.isEmpty(model.getNetworkPrice()) ? "--" : model.getNetworkPrice()))));
            // The checkbox mirrors the model's flag, so the tick follows the data rather than the
            // recycled view.
            holder.mCheckBox.setChecked(model.isChecked());
            //点击选择
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果已经有选中 则清除之前的选项
                    if (checkedPosition > -1) {
                        // The old model is unticked through getItem, so its flag clears even when
                        // its row is off screen. notifyDataSetChanged then redraws the visible
                        // checkboxes from the flags.
                        EvaluateItemModel item = (EvaluateItemModel) getItem(checkedPosition);
                        if (item != null) {
                            item.setChecked(false);
                        }
                    }

                    checkedPosition = position;
                    model.setChecked(true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 获取选中项
     */
    public EvaluateItemModel getSelectedModel() {
        EvaluateItemModel item = null;

        // Both checks apply: -1 means nothing was tapped, and a null item at the stored index is
        // also treated as no choice.
        if (checkedPosition != -1 && getItem(checkedPosition) != null) {
            item = (EvaluateItemModel) getItem(checkedPosition);
        } else {
            ToastHelper.getInstance(activity).show("还没有选择", R.mipmap.ic_warnning);
        }
        return item;
    }


    public class ViewHolder extends RecyclerViewHolder {
        @Bind(R.id.item_rv_cb_place_order)
        CheckBox mCheckBox;
        @Bind(R.id.item_rv_place_order_iv_pic)
        ImageView mIvPic;
        @Bind(R.id.item_rv_place_order_tv_car_no)
        TextView mTvCarNo;
        @Bind(R.id.item_rv_place_order_tv_title)
        TextView mTvTitle;
        @Bind(R.id.item_rv_place_order_tv_license)
        TextView mTvLicense;
        @Bind(R.id.item_rv_place_order_tv_price)
        TextView mTvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
