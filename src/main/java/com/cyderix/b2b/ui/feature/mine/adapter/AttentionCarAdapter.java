/*
 * Lists the brands and car series the user follows, one row per AttentionCarModel, in the
 * item_rv_select_serial layout. A brand row shows the brand name, with a smaller grey suffix
 * unless the model is the all-brands entry; a series row shows the series name. Tapping a row
 * opens a confirm dialog, and on confirm the model is removed from the adapter and then passed to
 * the CarRemoveListener.
 */
package com.cyderix.b2b.ui.feature.mine.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.net.model.AttentionCarModel;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;

public class AttentionCarAdapter extends BaseRecyclerAdapter {
    /**
     * Optional callback; it can be null, and it is only called after the user confirms a removal.
     */
    private CarRemoveListener deleteListener;

    public AttentionCarAdapter(Context context, CarRemoveListener deleteListener) {
        super(context);
        this.deleteListener = deleteListener;
    }

    @Override
    public SerialViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_serial, parent, false);
        return new SerialViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        // The cast holds because createItemHolder only ever returns a SerialViewHolder.
        SerialViewHolder serialHolder = (SerialViewHolder) holder;
        final AttentionCarModel model = (AttentionCarModel) getItem(position);
        if (model != null) {
            if (model.isBrand()) {
                String brandName = model.getBrandName();
                // The suffix is only added for single-brand entries; for the all-brands entry
                // brandName equals getBrandName, so both spans below cover an empty range.
                if (!model.isAllBrand())
                    brandName += "（品牌）";
                SpannableString sp = new SpannableString(brandName);
                int color = activity.getResources().getColor(R.color.color_757e8b);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // The span range starts at the original name length, so only the appended suffix
                // gets 11dp text and the grey color; a 2-character brand plus the 4-character
                // suffix gives the range 2 to 6.
                sp.setSpan(new AbsoluteSizeSpan(11, true), model.getBrandName().length(), brandName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(colorSpan, model.getBrandName().length(), brandName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                serialHolder.serialName.setText(sp);
            } else {
                serialHolder.serialName.setText(model.getSerialsName());
            }
            // Visibility and icon are set again on every bind because holders are recycled.
            serialHolder.serialIcon.setVisibility(View.VISIBLE);
            serialHolder.serialIcon.setImageResource(R.mipmap.icon_cross);
            serialHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog listener captures the final model, so confirming removes the row
                    // that was tapped, not whatever item now sits at that position.
                    activity.showConfirmDialog(null, "删除关注的品牌,车系？", "确认", "取消", new DialogClickListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            // The model is removed from the adapter before the listener is told,
                            // so the callback sees a list without it.
                            removeObject(model);
                            if (deleteListener!= null)
                                deleteListener.onRemove(model);
                        }
                    }, null, true, false);
                }
            });
        }
    }

    public interface CarRemoveListener {
        void onRemove(AttentionCarModel data);
    }

    public static class SerialViewHolder extends RecyclerViewHolder {
        TextView serialName;
        ImageView serialIcon;

        public SerialViewHolder(View view) {
            super(view);
            serialName = ButterKnife.findById(view, R.id.item_rv_select_tv_serial_name);
            serialIcon = ButterKnife.findById(view, R.id.item_rv_select_iv_serial);
        }
    }
}
