/*
 * Builds the evaluation filter screen and writes the user's choices into the shared
 * ParamBody.FilterParamBody singleton. initData sets up the fixed cells and inflates one
 * radio-group row per entry from FilterPresenter, and the row's position chooses which singleton
 * field a selection fills. onViewClicked opens the appraiser list or the date pickers, checks the
 * date range on OK, and then posts both a title event and the singleton on EventBus. Reset runs
 * initData again and blanks the staff and first-license fields. setStaff lets a caller fill in the
 * chosen appraiser.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.c_2;
import com.frame.core.util.DensityUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.callback.OnFilterItemSelectedListener;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.presenter.impl.FilterPresenter;
import com.cyderix.b2b.presenter.impl.RepositoryManager;
import com.cyderix.b2b.util.Constants;
import com.cyderix.b2b.util.DateUtil;
import com.cyderix.b2b.util.UiUtil;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * Des: 筛选界面
 */
public class EvaluateFilterFragment extends BaseFragment {
    @Bind(R.id.frg_evaluate_filter)
    LinearLayout mLayoutContent;
    @Bind(R.id.frg_evaluate_filter_ccve_1)
    CusCellViewEnhance mCcve1;
    @Bind(R.id.frg_evaluate_filter_ccve_2)
    CusCellViewEnhance mCcve2;
    @Bind(R.id.frg_evaluate_filter_tv_min_date)
    TextView mTvMinDate;
    @Bind(R.id.frg_evaluate_filter_tv_max_date)
    TextView mTvMaxDate;
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;
    /**
     * Formatted dates from the pickers. They are empty strings, not null, after clearDates, which
     * is what checkDateRange tests for.
     */
    private String startDate;
    private String endDate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_filter;
    }

    @Override
    public void initData() {
        super.initData();
        // The purchase-tax cell is configured but hidden, so none of its options appear on screen.
        mCcve1.setVisibility(View.GONE);
        mCcve1.setTitle("购置税", false);
        mCcve1.setCb1("不限");
        mCcve1.setCb2("已分配");
        mCcve1.setCb3("未分配");
        mCcve1.setCb1Visible(true);
        mCcve1.setCb2Visible(true);
        mCcve1.setCb3Visible(true);
        mCcve1.setCb1Visible(true);
        mCcve2.setVisibility(View.VISIBLE);
        mCcve2.setTitle("评估师", false);
        mCcve2.setDefaultValue();
        mCcve2.setArrowVisible(true);

        // Clears both labels and the date strings so a reset also drops a previously picked range.
        clearDates();

        // 加载其他分类
        List<FilterItemModel> modelList = new FilterPresenter().getFilterList();
        // With a null list the existing rows are left as they are. Otherwise every row is rebuilt
        // from scratch.
        if (modelList != null) {
            // Without this, each reset would append a second copy of every group row.
            mLayoutContent.removeAllViews();
            for (int i = 0; i < modelList.size(); i++) {
                FilterItemModel model = modelList.get(i);


                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView mTvGroupName = ButterKnife.findById(view, R.id.item_rv_filter_tv_group_name);
                mTvGroupName.setText(model.getTitle());
                FilterRadioGroup mLayoutGroupChild = ButterKnife.findById(view, R.id.item_rv_filter_layout_group_child);
                mLayoutGroupChild.setItemWidth(DensityUtil.dip2px(getContext(), 80f));
                mLayoutGroupChild.setItemHeight(DensityUtil.dip2px(getContext(), 40f));
                final List<KeyValueModel> groupList = model.getGroupList();
                // The anonymous listener needs an effectively final copy of the loop index. That
                // index is the only thing that tells the switch below which field this row sets.
                final int finalI = i;
                mLayoutGroupChild.setListener(new OnFilterItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Ignores positions outside the group's data, for example when the list is
                        // null or shorter than the number of items the radio group reports.
                        if (groupList != null && position < groupList.size()) {
                            KeyValueModel keyValueModel = groupList.get(
                                    position);
                            ParamBody.FilterParamBody instance = ParamBody.FilterParamBody.getInstance();
                            if (keyValueModel != null) {
                                // 按分组顺序设置对应的筛选条件
                                switch (finalI) {
                                    case 0:
                                        String[] tmp =
                                                RepositoryManager.getInstance().getSearchRepository().getMinMaxPrice(keyValueModel);
                                        // Clears the network-price bounds so that only the
                                        // purchase-price range from this row applies. tmp[0]
                                        // becomes the minimum and tmp[1] the maximum.
                                        instance.networkPriceMax = null;
                                        instance.networkPriceMin = null;
                                        instance.purchasePriceMin = tmp[0];
                                        instance.purchasePriceMax = tmp[1];
                                        break;
                                    case 1:
                                        // The repository call's return value is not used. The
                                        // field is filled from the raw value of the selected item.
                                        RepositoryManager.getInstance().getSearchRepository().getMinMaxMileage(keyValueModel);
                                        instance.fixedRangeMileage = keyValueModel.getValue();
                                        break;
                                    case 2:
                                        instance.emissionStandard = keyValueModel.getValue();
                                        break;

                                    case 3:
                                        instance.bodyId = keyValueModel.getValue();
                                        break;
                                    case 4:
                                        instance.gearboxType = keyValueModel.getValue();
                                        break;
                                    case 5:
                                        instance.bodyColorId = keyValueModel.getValue();
                                        break;
                                }
                            }
                        }
                    }
                });
                // The listener is set before the data, so it is already in place when the group
                // fills.
                mLayoutGroupChild.setData(groupList);
                mLayoutContent.addView(view);
            }
        }
    }


    @OnClick({R.id.frg_evaluate_filter_ccve_2, R.id.filter_tv_reset, R.id
            .filter_tv_ok, R.id.frg_evaluate_filter_tv_min_date, R.id.frg_evaluate_filter_tv_max_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_evaluate_filter_ccve_2:
                // Opens the appraiser list. 1768 is the request code passed along with the source
                // and mode constants.
                AppraiserListActivity.start(getActivity(), 1768, Constants.APPRAISER_LIST_SOURCE, Constants.APPRAISER_LIST_MODE);
                break;
            case R.id.frg_evaluate_filter_tv_min_date:
                UiUtil.showTimePicker(getContext(),
                        "初次上牌", new c_2.b_2() {
                            @Override
                            public void a(Date date, View v) {
                                // Each picker stores its own end of the range and shows it, then
                                // checks the pair at once. With only one end chosen, the user gets
                                // a prompt for the other.
                                startDate = DateUtil.formatDate(date);
                                mTvMinDate.setText(startDate);
                                checkDateRange();
                            }
                        });
                break;
            case R.id.frg_evaluate_filter_tv_max_date:
                UiUtil.showTimePicker(getContext(),
                        "初次上牌", new c_2.b_2() {
                            @Override
                            public void a(Date date, View v) {
                                endDate = DateUtil.formatDate(date);
                                mTvMaxDate.setText(endDate);
                                checkDateRange();
                            }
                        });
                break;
            case R.id.filter_tv_ok: {
                ParamBody.FilterParamBody instance = ParamBody.FilterParamBody.getInstance();
                // Only a valid, complete range is written. For example, start "A" and end "B" give
                // firstLicenseTag "A-B". Otherwise the dates are wiped, and firstLicenseTag is not
                // changed here.
                if (checkDateRange()) {
                    instance.firstLicenseTag = String.format("%s-%s", startDate, endDate);
                } else {
                    clearDates();
                }
                // The title event goes out first, then the singleton itself. EvaluateFragment
                // subscribes to FilterParamBody and reloads its list when it arrives.
                EventBus.getDefault().post(new EventModel.EventFilterTitle(UiUtil.getFilterTitle(instance)));
                EventBus.getDefault().post(instance);
            }
            break;
            case R.id.filter_tv_reset:  // 重置
                // Rebuilds the rows and clears the dates. Only staffId and firstLicenseTag are
                // blanked here, and mCcve2 is reset by setDefaultValue in initData.
                initData();
                ParamBody.FilterParamBody instance = ParamBody.FilterParamBody.getInstance();
                instance.staffId = "";
                instance.firstLicenseTag = "";
                break;
        }
    }

    /**
     * Each end is reset only when its label is bound, so a call made while the views are null
     * leaves that date string unchanged.
     */
    private void clearDates() {
        if (mTvMinDate != null) {
            mTvMinDate.setText("");
            startDate = "";
        }
        if (mTvMaxDate != null) {
            mTvMaxDate.setText("");
            endDate = "";
        }
    }

    /**
     * Returns true only when both dates are set and the start is not after the end. Both strings
     * are compared with Integer.parseInt, so if parsing fails the result stays false and no toast
     * is shown.
     */
    private boolean checkDateRange() {
        boolean result = false;
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            try {
                // A reversed range shows "end must be after start" and clears both dates, so the
                // next check sees two empty strings and stays silent.
                if (Integer.parseInt(startDate) > Integer.parseInt(endDate)) {
                    ToastHelper.with(getActivity()).show("结束时间必须大于开始时间", R.mipmap.ic_warnning);
                    clearDates();
                } else {
                    result = true;
                }
            } catch (Exception e) {
            }
        } else if (!TextUtils.isEmpty(endDate) && TextUtils.isEmpty(startDate)) {
            ToastHelper.with(getActivity()).show("请选择开始时间", R.mipmap.ic_warnning);
        } else if (TextUtils.isEmpty(endDate) && (!TextUtils.isEmpty(startDate))) {
            ToastHelper.with(getActivity()).show("请选择结束时间", R.mipmap.ic_warnning);
        }

        return result;
    }

    /**
     * The staff id is stored on the singleton even when the view is gone, so the filter keeps it.
     * Only the cell text depends on mCcve2 being bound.
     */
    public void setStaff(String name, String id) {
        ParamBody.FilterParamBody instance = ParamBody.FilterParamBody.getInstance();
        instance.staffId = id;
        if (mCcve2 != null) {
            mCcve2.setDesc(name);
        }
    }
}
