// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): a RecyclerView with a
// pull-to-refresh header at list position 0, header views after it, and a load-more footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 3;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final AdapterDataObserver mDataObserver = new DataObserver();
    private RefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private View mEmptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
        mFootView.setState(false);
    }

    /** Called when the list is pulled down far enough and released, and when more is wanted. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setState(false);
        }
    }

    /** The stand-in draws a plain ProgressBar whatever the style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in draws a plain ProgressBar whatever the style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.mArrow.setImageResource(resId);
    }

    /** Shown instead of the list while the adapter holds no item. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        mDataObserver.onChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the refresh header as refreshing and calls onRefresh. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    /**
     * This stub sets the header back to zero height at once, unlike the library, whose header
     * first shows a done state and then scrolls closed.
     */
    public void refreshComplete() {
        mRefreshHeader.setState(RefreshHeader.STATE_NORMAL);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setState(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(wrap(adapter));
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        super.swapAdapter(wrap(adapter), removeAndRecycleExistingViews);
    }

    private WrapAdapter wrap(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        mDataObserver.onChanged();
        return mWrapAdapter;
    }

    /** The refresh header, the header views and the footer can't be dragged or dropped on. */
    boolean isHeaderOrFooter(int position) {
        return mWrapAdapter != null && mWrapAdapter.adapterPosition(position) < 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || lm == null || mRefreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - 1 && lm.getItemCount() > lm.getChildCount()) {
            isLoadingData = true;
            mFootView.setState(true);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.state != RefreshHeader.STATE_REFRESHING) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Inner adapter notifications are passed on at the positions given: an inner adapter that
     * notifies single items counts in list positions (the refresh header is 0).
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }

        private void updateEmptyView() {
            if (mEmptyView != null && mWrapAdapter != null) {
                boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
                mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                XRecyclerView.this.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** List positions: 0 refresh header, then the header views, the adapter's items, the footer. */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
        }

        /** The inner adapter's position, or -1 for the refresh header, header views and footer. */
        int adapterPosition(int position) {
            int adjusted = position - 1 - mHeaderViews.size();
            return position > mHeaderViews.size() && adjusted < adapter.getItemCount() ? adjusted : -1;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + mHeaderViews.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= mHeaderViews.size()) {
                return HEADER_INIT_INDEX + position - 1;
            }
            int adjusted = adapterPosition(position);
            return adjusted < 0 ? TYPE_FOOTER : adapter.getItemViewType(adjusted);
        }

        @Override
        public long getItemId(int position) {
            int adjusted = adapterPosition(position);
            return adjusted < 0 ? NO_ID : adapter.getItemId(adjusted);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            int header = viewType - HEADER_INIT_INDEX;
            if (header >= 0 && header < mHeaderViews.size()) {
                return new SimpleViewHolder(mHeaderViews.get(header));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int adjusted = adapterPosition(position);
            if (adjusted >= 0) {
                adapter.onBindViewHolder(holder, adjusted);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int adjusted = adapterPosition(position);
            if (adjusted >= 0) {
                adapter.onBindViewHolder(holder, adjusted, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int adjusted = adapterPosition(position);
                        return adjusted < 0 ? grid.getSpanCount() : inner.getSpanSize(adjusted);
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (holder instanceof SimpleViewHolder) {
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /** Arrow, progress and state text; its visible height follows the pull. */
    private class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;

        final ImageView mArrow;
        final ProgressBar mProgress;
        final TextView mStatus;
        final int mMeasuredHeight;
        int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            mMeasuredHeight = dp(60);
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER);
            mArrow = new ImageView(context);
            mProgress = new ProgressBar(context);
            mProgress.setVisibility(GONE);
            mStatus = new TextView(context);
            content.addView(mArrow, new LayoutParams(dp(24), dp(24)));
            content.addView(mProgress, new LayoutParams(dp(24), dp(24)));
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = dp(8);
            content.addView(mStatus, textParams);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, mMeasuredHeight));
            setState(STATE_NORMAL);
        }

        void setState(int newState) {
            state = newState;
            mArrow.setVisibility(newState == STATE_REFRESHING ? GONE : VISIBLE);
            mProgress.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
            mArrow.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
            mStatus.setText(newState == STATE_REFRESHING ? "正在刷新..."
                    : newState == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
            if (newState == STATE_REFRESHING) {
                setVisibleHeight(mMeasuredHeight);
            } else if (newState == STATE_NORMAL) {
                setVisibleHeight(0);
            }
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) (getVisibleHeight() + delta));
                int next = getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL;
                if (next != state) {
                    state = next;
                    mArrow.setRotation(next == STATE_RELEASE_TO_REFRESH ? 180 : 0);
                    mStatus.setText(next == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
                }
            }
        }

        /** Returns true when the release starts a refresh. */
        boolean releaseAction() {
            if (state == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                return true;
            }
            if (state != STATE_REFRESHING) {
                setVisibleHeight(0);
            }
            return false;
        }
    }

    private class LoadingMoreFooter extends LinearLayout {
        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setPadding(0, dp(10), 0, dp(10));
            addView(new ProgressBar(context), new LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(context);
            text.setText("正在加载...");
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = dp(8);
            addView(text, textParams);
        }

        /**
         * This stub's footer has only two states, loading and hidden, unlike the library's footer,
         * which also has complete and no-more states.
         */
        void setState(boolean loading) {
            setVisibility(loading ? VISIBLE : GONE);
        }
    }
}
