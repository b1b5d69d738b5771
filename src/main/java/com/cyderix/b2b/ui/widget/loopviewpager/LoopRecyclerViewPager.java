/*
 * Hands RecyclerViewPager a LoopPagerAdapterWrapper built with this pager around the caller's
 * adapter. onScrollStateChanged and moveToPosition then work on the wrapper's positions and item
 * count.
 */
package com.cyderix.b2b.ui.widget.loopviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cyderix.b2b.base.adapter.LoopPagerAdapterWrapper;

/** A {@link RecyclerViewPager} whose adapter is wrapped so that each item fills the pager. */
public class LoopRecyclerViewPager extends RecyclerViewPager {

    public LoopRecyclerViewPager(Context context) {
        super(context);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter is passed on unwrapped, which clears the pager.
        super.setAdapter(adapter == null ? null : new LoopPagerAdapterWrapper(this, adapter));
    }
}
