// Stand-in for XRecyclerView's ItemTouchHelper callback (com.jcodecraeer:xrecyclerview, not
// served): drags and swipes the adapter's items, never the refresh header, header views or footer.
package com.jcodecraeer.xrecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;
    private final XRecyclerView mRecyclerView;
    private final boolean mLongPressDragEnabled;
    private final boolean mItemViewSwipeEnabled;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter, XRecyclerView recyclerView,
                                   boolean longPressDragEnabled, boolean itemViewSwipeEnabled) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mLongPressDragEnabled = longPressDragEnabled;
        mItemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView.isHeaderOrFooter(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (mRecyclerView.isHeaderOrFooter(target.getAdapterPosition())) {
            return false;
        }
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mItemViewSwipeEnabled;
    }
}
