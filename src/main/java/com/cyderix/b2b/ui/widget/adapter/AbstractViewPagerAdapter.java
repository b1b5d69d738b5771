/*
 * The list is never null, because the constructor and setData put an empty list in place of null,
 * so getCount and getItem work at once. Each page view is itself the key object the pager holds,
 * so isViewFromObject compares identity.
 */
package com.cyderix.b2b.ui.widget.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list: a subclass makes the view of a position; new data rebuilds every page.
 */
public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {

    protected List<T> data;

    public AbstractViewPagerAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public abstract View createItemView(int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(position);
        // A subclass may return a view that still has a parent; it is detached first, since
        // addView throws for a view that already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
        // which is how setData shows new items at the same positions.
        return POSITION_NONE;
    }
}
