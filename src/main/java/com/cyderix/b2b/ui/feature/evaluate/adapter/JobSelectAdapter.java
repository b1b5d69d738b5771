/*
 * Shows KeyValueModel options as rows, each with a name and a checkbox, and toggles their checked
 * flags when a row's container is tapped. Checked state lives in the models, not in the views. A
 * tap changes the flags, and notifyDataSetChanged rebinds every row so the checkboxes follow the
 * models. selectMode, fixed at construction, decides whether one option or many may be checked.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.net.model.KeyValueModel;

/**
 * 选择岗位Adapter
 */
public class JobSelectAdapter extends BaseRecyclerAdapter {


    /**
     * Only 0 gives single choice; any other value behaves as multiple choice.
     */
    private int selectMode;//0--单选 1--多选

    public JobSelectAdapter(Context activity, int selectMode) {
        super(activity);
        this.selectMode = selectMode;
    }

    public static class JobSelectHolder extends RecyclerViewHolder {

        private TextView titleText;
        private CheckBox checkBox;
        private LinearLayout containerLayout;

        public JobSelectHolder(View itemView) {
            super(itemView);
            titleText = (TextView) ButterKnife.findById(itemView, R.id.tv_job_select_title);
            checkBox = (CheckBox) ButterKnife.findById(itemView, R.id.cb_job_select);
            containerLayout = (LinearLayout) ButterKnife.findById(itemView, R.id.ll_job_select_container);
        }

    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_job_select_list, parent, false);
        return new JobSelectHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, final int position) {
        super.bindItem(viewHolder, position);
        JobSelectHolder holder = (JobSelectHolder) viewHolder;
        final KeyValueModel model = (KeyValueModel) getItem(position);
        if (model != null) {
            holder.titleText.setText(model.getName());
            // The checkbox is set from the model on every bind, so a recycled row never keeps
            // another option's mark.
            holder.checkBox.setChecked(model.isChecked());
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //0--单选 1--多选
                    if (selectMode == 0) {
                        // Single mode walks every item, checking the tapped position and clearing
                        // all others, so at most one stays checked. This needs each item to be a
                        // KeyValueModel. For example, with three items, tapping position 1 leaves
                        // false, true, false.
                        for (int i = 0; i < getItemCount(); i++) {
                            if (i == position) {
                                ((KeyValueModel) getItem(i)).setChecked(true);
                            } else {
                                ((KeyValueModel) getItem(i)).setChecked(false);
                            }
                        }
                    } else {
                        // Multiple mode flips only this model and leaves the others as they are.
                        model.setChecked(!model.isChecked());
                    }
                    // Redraws all rows, not just the tapped one, because single mode can change
                    // the flags of rows other than the tapped one.
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }
}
