/*
 * Wraps a ViewPager fed by a GalleryAdapter; both are made in the constructor, and the pager fills
 * the frame. Taps reach the adapter's click listener with the page's Integer position tag and go
 * on to onItemClick. Page changes come from the pager's listener and go on to onPageSelected,
 * shifted by one. The listener field is read when each event happens, so setOnItemListener may be
 * called before or after setImagesUrl.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cyderix.b2b.ui.widget.adapter.GalleryAdapter;

import java.util.List;

/**
 * Swipeable banner of pictures loaded from URLs. The listener hears the page shown, counted from 1,
 * and a tap on a page, counted from 0.
 */
public class FlyBanner extends FrameLayout {

    public interface ItemClickListener {
        void onPageSelected(int position);

        void onItemClick(int position);
    }

    private final ViewPager pager;
    private final GalleryAdapter adapter;
    private ItemClickListener listener;

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        adapter = new GalleryAdapter(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && v.getTag() instanceof Integer) {
                    listener.onItemClick((Integer) v.getTag());
                }
            }
        });
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    // ViewPager counts pages from 0 and the listener counts from 1, so pager
                    // position 2 arrives as 3.
                    listener.onPageSelected(position + 1);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImagesUrl(List<String> urls) {
        adapter.setData(urls);
        // After new data the banner jumps straight to the first page, with no scroll animation.
        pager.setCurrentItem(0, false);
    }

    public void setOnItemListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
