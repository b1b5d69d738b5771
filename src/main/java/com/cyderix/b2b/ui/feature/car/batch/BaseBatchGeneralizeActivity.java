/*
 * Abstract screen for choosing cars to run a batch promotion on. createAdapter reads the batch
 * type from the intent and builds a BatchGeneralizeAdapter. The screen registers itself as that
 * adapter's select-count listener. The adapter reports count changes back, and the screen updates
 * the "已选N辆" text and the select-all box from them. Tapping the refresh text passes the selected
 * cars to the subclass's onGeneralize. Subclasses provide the title and the promotion action.
 */
package com.cyderix.b2b.ui.feature.car.batch;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;
import com.cyderix.b2b.ui.feature.car.adapter.BatchGeneralizeAdapter;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * batch generalize activity
 */
public abstract class BaseBatchGeneralizeActivity extends BaseRefreshActivity implements BatchGeneralizeAdapter.SelectCountListener {

    /**
     * Intent key for the batch type. When it is absent, createAdapter falls back to -1.
     */
    public static final String EXTRA_BATCH_TYPE = "batch_type_key";
    @Bind(R.id.batch_generalize_cb_select)
    CheckBox mCbSelect;
    @Bind(R.id.batch_generalize_tv_select_count)
    TextView mTvSelectCount;
    @Bind(R.id.batch_generalize_tv_refresh)
    TextView mTvRefresh;

    private BatchGeneralizeAdapter generalizeAdapter;

    /**
     * Set in createAdapter, so it holds -1 until then.
     */
    public int batchType;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_batch_generalize;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // update title
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, getBatchTitle(), 0);
        // The count starts at 0. onSelectCountChanged later rewrites the text in the same format.
        mTvSelectCount.setText(Html.fromHtml("已选<font color='#ff9933'><strong>0</strong></font>辆"));
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        batchType = getIntent().getIntExtra(EXTRA_BATCH_TYPE, -1);
        generalizeAdapter = new BatchGeneralizeAdapter(this, this, batchType);
        return generalizeAdapter;
    }

    @Override
    public void initListeners() {
        // By the time onClick runs, isChecked already holds the new state, so every item is
        // selected or cleared to match the box.
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (generalizeAdapter != null) {
                    generalizeAdapter.selectAll(mCbSelect.isChecked());
                }
            }
        });
        // The refresh text is handled by onClick below.
        mTvRefresh.setOnClickListener(this);
    }

    @Override
    public void requestPage(int page, int pageSize) {
        // Every page request clears the select-all box. No data is requested here.
        mCbSelect.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.batch_generalize_tv_refresh:
                // 立即刷新
                if (generalizeAdapter == null) return;
                List<EntityOnSaleCarInfo> selectedItems = generalizeAdapter.getSelectedItems();
                if (selectedItems == null) return;

                if (selectedItems.isEmpty()) {
                    ToastUtils.show(this, "您还没有选择任何车辆!");
                } else {
                    // go to regeneralize
                    onGeneralize(selectedItems);
                }
                break;
        }
    }

    /**
     * handle batch generalize
     */
    public abstract void onGeneralize(List<EntityOnSaleCarInfo> batchs);

    public abstract String getBatchTitle();

    @Override
    public void onSelectCountChanged(int count) {
        // Negative counts are ignored. For example, 3 selected out of 3 items checks the box, and
        // 2 out of 3 clears it.
        if (count >= 0) {
            mTvSelectCount.setText(Html.fromHtml("已选<font color='#ff9933'><strong>" + count + "</strong></font>辆"));
            if (generalizeAdapter != null) {
                // The box is checked only when the count equals the item count. With no items,
                // it stays unchecked.
                mCbSelect.setChecked(count > 0 && count == generalizeAdapter.getItemCount());
            }
        }
    }

    /**
     * set default car list.
     * 设置默认选中车辆
     */
    public void setCarList(List<EntityOnSaleCarInfo> carList) {
        // Preselects the given cars in the adapter. Before createAdapter runs, this does nothing.
        if (generalizeAdapter != null) {
            generalizeAdapter.selectItems(carList);
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无可推广车源";
    }
}
