/*
 * Builds the advanced filter panel for the assessment list and writes every choice into the shared
 * FilterParamBody singleton. loadData resets the appraiser cell and the date fields, then lays out
 * one single-choice group per entry from EvaluateFilterProvider. Each group is mapped by its
 * position to one field of the singleton. The date pickers fill a year range that validateDates
 * checks. Confirm stores that range, posts an EventFilterTitle saying whether any advanced filter
 * is set, and then posts the singleton itself, which EvaluateFragment receives to reload its list.
 */
package com.cyderix.b2b.ui.feature.evaluate.evaluate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.frame.core.util.ToastHelper;
import com.cyderix.commonlib.util.DensityUtil;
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
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * 功能：评估列表筛选
 * ==========================================
 */
public class EvaluateFilterFragment extends BaseFragment {
    @Bind(R.id.frg_evaluate_filter)
    LinearLayout mLlContent;
    @Bind(R.id.frg_evaluate_filter_ccve_1)
    CusCellViewEnhance mCcve1;
    @Bind(R.id.frg_evaluate_filter_ccve_2)
    CusCellViewEnhance mCcve2;
    @Bind(R.id.frg_evaluate_filter_tv_min_date)
    TextView mTvMinDate;
    @Bind(R.id.frg_evaluate_filter_tv_max_date)
    TextView mTvMaxDate;

    /**
     * First-registration years held as picker text, with "" meaning unset; validateDates parses
     * them as integers.
     */
    private String mStartDate,mEndDate;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_evaluate_filter;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The purchase-tax cell is configured but kept hidden.
        mCcve1.setVisibility(View.GONE);
        mCcve1.setTitle("购置税",false);
        mCcve1.setCb1("不限");
        mCcve1.setCb2("已分配");
        mCcve1.setCb3("未分配");
        mCcve1.setCb1Visible(true);
        mCcve1.setCb2Visible(true);
        mCcve1.setCb3Visible(true);
        mCcve1.setCb1Visible(true);

        mCcve2.setVisibility(View.VISIBLE);
        mCcve2.setTitle("评估师",false);
        mCcve2.clearDesc();
        mCcve2.setArrowVisible(true);
        // This blanks both year fields on screen but leaves any firstLicenseTag already in the
        // singleton as it was.
        clearDates();

