// Stand-in for XRecyclerView's drag listener (com.jcodecraeer:xrecyclerview, not served): told of
// moves and swipes that ItemTouchHelperCallback lets through, in list positions.
package com.jcodecraeer.xrecyclerview;

public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
