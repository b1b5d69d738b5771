package com.cyderix.b2b.widget;

import android.content.Context;
import android.content.res.Resources;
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

/**
 * tab 按钮
 */
public class YCTabButton extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private View tipView;
    private TextView unreadView;

    public YCTabButton(Context context) {
        this(context, null);
    }

    public YCTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YCTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Inflates home_tab_bottom_item into this view. The title, icon and theme attribute name come
     * from tab_button by index (0, 2, 3), so those indices must match the styleable's order.
     */
    private void initViews(Context context, AttributeSet attributeSet) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_bottom_item, this);
        this.iconView = (ImageView) view.findViewById(R.id.iv_tab_item_icon);
        this.titleView = (TextView) view.findViewById(R.id.tv_tab_item_icon);
        this.tipView = view.findViewById(R.id.tab_tip);
        this.unreadView = (TextView) view.findViewById(R.id.unread_count);

        Resources res = getResources();
        TypedArray ta = res.obtainAttributes(attributeSet, R.styleable.tab_button);
        Drawable icon = ta.getDrawable(2);
        String title = ta.getString(0);
        String iconAttr = ta.getString(3);
        // Every value has already been read, because the TypedArray must not be used after
        // recycle.
        ta.recycle();

        titleView.setText(title);

        // An explicit drawable wins. Otherwise the icon comes from the theme, so the same layout
        // can show a different icon under each theme.
        if (icon != null)
            iconView.setImageDrawable(icon);
        else {
            // 未指定图标时，从主题属性中解析图标
            TypedValue themeIcon = new TypedValue();
            // The attribute name read from index 3 is looked up as an attr in this app's package
            // and then resolved against the current theme.
            getContext().getTheme().resolveAttribute(res.getIdentifier(iconAttr, "attr", context.getPackageName()),
                    themeIcon, true);
            iconView.setImageResource(themeIcon.resourceId);
        }

    }

    public void setHasNew(boolean isNew) {
        if (tipView != null)
            tipView.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    /**
     * The text is always updated, but the badge shows only for counts above zero. Zero or a
     * negative count hides it.
     */
    public void setUnreadCount(int count) {
        unreadView.setText(String.valueOf(count));
        unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Title color follows selection: colorPrimary when selected, tab_text_normal otherwise.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected){
            titleView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        }else {
            titleView.setTextColor(getContext().getResources().getColor(R.color.tab_text_normal));
        }
    }
}
