/*
 * Shows KeyValueModel entries as text cells, each a quarter of the usable screen width, and keeps
 * track of one selected position. Tapping a cell moves the checked flag from the old selection to
 * the tapped model and refreshes both rows. It then reports the tapped model to the listener,
 * together with the status type given to the constructor.
 */
package com.cyderix.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseHolderAdapter;
import com.cyderix.b2b.adapter.base.BaseViewHolder;
import com.cyderix.b2b.callback.OnStatusSelectListener;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.commonlib.util.ScreenUtil;

public class RvCustomerStatusAdapter extends BaseHolderAdapter {
    private Context context;
    /**
     * Starts at 0, so the first tap on any other item unchecks item 0, whatever checked flags the
     * data arrived with.
     */
    private int selectedPosition = 0;
    private OnStatusSelectListener listener;
    /**
     * Sent back unchanged in every onStatusSelected call, so the listener can tell which status
     * list fired.
     */
    private int statusType;

    public RvCustomerStatusAdapter(Context context, OnStatusSelectListener listener, int type) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.statusType = type;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_customer_status, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void bindItem(BaseViewHolder baseHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        final KeyValueModel model = (KeyValueModel) getItem(position);
        holder.mTvName.setText(model.getName());
        holder.mTvName.setSelected(model.isChecked());
        // four items share the screen width left after the 40dp margin
        int itemWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40.0F)) / 4;
        // For example, if dip2px gives 120 px for 40 dp, a 1080 px screen gives (1080 - 120) / 4 =
        // 240 px per cell.
        holder.mTvName.setWidth(itemWidth);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item that is already selected skips the state change but still
                // reports to the listener below.
                if (selectedPosition != position) {
                    ((KeyValueModel) getItem(selectedPosition)).setChecked(false);
                    // Rebinds only the two affected rows, which reapplies setSelected from the
                    // updated checked flags.
                    notifyItemChanged(selectedPosition);
                    model.setChecked(true);
                    notifyItemChanged(position);
                    selectedPosition = position;
                }
                listener.onStatusSelected(statusType, model);
            }
        });
    }

    /**
     * ButterKnife fills mTvName from the item view as soon as the holder is built.
     */
    static public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.item_customer_status_tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
