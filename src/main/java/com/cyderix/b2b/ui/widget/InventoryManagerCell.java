/*
 * A compound row view that inflates its own layout into itself and shows an icon, a name and a
 * count, first taken from XML attributes. The public setters update the same child views later.
 * The icon and count color are resource ids, and -1 leaves the layout's default in place.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class InventoryManagerCell extends LinearLayout {

    private ImageView iconView;
    private TextView nameView;
    private TextView countView;
    /**
     * Default passed to getResourceId for a missing attribute; setIcon and setCountColor skip this
     * value, so an absent attribute changes nothing.
     */
    private final int noValue = -1;

    /**
     * Unlike the attribute constructor, this one inflates no layout and binds no child views.
     */
    public InventoryManagerCell(Context context) {
        super(context);
    }

    public InventoryManagerCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }


    private void initAttributes(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so
        // rootView is the cell itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cell_inventory_manager, this);

        this.iconView = ButterKnife.findById(rootView, R.id.inventory_manager_iv_icon);
        this.nameView = ButterKnife.findById(rootView, R.id.inventory_manager_tv_name);
        this.countView = ButterKnife.findById(rootView, R.id.inventory_manager_tv_count);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CellInventoryManagerStyle);
        String name = a.getString(R.styleable.CellInventoryManagerStyle_name);
        int icon = a.getResourceId(R.styleable.CellInventoryManagerStyle_icon, noValue);
        String count = a.getString(R.styleable.CellInventoryManagerStyle_count);
        int countColor = a.getResourceId(R.styleable.CellInventoryManagerStyle_count_color, noValue);
        // All values are read into locals before the TypedArray is recycled.
        a.recycle();

        this.setName(name);
        this.setCount(count);
        this.setCountColor(countColor);
        this.setIcon(icon);
    }

    public void setIcon(int resId) {
        if (resId != noValue) {
            this.iconView.setImageResource(resId);
        }
    }

    public void setName(String text) {
        this.nameView.setText(text);
    }

    public void setCount(String text) {
        this.countView.setText(text);
    }

    /**
     * Expects a color resource id, resolved here through the resources, not a packed color value.
     */
    public void setCountColor(int color) {
        if (color != noValue) {
            this.countView.setTextColor(this.getResources().getColor(color));
        }
    }
}
