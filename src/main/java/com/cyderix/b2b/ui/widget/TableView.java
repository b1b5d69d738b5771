/*
 * A vertical list widget that collects table items first and inflates their row views only when
 * buildItems is called. Each item is either a text item, bound field by field into a row layout,
 * or a custom item whose own view is placed inside the row. The row layout depends on the item's
 * position and on whether the item is a horizontal line. Row clicks report the item's position in
 * the list to a single listener, read back from the view's tag.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.table.CustomTableItem;
import com.cyderix.b2b.ui.widget.table.OnItemClickListener;
import com.cyderix.b2b.ui.widget.table.TableItemBase;
import com.cyderix.b2b.ui.widget.table.TextTableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型Item列表控件
 */

public class TableView extends LinearLayout {
    /**
     * Items in insertion order; an item's index here is the position reported to the click
     * listener.
     */
    private List<TableItemBase> items = new ArrayList<>();// 所有Item
    private LinearLayout container; //容器布局
    private OnItemClickListener clickListener; //Item点击监听
    private LayoutInflater inflater;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The only constructor takes an AttributeSet; the container layout fills this view, and
        // rows are added to its buttonsContainer child.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.table_view_item_list_container, null);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        addView(view, params);

        container = (LinearLayout) view.findViewById(R.id.buttonsContainer);
    }

    /**
     * Adds TableVg item
     */
    public void addItem(String title) {
        // The addItem overloads only append to items, and nothing is shown until buildItems runs.
        items.add(new TextTableItem(title));
    }

    /**
     * Adds TableVg item
     */
    public void addItem(String title, String describe) {
        items.add(new TextTableItem(title, describe));
    }

    /**
     * Adds TableVg item
     */
    public void addItem(String title, String describe, int drawableResId) {
        items.add(new TextTableItem(title, describe, drawableResId));
    }

    /**
     * Adds TableVg item
     */
    public void addItem(int drawableId, String describe, String right) {
        items.add(new TextTableItem(drawableId, describe, right));
    }

    /**
     * Adds TableVg item
     */
    public void addItem(int drawableId, String describe, String right, int colorId) {
        items.add(new TextTableItem(drawableId, describe, right, colorId));
    }

    /**
     * Adds TableVg item
     */
    public void addItem(TextTableItem item) {
        items.add(item);
    }

    /**
     * Adds TableVg item
     */
    public void addItem(CustomTableItem item) {
        items.add(item);
    }

    /**
     * Creates the button views and adds them to vg layout
     */
    public void buildItems() {
        // Items
        if (items.size() > 1) {
            // index counts every item, lines included, so the top and bottom layouts go to the
            // first and last list positions: for text, line, text the rows are top, line, bottom,
            // and with two items there is no middle row.
            int index = 0;

            for (TableItemBase item : items) {
                View v;

                if (item.isHorizontalLine()) {
                    v = inflater.inflate(R.layout.tableview_horizontal_line, null);

                    if (item.isIconHidden()) {
                        v.findViewById(R.id.icon).setVisibility(View.GONE);
                    }
                } else {
                    // Top item
                    if (index == 0) {
                        v = inflater.inflate(R.layout.table_view_item_top, null);
                    }
                    // Bottom item
                    else if (index == items.size() - 1) {
                        v = inflater.inflate(R.layout.table_view_item_bottom, null);
                    } else {
                        v = inflater.inflate(R.layout.table_view_item_middle, null);
                    }
                }

                // setClickable runs after binding, so the row's final clickable state follows the
                // item even though setting a click listener makes a view clickable.
                bindItem(v, item, index);
                v.setClickable(item.isClickable());
                // Rows are appended to whatever is already there; buildItems does not remove
                // earlier rows, which clear() does.
                container.addView(v);
                ++index;
            }
        }
        // Single Item
        else if (items.size() == 1) {
            // A single item gets its own layout, and an empty list builds nothing.
            View v = inflater.inflate(R.layout.table_view_item_single, null);
            TableItemBase base = items.get(0);

            bindItem(v, base, 0);

            v.setClickable(base.isClickable());

            container.addView(v);
        }
    }


    private void bindItem(View view, TableItemBase item, int i) {
        if (item instanceof TextTableItem) {
            bindTextItem(view, (TextTableItem) item, i);
        } else if (item instanceof CustomTableItem) {
            bindCustomItem(view, (CustomTableItem) item, i);
        }
    }

    private void bindTextItem(View view, final TextTableItem item, final int i) {
        ImageView icon = (ImageView) view.findViewById(R.id.image);

        // An icon id of 0 or more shows the icon, while the right icon below needs an id above 0.
        if (item.getIconResId() > -1) {
            icon.setVisibility(View.VISIBLE);
            icon.setBackgroundResource(item.getIconResId());
        } else {
            icon.setVisibility(View.GONE);
        }


        if (item.getSubtitle() != null) {
            ((TextView) view.findViewById(R.id.subtitle)).setText(item.getSubtitle());
        } else {
            ((TextView) view.findViewById(R.id.subtitle)).setVisibility(View.GONE);
        }

        TextView describeTv = (TextView) view.findViewById(R.id.itemDescribeStr);
        describeTv.setSingleLine(item.isSingleLine());
        describeTv.setText(item.getDescribe());
        if (item.getRightIconResId() > 0) {
            Drawable v = getContext().getResources().getDrawable(item.getRightIconResId());
            v.setBounds(0, 0, v.getMinimumWidth(), v.getMinimumHeight());
            describeTv.setCompoundDrawables(null, null, v, null);
        }
        // The description stays visible if there is either text or a right icon.
        describeTv.setVisibility(item.getDescribe() == null && item.getRightIconResId() <= 0 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.itemShowTip).setVisibility(item.isShowTip() ? VISIBLE : GONE);
        ((TextView) view.findViewById(R.id.item_lv_selcar_tv_title)).setText(item.getTitle());
        // The title color is read as a color resource id and applied only when it is above -1.
        if (item.getTitleColor() > -1) {
            ((TextView) view.findViewById(R.id.item_lv_selcar_tv_title)).setTextColor(getContext().getResources().getColor(item.getTitleColor()));
        }
        // The row's position is stored as its tag so that the shared listener can report which row
        // was clicked.
        view.setTag(i);

        if (item.isClickable()) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onItemClick((Integer) view.getTag());
                }
            });
        } else {
            ((ImageView) view.findViewById(R.id.chevron)).setVisibility(View.GONE);
        }
    }

    private void bindCustomItem(View view, final CustomTableItem item, final int i) {
        // The custom view replaces whatever the row's item container held; a null custom view
        // leaves the row as it was inflated.
        if (item.getCustomView() != null) {
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.itemContainer);
            layout.removeAllViews();

            layout.addView(item.getCustomView());

            if (item.isClickable()) {
                // Here the tag and the listener go on the inner container, not on the row itself.
                layout.setTag(i);
                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null)
                            clickListener.onItemClick((Integer) view.getTag());
                    }
                });
            }
        }
    }

    public int getCount() {
        return items.size();
    }

    /**
     * After clear, new items have to be added and buildItems called again before any rows show.
     */
    public void clear() {
        items.clear();
        container.removeAllViews();
    }

    /**
     * Set a new TableView click listener
     */
    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Clear the TableView click listener (sets to null)
     */
    public void clearClickListener() {
        // Rows keep their listeners, but those check for null, so clicks then do nothing.
        this.clickListener = null;
    }


}
