/*
 * Base screen for batch promotion: a refreshable list of on-sale cars with a select-all checkbox,
 * a selected-count label and a confirm label. The adapter is built from the batch type intent
 * extra and reports selection changes back through onSelectionChanged and showSelectedCount. A tap
 * on the confirm label passes the adapter's selected cars to the subclass's onCarsConfirmed.
 * Subclasses also supply the title through getBatchTitle.
 */
package com.cyderix.b2b.activity.car.batch;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.BatchCarListAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.util.List;

/**
 * 批量推广的基础类
 */
public abstract class BatchGeneralizeBaseActivity extends BaseRefreshActivity implements BatchCarListAdapter.OnCarSelectListener {

    /**
     * Intent key for the batch type; if the extra is absent, createAdapter reads -1.
     */
    public static final String EXTRA_BATCH_TYPE = "batch_type_key";
    /**
     * Stays at 0 until createAdapter reads it from the intent.
     */
    public int batchType;
    @Bind(R.id.batch_generalize_cb_select)
    CheckBox mCbSelect;
    @Bind(R.id.batch_generalize_tv_select_count)
    TextView mTvSelectCount;
    @Bind(R.id.batch_generalize_tv_refresh)
    TextView mTvRefresh;
    private BatchCarListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_generalize;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setLeftTitle(1012, null, 0);
        // getBatchTitle is called during initView, so a subclass must be able to answer it that
        // early.
        setCenterTitle(1031, getBatchTitle(), 0);
        // The label starts at zero selected cars, in the same format that showSelectedCount uses.
        mTvSelectCount.setText(Html.fromHtml("已选<font color='#ff9933'><strong>" + 0 + "</strong></font>辆"));
    }

    @Override
    public BaseListAdapter createAdapter() {
        // The batch type is read here and passed to the adapter, so the list behaves by type from
        // its creation.
        batchType = getIntent().getIntExtra(EXTRA_BATCH_TYPE, -1);
        // The reference is kept for select-all, reading the selection, count checks and
        // updateCars.
        return adapter = new BatchCarListAdapter(this, this, batchType);
    }

    @Override
    public void bindListeners() {
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // isChecked is read after the click has toggled the box, so the adapter gets
                    // the new state.
                    adapter.selectAll(mCbSelect.isChecked());
                }
            }
        });
        // The confirm label is handled in this class's onClick together with the base class's
        // clicks.
        mTvRefresh.setOnClickListener(this);
    }

    @Override
    public void onSelectionChanged(int count,int validCount) {
        // The counts are ignored here; the box is always unchecked, and showSelectedCount may
        // check it again.
        mCbSelect.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The adapter null check guards against clicks that arrive before createAdapter has run.
        if (v.getId() == R.id.batch_generalize_tv_refresh && adapter != null) {
            List<EntityOnSaleCarInfo> list = adapter.getSelectedList();
            // A null list does nothing, an empty list shows a toast, and only a non-empty list
            // reaches onCarsConfirmed.
            if (list != null) {
                if (list.isEmpty()) {
                    ToastUtils.showToast(this, "您还没有选择任何车辆!");
                } else {
                    onCarsConfirmed(list);
                }
            }
        }

    }

    /**
     * 确定车辆集合之后的操作
     */
    public abstract void onCarsConfirmed(List<EntityOnSaleCarInfo> list);

    /**
     * 根据传递的类型来获取标题
     */
    public abstract String getBatchTitle();

    @Override
    public void showSelectedCount(int count) {
        // Negative counts are ignored, so the label and the box keep their previous state.
        if (count >= 0) {
            // For example, a count of 3 renders the label with a bold, colored 3.
            mTvSelectCount.setText(Html.fromHtml("已选<font color='#ff9933'><strong>" + count + "</strong></font>辆"));
            if(adapter!=null){
                // Checked only when every selectable car is selected. With no selectable cars it
                // stays unchecked.
                mCbSelect.setChecked(count > 0 && count==adapter.getSelectableCount());
            }
        }
    }

    /**
     * The new list is dropped silently if the adapter has not been created yet.
     */
    public void updateCars(List<EntityOnSaleCarInfo> list) {
        if (adapter != null) {
            adapter.updateData(list);
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无可推广车源";
    }
}
