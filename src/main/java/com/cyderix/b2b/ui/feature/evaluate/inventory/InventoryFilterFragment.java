/*
 * Builds the filter panel for the inventory list and writes the user's choices into the shared
 * ParamBody.FilterParamBody singleton. loadData resets the appraiser cell and the date range, then
 * inflates one radio-group row per FilterItemModel from EvaluateFilterProvider; each row's
 * listener maps its row index to one param field. The appraiser cell opens AppraiserListActivity,
 * and the result returns through onActivityResult into updateAppraiser. The two year pickers fill
 * startDate and endDate and store a "start-end" license tag once both are valid. Confirm posts a
 * filter-title event and then the param object on EventBus, which InventoryFragment treats as its
 * refresh trigger.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cyderix.commonlib.util.DensityUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.FilterItemModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateFilterProvider;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.List;

/**
 * <br> ClassName:   InventoryFilterFragment
 * <br> Description:
 * 现车筛选条件
 * <br>
 *
 */
public class InventoryFilterFragment extends BaseFragment {

    /**
     * Rows are added here in provider order, so child i is filter row i; the visibility of child 0
     * decides which filter check confirm uses.
     */
    @Bind(R.id.frg_evaluate_filter)//筛选项容器
    LinearLayout mLlContent;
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
     * Holds a year string from DateUtils.formatYear, or "" when unset; isDateRangeValid parses
     * both values as ints.
     */
    private String startDate;//删选开始时间(初次上牌日期)
    private String endDate;//筛选结束时间


    @Override
    public void initView(View view) {

    }

