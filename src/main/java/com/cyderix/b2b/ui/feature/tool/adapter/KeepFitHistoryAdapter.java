/*
 * Lists history entries, showing a VIN, status text and date per row. The model's status code
 * drives both the display and the tap. With code "20" an arrow shows, and a tap opens
 * KeepFitRecordActivity with the record's money, date and picture. Any other code shows the status
 * text in a warning toast, and code "80" also reveals a fixed tips line.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.net.model.KeepFitHistoryModel;
import com.cyderix.b2b.ui.feature.mine.KeepFitRecordActivity;

public class KeepFitHistoryAdapter extends BaseRecyclerAdapter {


    /**----------------------------------复写方法--------------------------------**/
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Calls the base implementation first and ignores its result, then inflates the row
        // directly.
        super.createItemHolder(parent, viewType);
        View root = LayoutInflater.from(activity).inflate(R.layout
                .item_rv_keep_fit_query_recorde_list, parent, false);
        return new KeepFitHistoryHolder(root);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        KeepFitHistoryHolder viewHolder = (KeepFitHistoryHolder) holder;
        final KeepFitHistoryModel model = (KeepFitHistoryModel) getItem(position);
        if (model != null){
            viewHolder.vinText.setText(model.getVincode());
            viewHolder.stateText.setText(model.getWbstatus());
            viewHolder.timeText.setText(model.getDate());
            // The text is constant; only its visibility changes with the status code.
            viewHolder.tipsText.setText("未扣费");
            // The arrow uses INVISIBLE so the row keeps its width, while the tips line uses GONE
            // and collapses.
            viewHolder.arrowImage.setVisibility("20".equals(model.getWbstatuscode()) ? View
                    .VISIBLE : View.INVISIBLE);
            viewHolder.tipsText.setVisibility("80".equals(model.getWbstatuscode()) ? View.VISIBLE
                    : View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calling equals on the literal lets a null status code fall through to the
                    // toast instead of throwing.
                    if ("20".equals(model.getWbstatuscode())){
                        KeepFitRecordActivity.launch(activity, model.getMoney(), model.getDate(), model.getWbpic());
                    } else {
                        ToastHelper.getInstance(activity).show(model.getWbstatus(),R.mipmap.ic_warnning);
                    }
                }
            });
        }
    }

    /**----------------------------------ViewHolder--------------------------------**/
    public static class KeepFitHistoryHolder extends RecyclerViewHolder {
        private TextView vinText;
        private TextView stateText;
        private TextView timeText;
        private TextView tipsText;
        private ImageView arrowImage;

        public KeepFitHistoryHolder(View itemView) {
            super(itemView);
            vinText = ButterKnife.findById(itemView, R.id.tv_keep_fit_query_record_number);
            stateText = ButterKnife.findById(itemView, R.id.tv_keep_fit_query_record_state);
            timeText = ButterKnife.findById(itemView, R.id.tv_keep_fit_query_record_time);
            tipsText = ButterKnife.findById(itemView, R.id.tv_keep_fit_query_record_tips);
            arrowImage = ButterKnife.findById(itemView, R.id.iv_keep_fit_query_record_arrow);
        }
    }

    /**----------------------------------构造函数--------------------------------**/
    public KeepFitHistoryAdapter(Context context) {
        super(context);
    }
}
