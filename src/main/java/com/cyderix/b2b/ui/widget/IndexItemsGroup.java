/*
 * Rebuilds the whole grid from the list on each setItemActions call. Actions go in order into
 * horizontal rows of four, and each row is added under the last. Each cell holds its own action in
 * a final local, so its click reports the action it was built from. The listener field is read at
 * tap time, so it can be set before or after the actions.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.net.model.IndexActionItem;

import java.util.List;

/** The home page's grid of actions, four to a row: an icon over a name each; a tap hands the action back. */
public class IndexItemsGroup extends LinearLayout {

    private static final int COLUMNS = 4;

    public interface ItemClickListener {
        void onItemClick(IndexActionItem item);
    }

    private ItemClickListener listener;

    public IndexItemsGroup(Context context) {
        this(context, null);
    }

    public IndexItemsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemActions(List<IndexActionItem> actions) {
        removeAllViews();
        // Each cell gets 8 dp of top and bottom padding, turned into pixels for this screen.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < actions.size(); i++) {
            // A new row starts at actions 0, 4, 8 and so on; six actions give one full row and a
            // second row with two cells.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                // A weight sum of four, with weight 1 per cell, keeps every cell a quarter of the
                // width, so a short last row leaves its right part empty.
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Final so that the click listener below hands back this cell's action.
            final IndexActionItem action = actions.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(action.getResId());
            cell.addView(icon);
            TextView name = new TextView(getContext());
            name.setText(action.getName());
            name.setTextColor(Color.DKGRAY);
            cell.addView(name);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(action);
                    }
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
