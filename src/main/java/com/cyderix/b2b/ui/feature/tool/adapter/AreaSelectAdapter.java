/*
 * Shows a list of EntityAreaSelect rows by name and reports a tapped row's position to an
 * IndexListener. It also acts as a SectionIndexer, keying each row on the upper-cased first
 * character of its spell text. getSectionForPosition turns a row into that character's code, and
 * getPositionForSection finds the first row with a given code, so an index bar can jump to a
 * letter.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityAreaSelect;

public class AreaSelectAdapter extends BaseRecyclerAdapter implements SectionIndexer {
    private IndexListener listener;

    /**
     * The holder-creation and binding entry points all lead to createHolder and bindItem, so the
     * row layout and its binding are set up in one place.
     */
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AreaSelectAdapter(Context context, IndexListener listener) {
        super(context);
        this.listener = listener;
    }

    public AreaViewHolder createHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_select_area, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder vh, final int position) {
        super.bindItem(vh, position);
        final AreaViewHolder holder = (AreaViewHolder) vh;
        final EntityAreaSelect area = (EntityAreaSelect) getItem(position);
        if (area != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIndexSelected(position);
                    }
                }
            });
            holder.provNameText.setText(area.getName());
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        EntityAreaSelect area = (EntityAreaSelect) getItem(position);
        if (area != null) {
            String spell = area.getSpell();
            if (!TextUtils.isEmpty(spell)) {
                return spell.toUpperCase().charAt(0);
            }
        }

        return -1;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            EntityAreaSelect area = (EntityAreaSelect) getItem(i);
            if (area != null) {
                String spell = area.getSpell();
                if (!TextUtils.isEmpty(spell)) {
                    if (spell.toUpperCase().charAt(0) == sectionIndex) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Holds the name text view of the item_rv_select_area row layout, which ProvinceSelectAdapter
     * inflates as well.
     */
    public static class AreaViewHolder extends RecyclerViewHolder {
        TextView provNameText;

        public AreaViewHolder(View itemView) {
            super(itemView);
            provNameText = ViewFinder.findView(itemView, R.id.item_rv_select_area_tv_prov_name);
        }
    }
}