    @Override
    public void loadData() {
        // loadData also serves as the reset action, so it rebuilds the whole panel from scratch:
        // appraiser cell back to its default text, dates cleared, rows re-inflated.
        mCcve1.setVisibility(View.GONE);
        //设置评估师可见
        mCcve2.setVisibility(View.VISIBLE);
        mCcve2.setTitle("评估师", false);
        mCcve2.setDesc("不限");
        mCcve2.setArrowVisible(true);
        clearDateRange();
        // Each row is inflated without a parent and appended in list order, so the index captured
        // below equals the row position and must line up with switch cases 0 to 6.
        List<FilterItemModel> filters = new EvaluateFilterProvider().getInventoryFilters();
        if (filters != null) {
            mLlContent.removeAllViews();
            for (int i = 0; i < filters.size(); i++) {
                FilterItemModel filterItem = filters.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tvGroupName = ButterKnife.findById(view, R.id.item_rv_filter_tv_group_name);
                tvGroupName.setText(filterItem.getTitle());
                FilterRadioGroup radioGroup = ButterKnife.findById(view, R.id.item_rv_filter_layout_group_child);
                radioGroup.setItemWidth(DensityUtil.dip2px(getContext(), 80.0F));//设置radio宽度
                radioGroup.setItemHeight(DensityUtil.dip2px(getContext(), 40.0F));//设置radio高度
                final List<KeyValueModel> filterItems = filterItem.getGroupList();
                final int index = i;
                //选中事件处理
                radioGroup.setListener(new IndexListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        // A null group list or an out-of-range position leaves the param
                        // untouched.
                        if (filterItems != null && position < filterItems.size()) {
                            KeyValueModel v = filterItems.get(position);
                            ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
                            if (v != null) {
                                // Row 0 writes reviewState and rows 1 to 6 write their own fields;
                                // any row past 6 changes nothing.
                                switch (index) {
                                    case 0://类型
                                        param.reviewState = (v.getValue());
                                        break;
                                    case 1://价格
                                        // Selecting a price sets the network price bounds from the
                                        // returned pair ([0] min, [1] max) and clears the purchase
                                        // price bounds, so only one price pair is set.
                                        String[] searchMinMaxPrice = BaseInfoPresenter.getInstance().getBaseInfo().getMinMaxPrice(v);
                                        param.purchasePriceMin = null;
                                        param.purchasePriceMax = null;
                                        param.networkPriceMin = (searchMinMaxPrice[0]);
                                        param.networkPriceMax = (searchMinMaxPrice[1]);
                                        break;
                                    case 2:// 里程
                                        param.fixedRangeMileage = v.getValue();
                                        break;
                                    case 3://排放
                                        param.emissionStandard = v.getValue();
                                        break;
                                    case 4:// 车身
                                        param.bodyId = v.getValue();
                                        break;
                                    case 5://变速箱类型
                                        param.gearboxType = v.getValue();
                                        break;
                                    case 6://外观颜色
                                        param.bodyColorId = v.getValue();
                                        break;
                                }
                            }
                        }
                    }
                });

                radioGroup.setData(filterItems);//绑定数据

                mLlContent.addView(view);

                //第一条隐藏
                mLlContent.getChildAt(0).setVisibility(View.GONE);//隐藏
            }
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_evaluate_filter;
    }


    /**
     * One handler serves all five bound views; ButterKnife wires it through the ViewBinder's
     * debounced listeners.
     */
    @OnClick({R.id.frg_evaluate_filter_ccve_2, R.id.frg_evaluate_filter_tv_min_date,
            R.id.frg_evaluate_filter_tv_max_date, R.id.filter_tv_reset, R.id.filter_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_evaluate_filter_ccve_2://评估师选择
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(AppConstants.selectTypeKey, AppConstants.typeSelectAppraiserKey);
                intent.putExtra(AppConstants.selectModelKey, AppConstants.selectedModelWithNoneKey);
                intent.setClass(getContext(), AppraiserListActivity.class);
                // Request code 1768 must match the case in onActivityResult, or the chosen
                // appraiser is never applied.
                startActivityForResult(intent, 1768);
                break;
            case R.id.frg_evaluate_filter_tv_min_date://选择开始时间
                EngineUtils.showBirthYearPicker(getContext(), "初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startDate = DateUtils.formatYear(date);
                        mTvMinDate.setText(startDate);
                        // Each pick re-validates the range. Picking only the start shows "请选择结束时间"
                        // and leaves firstLicenseTag unchanged. Start 2012 with end 2015 stores
                        // "2012-2015". Start 2015 with end 2012 shows a toast and clears both
                        // dates.
                        applyDateRange();
                    }
                });
                break;
            case R.id.frg_evaluate_filter_tv_max_date://选择结束时间
                EngineUtils.showBirthYearPicker(getContext(), "初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = DateUtils.formatYear(date);
                        mTvMaxDate.setText(endDate);
                        applyDateRange();
                    }
                });
                break;
            case R.id.filter_tv_reset://重置
                // Rebuilds the panel and clears the appraiser id and license tag in the singleton;
                // nothing is posted until confirm is pressed.
                loadData();
                ParamBody.FilterParamBody instance = ParamBody.FilterParamBody.getInstance();
                instance.staffId = "";
                instance.firstLicenseTag = "";
                break;
            case R.id.filter_tv_ok://确定
                //最终处理筛选参数
                ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
                // The range is checked again on confirm. clearDateRange resets only the two text
                // views and strings; it does not touch firstLicenseTag.
                if (isDateRangeValid()) {
                    param.firstLicenseTag = String.format("%s-%s", startDate, endDate);
                } else {
                    clearDateRange();
                }
                // With the first row hidden by loadData, hasStockFilter sets the title flag; if
                // that row were visible, hasFullFilter would be used.
                if (mLlContent.getChildAt(0).getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasStockFilter(param)));
                } else {
                    //已经完全显示
                    EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasFullFilter(param)));
                }
                // The title event is posted before the param, so the title updates before
                // InventoryFragment.updateParam starts the list refresh.
                EventBus.getDefault().post(param);
                break;
        }
    }

    private void clearDateRange() {
        if(null != mTvMinDate){
            mTvMinDate.setText("");
            startDate = "";
        }

        if(null != mTvMaxDate) {
            mTvMaxDate.setText("");
            endDate = "";
        }

    }

    /**
     * 校验筛选时间范围是否正确
     */
    private boolean isDateRangeValid() {
        // Returns true only when both years parse and start ≤ end ("2012"/"2015" → true; equal
        // years pass too). Both empty returns false with no toast. A non-numeric value is caught
        // and returns false silently.
        boolean isOk = false;
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            try {
                int start = Integer.parseInt(startDate);
                int end = Integer.parseInt(endDate);
                if (start > end) {
                    ToastHelper.getInstance(getActivity()).showToast("结束时间必须大于开始时间", R.mipmap.ic_warnning);
                    clearDateRange();
                } else {
                    isOk = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(endDate) && TextUtils.isEmpty(startDate)) {
            ToastHelper.getInstance(getActivity()).showToast("请选择开始时间", R.mipmap.ic_warnning);
        } else if (TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(startDate)) {
            ToastHelper.getInstance(getActivity()).showToast("请选择结束时间", R.mipmap.ic_warnning);
        }
        return isOk;
    }

    private void applyDateRange() {
        if (isDateRangeValid()) {
            String date = String.format("%s-%s", startDate, endDate);
            ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
            param.firstLicenseTag = date;

        }

    }

    /**
     * 选择评估师后，收到回调处理
     *
     * @param name 评估师名称
     * @param id   评估师id
     */
    public void updateAppraiser(String name, String id) {
        // The id is stored even when the views are already unbound; only the display text needs
        // mCcve2.
        ParamBody.FilterParamBody.getInstance().staffId = id;
        if (mCcve2 != null) {
            mCcve2.setDesc(name);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the current appraiser
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择评估师
                case 1768:
                    updateAppraiser(
                            data.getStringExtra("appraiser_name_key"),
                            data.getStringExtra("appraiser_id_key")
                    );
                    break;
            }

        }

    }

    /**
     * 监听Tab切换，刷新筛选标题
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventTabChanged event) {
        // A null mLlContent means the views are not bound, so no title event is posted.
        if(null == event || null == mLlContent){
            return;
        }
        ParamBody.FilterParamBody param = ParamBody.FilterParamBody.getInstance();
        int currentItem = event.getPosition();
        // Tab position 1 uses the full filter check; every other position uses the stock check,
        // matching the confirm handler's two branches.
        switch (currentItem) {
            case 1:
                EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasFullFilter(param)));
                break;

            default:
                EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasStockFilter(param)));
                break;
        }
    }

}
