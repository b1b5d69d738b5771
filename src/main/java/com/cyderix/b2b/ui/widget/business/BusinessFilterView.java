/*
 * A RelativeLayout that inflates the business filter popup, shows the options in an XRecyclerView
 * backed by BizFilterAdapter, and passes the chosen filters to a listener. The constructor
 * inflates the layout before it configures the list, because setupRecyclerView reads views that
 * inflateView binds. Callers supply options through setFilterData and register an
 * IFilterClickListener. Pressing finish hands over adapter.getSelectedFilters() and then calls
 * onSureClick; pressing reset reloads the adapter from its own items.
 */
package com.cyderix.b2b.ui.widget.business;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.business.adapter.BizFilterAdapter;

import java.util.List;
import java.util.Map;

public class BusinessFilterView extends RelativeLayout {
    private Context context;
    private ViewHolder viewHolder;
    private View rootView;
    private BizFilterAdapter adapter;
    private IFilterClickListener filterListener;

    public BusinessFilterView(Context context) {
        this(context, null);
    }

    public BusinessFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BusinessFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
        setupRecyclerView();
    }

    public void inflateView() {
        // Inflating with this as the root attaches the layout's children to this view, so rootView
        // is this widget itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_biz_filter_popup, this);
        viewHolder = new ViewHolder(rootView);
    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.mXRvFilter.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off, so the list shows only what
        // setFilterData supplies.
        viewHolder.mXRvFilter.setPullRefreshEnabled(false);
        viewHolder.mXRvFilter.setLoadingMoreEnabled(false);
        adapter = new BizFilterAdapter(context);
        viewHolder.mXRvFilter.setAdapter(adapter);
    }

    /**
     * 设置业务筛选选择数据
     * @param list
     */
    public void setFilterData(List list) {
        // Replaces the adapter's options and clears the selection.
        adapter.updateData(list);
    }

    /**
     * 设置业务筛选按钮点击事件
     */
    public void setOnFilterClickListener(IFilterClickListener listener) {
        // The listener may stay null; finish then does nothing.
        this.filterListener = listener;
    }

    /**
     * A non-static inner class, so its click handler can reach the enclosing view's adapter and
     * filterListener.
     */
    class ViewHolder {
        @Bind(R.id.biz_filter_pop_rv)
        XRecyclerView mXRvFilter;
        @Bind(R.id.biz_filter_pop_tv_finish)
        TextView mTvFinish;
        @Bind(R.id.biz_filter_pop_tv_reset)
        TextView mTvReset;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.biz_filter_pop_tv_reset, R.id.biz_filter_pop_tv_finish})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.biz_filter_pop_tv_reset:
                    // Clears the selection in place; the list keeps its current filter until finish.
                    adapter.updateData(adapter.items);
                    break;
                case R.id.biz_filter_pop_tv_finish:
                    if (filterListener != null) {
                        // setFilterParams is called before onSureClick, so the listener already
                        // has the map when it handles the confirm.
                        filterListener.setFilterParams(adapter.getSelectedFilters());
                        filterListener.onSureClick();
                    }
                    break;
            }
        }
    }

    /**
     * Receives the selected filters as a string map, and then the confirm signal, each time finish
     * is pressed with a listener set.
     */
    public interface IFilterClickListener {
        void setFilterParams(Map<String, String> params);

        void onSureClick();
    }
}
