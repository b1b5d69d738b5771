/*
 * Base activity for paged lists on an XRecyclerView. Pull-to-refresh and load-more callbacks
 * become handler messages, and each message is turned into a page number for the subclass's
 * requestPage. A response goes back through the same handler as a message with what 1, carrying
 * the total page count, the items and the load type. updateList then advances pageIndex, feeds the
 * adapter, and turns load-more off once the last page is reached. Subclasses change the layout,
 * grid, divider, empty view and refresh behaviour through the overridable hooks.
 */
package com.cyderix.b2b.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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

public abstract class BaseRefreshActivity extends CustomBaseActivity implements RefreshableListView {
    protected BaseRecyclerAdapter adapter;
    @Bind(R.id.base_refresh_rv) public XRecyclerView mRecyclerView;
    @Bind(R.id.base_refresh_layout_empty) ErrorLayoutView mEmptyLayout;
    /**
     * The handler is created with the activity, so it delivers on that thread's Looper. It holds
     * the activity only through a WeakReference, so queued messages do not keep a finished
     * activity alive.
     */
    protected ActivityRefreshHandler handler = new ActivityRefreshHandler(this);
    /**
     * The 1-based index of the last page shown. It changes only in updateList when a response
     * arrives, never when a request is sent.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentLayout inflates and binds the list layout and then runs initView,
        // initListeners and loadData, so createAdapter and the first refresh happen inside
        // onCreate.
        super.onCreate(savedInstanceState);
        setContentLayout(getRefreshLayoutId());
    }

    /**
     * 创建适配器
     * @return BaseRecyclerAdapter类创建的实例化对象
     */
    public abstract BaseRecyclerAdapter createAdapter();

    public int getRefreshLayoutId() {
        return R.layout.activity_base_refresh;
    }

    public int getBackgroundColorRes() {
        return R.color.white;
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isAutoRefresh() {
        return true;
    }

    /**
     *  使用网格布局时调用,需要重写,返回布局span的个数
     * @return 网格个数 | -1(默认线性布局)
     */
    public int getGridSpanCount() {
        return -1;
    }

    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These are fallback lookups for the case where binding left the fields unset.
        if (mRecyclerView == null) {
            mRecyclerView = ButterKnife.findById(view, R.id.base_refresh_rv);
        }
        if (mEmptyLayout == null) {
            mEmptyLayout = ButterKnife.findById(view, R.id.base_refresh_layout_empty);
        }
        // Any negative count keeps a vertical linear list; 0 or more goes to GridLayoutManager, so
        // returning 2, for example, gives two columns.
        if (getGridSpanCount() < 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, getGridSpanCount());
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
        if (isDividerEnabled()) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        // The empty layout is filled once here from the RefreshableListView hooks, and the
        // XRecyclerView switches to it whenever the list has no items.
        if (isEmptyViewEnabled()) {
            mRecyclerView.setEmptyView(mEmptyLayout);
            mEmptyLayout.setOnErrorLayoutClickListener(this);
            mEmptyLayout.showErrorWithButton(getEmptyText(), getEmptyIconRes(), getEmptySubText());
        }
        mRecyclerView.setPullRefreshEnabled(isPullRefreshEnabled());
        mRecyclerView.setLoadingMoreEnabled(isLoadMoreEnabled());
        // Both callbacks go through onRefresh and onLoadMore, so a subclass overriding those sees
        // user-triggered loads as well.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                BaseRefreshActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseRefreshActivity.this.onLoadMore();
            }
        });
        // updateList calls setItems on the adapter without a null check, so list data can only be
        // shown if this returns non-null.
        adapter = createAdapter();
        if (adapter != null) {
            this.mRecyclerView.swapAdapter(adapter, false);
        }
        // The refresh layout must contain base_refresh_root; it takes the colour from
        // getBackgroundColorRes.
        ButterKnife.findById(view, R.id.base_refresh_root)
                .setBackgroundColor(getResources().getColor(getBackgroundColorRes()));
    }

    public boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        // With auto refresh turned off, nothing is requested until the user pulls or refreshList
        // is called.
        if (isAutoRefresh()) {
            refreshList();
        }
    }

    public void refreshList() {
        // refresh starts a pull-style refresh through the loading listener, and the scroll brings
        // the first items into view.
        mRecyclerView.refresh();
        mRecyclerView.scrollToPosition(0);
    }

    private void sendLoadMessage(int loadType) {
        // A request is what 0, with the load type in arg2. Posting it means requestPage runs on a
        // later turn of the looper, not inside the list callback.
        Message msg = new Message();
        msg.arg2 = loadType;
        msg.what = 0;
        handler.sendMessage(msg);
    }

    private void updateList(int totalPage, List<?> items, int loadType) {
        // mRecyclerView is null once the binder's unbind has run, so a late response is ignored.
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
        if (pageIndex >= totalPage) {
            mRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(isLoadMoreEnabled());
        }
        // The second argument is true only for page 1, so a refresh is told apart from appending
        // later pages.
        if (pageIndex == 1) {
            adapter.setItems(items, true);
        } else {
            adapter.setItems(items, false);
        }
    }

    /**
     * Message types: 1 is a response, with total pages in arg1, items in obj and load type in
     * arg2; 0 is a request.
     */
    private void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            updateList(msg.arg1, (List<?>) msg.obj, msg.arg2);
        } else if (msg.what == 0) { //加载
            int page = pageIndex;
            // 224 asks for the page after the last one shown (pageIndex 2 requests 3), 222 asks
            // for page 1, and any other type asks for the current page again.
            if (msg.arg2 == 224) {
                page++;
            } else if (msg.arg2 == 222) {
                page = 1;
            }
            requestPage(page, msg.arg2);
        }
    }

    /**
     * 请求指定页的数据
     *
     * @param pageIndex 页码
     * @param loadType  222 刷新，224 加载更多
     */
    public abstract void requestPage(int pageIndex, int loadType);

    /**
     * 停止 mRecyclerView 加载
     */
    @Override
    public void dismissLoadingDialog() {
        // Stops both loading indicators before the base dialog is dismissed, so a failed or
        // finished request does not leave the header spinning.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
        super.dismissLoadingDialog();
    }

    @Override
    public void onRefresh() {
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
    public String getEmptySubText() {
        return null;
    }

    /**
     * Drops messages once the activity has been collected and hands the rest to dispatchMessage.
     */
    public static class ActivityRefreshHandler extends Handler {
        private final WeakReference<BaseRefreshActivity> activityRef;

        protected ActivityRefreshHandler(BaseRefreshActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            if (activityRef != null) {
                BaseRefreshActivity baseRefreshActivity = activityRef.get();
                if (baseRefreshActivity != null) {
                    baseRefreshActivity.dispatchMessage(message);
                }
            }
        }
    }
}
