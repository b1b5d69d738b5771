/*
 * Fragment version of the paged list base. Refresh and load-more become handler messages, are
 * mapped to page numbers for requestPage, and responses come back as what 1 messages that update
 * the adapter and the load-more state. It also supports lazy loading: userVisible follows the
 * visibility hint, and dataLoaded records whether a response has arrived since the last refresh.
 * Together they start the first load only when the page is visible and has no data. The request
 * callbacks stop the list's loading indicators before passing on to BaseFragment.
 */
package com.cyderix.b2b.base;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.ui.widget.DividerItemDecoration;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseRefreshFragment extends BaseFragment
        implements RefreshableListView, ErrorLayoutView.ErrorLayoutClickListener {
    @Bind(R.id.base_frg_refresh_rv) public XRecyclerView mRecyclerView;
    @Bind(R.id.base_frg_refresh_layout_empty) public ErrorLayoutView mEmptyLayout;
    protected BaseRecyclerAdapter adapter;
    /**
     * The handler delivers on the Looper of the thread that builds the fragment, and it holds the
     * fragment only weakly.
     */
    protected FragmentRefreshHandler handler = new FragmentRefreshHandler(this);
    private int pageIndex = 1;
    /**
     * userVisible is updated only when lazy loading is on; dataLoaded becomes true in updateList
     * and is reset by onRefresh.
     */
    private boolean userVisible;
    private boolean dataLoaded;
    private boolean lazyLoaded;

    public boolean isPullRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isLazyLoadEnabled(){
        return false;
    }

    public boolean isAutoRefresh() {
        return true;
    }

    public abstract BaseRecyclerAdapter createAdapter();

    public int getBackgroundColorRes() {
        return R.color.white;
    }

    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_refresh;
    }

    @Override
    public void initView(View view) {
        if (mRecyclerView == null) {
            mRecyclerView = ButterKnife.findById(view, R.id.base_frg_refresh_rv);
        }
        if (mEmptyLayout == null) {
            mEmptyLayout = ButterKnife.findById(view, R.id.base_frg_refresh_layout_empty);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        if (isDividerEnabled()) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);

        // Unlike the activity version, the empty view is always installed here, with no hook to
        // turn it off.
        mRecyclerView.setEmptyView(mEmptyLayout);
        mEmptyLayout.setOnErrorLayoutClickListener(this);
        mEmptyLayout.showErrorWithButton(getEmptyText(), getEmptyIconRes(), getEmptySubText());

        mRecyclerView.setPullRefreshEnabled(isPullRefreshEnabled());
        mRecyclerView.setLoadingMoreEnabled(isLoadMoreEnabled());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                BaseRefreshFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseRefreshFragment.this.onLoadMore();
            }
        });
        adapter = createAdapter();
        if (adapter != null) {
            this.mRecyclerView.swapAdapter(adapter, false);
        }
        ButterKnife.findById(view, R.id.base_frg_new_refresh_root)
                .setBackgroundColor(getResources().getColor(getBackgroundColorRes()));
    }


    @Override
    public void loadData() {
        // Example with lazy loading on and auto refresh off: if the view is created while the tab
        // is hidden, nothing loads here. The refresh then comes from setUserVisibleHint when the
        // tab is shown. If auto refresh is left on, every view creation refreshes.
        if (isAutoRefresh() || needsInitialLoad()) {
            refreshList();
        }
    }

    public void refreshList() {
        // This can be reached from setUserVisibleHint before the view exists, so it checks for
        // null.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
            mRecyclerView.scrollToPosition(0);
        }
    }
    private boolean needsInitialLoad() {
        return userVisible && !dataLoaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isLazyLoadEnabled()) {
            // After a response sets dataLoaded, showing the tab again does not reload; only a new
            // refresh clears the flag.
            if (getUserVisibleHint()) {
                userVisible = true;
                if (needsInitialLoad()) {
                    // 只有在实现懒加载的情况下需要调用
                    refreshList();
                }
            } else {
                userVisible = false;
            }
        }

    }

    private void sendLoadMessage(int loadType) {
        // A request is what 0, with the load type in arg2; posting it defers requestPage to a
        // later looper turn.
        Message msg = new Message();
        msg.arg2 = loadType;
        msg.what = 0;
        handler.sendMessage(msg);
    }

    private void updateList(int totalPage, List<?> items, int loadType) {

        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // 222 为刷新，其余为加载更多
        if (loadType == 222) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Example with totalPage 2: a refresh sets pageIndex to 1 and keeps load-more on, and one
        // load-more response brings it to 2, which turns load-more off.
        if (pageIndex >= totalPage) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(isLoadMoreEnabled());
        }
        // Any response counts as loaded, even an empty list, so lazy loading does not retry an
        // empty page by itself.
        dataLoaded = true;
        if (pageIndex == 1) {
            adapter.setItems(items, true);
        } else {
            adapter.setItems(items, false);
        }
    }

    private void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            updateList(msg.arg1, (List<?>) msg.obj, msg.arg2);
        } else if (msg.what == 0) { //加载
            // The field is only copied here; it advances later in updateList when the response
            // arrives. So 224 requests the next page, 222 requests page 1, and any other type
            // re-requests the current page.
            int pageIndex = this.pageIndex;
            if (msg.arg2 == 224) {
                pageIndex++;
            } else if (msg.arg2 == 222) {
                pageIndex = 1;
            }
            requestPage(pageIndex, msg.arg2);
        }
    }

    /**
     * 请求指定页的数据
     *
     * @param pageIndex 页码
     * @param loadType  222 刷新，224 加载更多
     */
    public abstract void requestPage(int pageIndex, int loadType);

    @Override
    public void onError(Throwable e) {
        // Stops the indicators first, because an error produces no what 1 message and updateList
        // would never clear them.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
        super.onError(e);
    }

    @Override
    public boolean onAccept(ApiResult result) {
        // Clears the indicators on every accepted result, even when no list update follows.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
        return super.onAccept(result);
    }

    @Override
    public void onRefresh() {
        // The flag is reset before the request, so a failed refresh leaves the page counted as not
        // loaded.
        this.dataLoaded = false;
        sendLoadMessage(222);
    }

    @Override
    public void onLoadMore() {
        sendLoadMessage(224);
    }

    @Override
    public String getEmptyText() {
        return "未获取到相关数据~";
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.icon_empty;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public String getEmptySubText() {
        return null;
    }

    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

    public void setLazyLoaded(boolean lazyLoaded) {
        this.lazyLoaded = lazyLoaded;
    }

    public static class FragmentRefreshHandler extends Handler {
        private final WeakReference<BaseRefreshFragment> fragmentRef;

        protected FragmentRefreshHandler(BaseRefreshFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            if (fragmentRef != null) {
                BaseRefreshFragment baseRefreshFragment = fragmentRef.get();
                if (baseRefreshFragment != null) {
                    baseRefreshFragment.dispatchMessage(message);
                }
            }
        }
    }
}