        EvaluateFilterProvider beanProvider = new EvaluateFilterProvider();
        List<FilterItemModel> dataList = beanProvider.getStateFilters();
        if(dataList!=null){
            // Clearing first lets reset call loadData again without duplicating the groups.
            mLlContent.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                // The group's position, captured for the listener, decides which filter field a
                // selection writes. The provider's order must therefore match the switch below,
                // and groups past index 5 write nothing.
                final int groupIndex = i;
                FilterItemModel filterItemModel = dataList.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tvTitle = ButterKnife.findById(view, R.id.item_rv_filter_tv_group_name);
                tvTitle.setText(filterItemModel.getTitle());
                FilterRadioGroup frGroup = ButterKnife.findById(view, R.id.item_rv_filter_layout_group_child);
                frGroup.setItemWidth(DensityUtil.dpToPx(getContext(), 80.0F));
                frGroup.setItemHeight(DensityUtil.dpToPx(getContext(), 40.0F));

                final List<KeyValueModel> itemList = filterItemModel.getGroupList();
                frGroup.setListener(new IndexListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        // An index outside the group's options is ignored.
                        if(itemList!=null&&index<itemList.size()){
                            KeyValueModel item = itemList.get(index);
                            ParamBody.FilterParamBody bean = ParamBody.FilterParamBody.getInstance();
                            if(item!=null){
                                switch (groupIndex){
                                    case -0://价格
                                        // Choosing a price option sets both network price bounds
                                        // to null and stores the option's min and max from the
                                        // base info as the purchase price range, with prices[0] as
                                        // the minimum and prices[1] as the maximum.
                                        String[] prices = BaseInfoPresenter.getInstance().getBaseInfo().getMinMaxPrice(item);
                                        bean.networkPriceMax = null;
                                        bean.networkPriceMin = null;
                                        bean.purchasePriceMin = prices[0];
                                        bean.purchasePriceMax = prices[1];
                                        break;
                                    case 1://里程
                                        bean.fixedRangeMileage = item.getValue();
                                        break;
                                    case 2://排放标准
                                        bean.emissionStandard = item.getValue();
                                        break;
                                    case 3://车身
                                        bean.bodyId = item.getValue();
                                        break;
                                    case 4://变速箱
                                        bean.gearboxType = item.getValue();
                                        break;
                                    case 5://颜色
                                        bean.bodyColorId = item.getValue();
                                        break;
                                }
                            }
                        }
                    }
                });
                frGroup.setData(itemList);
                mLlContent.addView(view);
            }
        }
    }

    @OnClick({R.id.frg_evaluate_filter_ccve_2,R.id.frg_evaluate_filter_tv_min_date,R.id.frg_evaluate_filter_tv_max_date,R.id.filter_tv_ok,R.id.filter_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_evaluate_filter_ccve_2:// 评估师
                // Opens the appraiser list with request code 1768 in the with-none mode, so that
                // list puts a "不限" entry at its top.
                AppraiserListActivity.start(getActivity(),1768, AppConstants.typeSelectAppraiserKey,AppConstants.selectedModelWithNoneKey);
                break;
            case R.id.frg_evaluate_filter_tv_min_date:// 初次上牌开始
                EngineUtils.showBirthYearPicker(getContext(),"初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the year of the picked date is kept. validateDates runs right away,
                        // so an inverted range is reported and cleared as soon as it is made.
                        mStartDate = DateUtils.formatYear(date);
                        mTvMinDate.setText(mStartDate);
                        validateDates();
                    }
                });
                break;
            case R.id.frg_evaluate_filter_tv_max_date:// 初次上牌结束
                EngineUtils.showBirthYearPicker(getContext(),"初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mEndDate = DateUtils.formatYear(date);
                        mTvMaxDate.setText(mEndDate);
                        validateDates();
                    }
                });
                break;
            case R.id.filter_tv_reset:// 重置
                // Reset rebuilds the panel through loadData, which blanks the year fields and the
                // appraiser cell. It then clears the appraiser id and the year range in the
                // singleton.
                loadData();
                ParamBody.FilterParamBody bean = ParamBody.FilterParamBody.getInstance();
                bean.staffId = "";
                bean.firstLicenseTag = "";
                break;
            case R.id.filter_tv_ok:// 确定
                ParamBody.FilterParamBody filterBean = ParamBody.FilterParamBody.getInstance();
                // Example: start 2015 and end 2018 give firstLicenseTag "2015-2018". If the range
                // is incomplete or inverted, the fields are cleared and the tag keeps whatever
                // value it already had.
                if(validateDates()){
                    filterBean.firstLicenseTag = String.format("%s-%s",mStartDate,mEndDate);
                }else{
                    clearDates();
                }
                // The flag from hasAdvancedFilter is posted first, then the shared body;
                // EvaluateFragment's updateParam receives that body and refreshes its list.
                EventBus.getDefault().post(new EventModel.EventFilterTitle(EngineUtils.hasAdvancedFilter(filterBean)));
                EventBus.getDefault().post(filterBean);
                break;
        }
    }

    /**
     * Each string is reset only together with its view, so before binding or after unbinding the
     * stored year keeps its value.
     */
    private void clearDates(){
        if(mTvMinDate!=null){
            mTvMinDate.setText("");
            mStartDate = "";
        }
        if(mTvMaxDate!=null){
            mTvMaxDate.setText("");
            mEndDate = "";
        }
    }

    /**
     * Returns true only when both years are set, both parse as integers and start is not after
     * end. Example: 2018 to 2015 shows a warning, clears both and returns false, while 2016 to
     * 2016 passes. A single missing year shows a prompt for it, a parse failure is only logged,
     * and two empty years fail silently; each of these returns false.
     */
    private boolean validateDates(){
        boolean result = false;
        if(!TextUtils.isEmpty(mStartDate)&&!TextUtils.isEmpty(mEndDate)){
            try{
                int start = Integer.parseInt(mStartDate);
                int end = Integer.parseInt(mEndDate);
                if(start<=end){
                    result = true;
                }else{
                    ToastHelper.create(getActivity()).show("结束时间必须大于开始时间",R.mipmap.ic_warnning);
                    clearDates();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(!TextUtils.isEmpty(mEndDate)&&TextUtils.isEmpty(mStartDate)){
            ToastHelper.create(getActivity()).show("请选择开始时间",R.mipmap.ic_warnning);
        }else if(TextUtils.isEmpty(mEndDate)&&!TextUtils.isEmpty(mStartDate)){
            ToastHelper.create(getActivity()).show("请选择结束时间",R.mipmap.ic_warnning);
        }

        return result;
    }

    /**
     * The id reaches the singleton even when the view is unbound; only the displayed name depends
     * on mCcve2 existing.
     */
    public void setStaffInfo(String name,String id){
        ParamBody.FilterParamBody.getInstance().staffId = id;
        if(mCcve2!=null){
            mCcve2.setDesc(name);
        }
    }
}
