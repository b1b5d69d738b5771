/*
 * Builds an inventory row from a bundled layout with an icon, a name and a count. The values are
 * filled at inflation from the CellInventoryManagerStyle XML attributes and can be changed later
 * through the public setters. The attribute-set constructor inflates the layout, looks up the
 * three child views and reads the attributes. It then sends each value through the same setters
 * callers use, so XML and code share one path.
 */
package com.cyderix.b2b.widget;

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

/**
 * 库存管理条目：图标、名称与数量
 */
public class CellInventoryManagerView extends LinearLayout {

    private ImageView iconView;
    private TextView nameView;
    private TextView countView;

    /**
     * Used as the default for getResourceId, so an icon or colour attribute left out of the XML
     * comes back as -1 and the matching setter leaves the view untouched.
     */
    private final int placeholderId = -1;

    public CellInventoryManagerView(Context context) {
        super(context);
    }

    public CellInventoryManagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    /**
     * Attribute indices 0 to 3 are positions within the CellInventoryManagerStyle array, read here
     * as name, icon, count text and count colour.
     */
    private void initViews(AttributeSet attrs){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cell_inventory_manager, this);

        iconView = ButterKnife.findById(view,R.id.inventory_manager_iv_icon);
        nameView = ButterKnife.findById(view,R.id.inventory_manager_tv_name);
        countView = ButterKnife.findById(view,R.id.inventory_manager_tv_count);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CellInventoryManagerStyle);

        String name = attributes.getString(0);
        int resId = attributes.getResourceId(1, placeholderId);

        String count = attributes.getString(2);
        int color = attributes.getResourceId(3, placeholderId);
        attributes.recycle();

        setName(name);
        setCount(count);
        setCountColor(color);
        setIcon(resId);
    }

    public void setIcon(int resId) {
        if (resId != placeholderId) {
            iconView.setImageResource(resId);
        }
    }
    public void setName(String name) {
        nameView.setText(name);
    }
    public void setCount(String count) {
        countView.setText(count);
    }
    /**
     * color is a colour resource id, not an ARGB value, so it is resolved through the resources
     * before it is applied.
     */
    public void setCountColor(int color) {
        if (color != placeholderId) {
            countView.setTextColor(getResources().getColor(color));
        }
    }

}
