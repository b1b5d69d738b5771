/*
 * Builds one bottom-bar tab from a layout holding an icon, a label, a new-content marker and an
 * unread counter. The icon and label come from XML attributes of the tab_button styleable.
 * TabBarView drives it by toggling the selected state, which recolours the label, and by pushing
 * marker and counter updates.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;

public class HomeTabItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView labelView;
    private TextView unreadView;
    private View tipView;

    public HomeTabItemView(Context context) {
        this(context, null);
    }

    public HomeTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_bottom_item, this);

        iconView = (ImageView) view.findViewById(R.id.iv_tab_item_icon);
        labelView = (TextView) view.findViewById(R.id.tv_tab_item_icon);
        tipView = view.findViewById(R.id.tab_tip);
        unreadView = (TextView) view.findViewById(R.id.unread_count);

        // Attributes are read by position in the styleable: 0 is the label, 2 a direct icon
        // drawable, and 3 the name of a theme attribute used when no drawable is given.
        TypedArray a = getResources().obtainAttributes(attrs, R.styleable.tab_button);
        Drawable icon = a.getDrawable(2);
        String label = a.getString(0);
        String attributeIcon = a.getString(3);
        a.recycle();


        labelView.setText(label);

        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            TypedValue typedValue = new TypedValue();
            // Looks up the theme attribute by the name given in XML and shows the resource it
            // resolves to. getIdentifier returns 0 when no attribute has that name.
            getContext().getTheme().resolveAttribute(getResources().getIdentifier(attributeIcon, "attr", context.getPackageName()), typedValue, true);
            iconView.setImageResource(typedValue.resourceId);
        }
    }


    public void setHasNew(boolean hasNew) {
        // tipView is looked up without a cast and may be absent from the layout, hence the null
        // check.
        if (tipView != null)
            tipView.setVisibility(hasNew ? View.VISIBLE : View.GONE);
    }

    public void setUnreadCount(int count) {
        // The text is set for any count, but the badge shows only when count is above zero, so 0
        // or a negative count hides it.
        unreadView.setText(String.valueOf(count));
        unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            labelView.setTextColor(getContext().getResources().getColor(R.color.color_368cda));
        } else {
            labelView.setTextColor(getContext().getResources().getColor(R.color.color_858E99));
        }
    }
}
