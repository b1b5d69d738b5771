/*
 * Lists record query results. Each row shows the VIN with every occurrence of the current keyword
 * coloured, the list message and a show-state label. Tapping a row opens
 * KeepFitRecordResultActivity for that record. setKeyword only stores the text, so highlighting
 * changes when rows are next bound and callers must refresh the adapter afterwards.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityKeepFitRecord;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordResultActivity;

import java.util.ArrayList;
import java.util.List;

public class KeepFitRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Search text to highlight in VINs; when it is null or empty, VINs show plain.
     */
    private String keyword;

    /**--------------------------------复写方法------------------------------**/
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createKeepFitRecordHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        KeepFitRecordHolder viewHolder = (KeepFitRecordHolder) holder;
        final EntityKeepFitRecord record = (EntityKeepFitRecord) getItem(position);
        if (record != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeepFitRecordResultActivity.start(activity, record);
                }
            });
            viewHolder.searchStateText.setText(record.getListmessage());
            // Status 1 hides the label entirely; any other status shows it with the text chosen
            // below.
            viewHolder.showStateText.setVisibility(record.getStatus() == 1 ? View.GONE : View.VISIBLE);
            // hasUnShow is checked before hasShow, so a record reporting both gets the first label
            // in color_368cda. When neither flag is set the text is cleared, so a recycled row
            // does not keep an old label.
            if (record.hasUnShow()){
                viewHolder.showStateText.setText("去展示");
                viewHolder.showStateText.setTextColor(activity.getResources().getColor(R.color
                        .color_368cda));
            }else if (record.hasShow()){
                viewHolder.showStateText.setText("已展示");
                viewHolder.showStateText.setTextColor(activity.getResources().getColor(R.color
                        .color_8492a6));
            } else {
                viewHolder.showStateText.setText("");
            }

            // Keyword matches are coloured orange_1.
            highlightKeyword(viewHolder.vinText, record.getVincode(), keyword, activity
                    .getResources().getColor(R.color.orange_1));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null items list instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**----------------------------------高亮显示--------------------------------**/
    private void highlightKeyword(TextView textView, String content, String keyword, int color) {
        // A null view returns without setting text. Empty content clears the text, so a recycled
        // row does not keep its previous VIN.
        if (textView == null) {
            return;
        }

        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            textView.setText(content);
        } else {
            // Collects match starts by searching the text that remains after each match, ignoring
            // case. Example: content "ab1AB" with keyword "ab" gives starts 0 and 3.
            List<Integer> starts = new ArrayList<>();
            int keywordLen = keyword.length();
            int indexInContent = 0;
            while (true) {
                String remain = content.substring(indexInContent);
                int index = remain.toLowerCase().indexOf(keyword.toLowerCase());
                if (index != -1) {
                    indexInContent += index;
                    starts.add(indexInContent);
                    // Skipping the full keyword length keeps matches from overlapping. Example:
                    // "aaa" with "aa" matches only at 0.
                    indexInContent += keywordLen;
                } else {
                    break;
                }
            }

            // Spans are applied to the original content, so the letter case of the VIN is kept.
            // With starts 0 and 3 and length 2, characters 0–1 and 3–4 are coloured.
            SpannableStringBuilder spb = new SpannableStringBuilder(content);
            for (Integer s : starts) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at the
                // span edges.
                spb.setSpan(new ForegroundColorSpan(color), s, s + keywordLen, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spb);
        }
    }

    /**---------------------------------视图Holder---------------------------------**/
    public static class KeepFitRecordHolder extends RecyclerViewHolder {
        TextView vinText;
        TextView searchStateText;
        TextView showStateText;

        public KeepFitRecordHolder(View itemView) {
            super(itemView);
            vinText = ViewFinder.findView(itemView, R.id.item_keep_fit_record_tv_vin);
            searchStateText = ViewFinder.findView(itemView, R.id
                    .item_keep_fit_record_tv_search_state);
            showStateText = ViewFinder.findView(itemView, R.id.item_keep_fit_record_tv_show_state);
        }
    }

    /**----------------------------------构造函数--------------------------------**/
    public KeepFitRecordAdapter(Context context) {
        super(context);
    }

    /**------------------------------创建剩下的holder-----------------------------**/
    public KeepFitRecordHolder createKeepFitRecordHolder(ViewGroup parent, int viewType) {
        // Calls the base implementation first and ignores its result, then inflates
        // item_rv_keepfit_record without attaching it to parent.
        super.createItemHolder(parent, viewType);
        View root = LayoutInflater.from(activity).inflate(R.layout.item_rv_keepfit_record, parent,
                false);
        return new KeepFitRecordHolder(root);
    }

    /**-----------------------------公开接口----------------------------**/
    public void setKeyword(String keyword) {
        // Rows already on screen keep their old highlighting until they are rebound.
        this.keyword = keyword;
    }
}
