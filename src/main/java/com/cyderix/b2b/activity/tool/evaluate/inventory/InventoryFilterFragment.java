/*
 * Drives the filter panel of the inventory list. It builds one radio group per filter category,
 * writes each choice into the object returned by ParamBody.FilterParamBody.getInstance(), and on
 * confirm posts that body and a filter title on the EventBus. The appraiser choice goes out to
 * AppraiserListActivity and comes back in onActivityResult under request code 1768. First-licence
 * dates come from date-picker dialogs and are checked by isDateRangeValid before they become
 * firstLicenseTag. Row 0 (review state) stays hidden unless an EventTabChanged event reports tab
 * position 1, and that visibility also picks which title builder is used.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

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
import com.frame.core.util.DensityUtil;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.tool.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.data.source.DataManager;
import com.cyderix.b2b.data.source.EvaluateStatusRepository;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FilterItemModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.FilterRadioGroup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.List;

/**
 * 评估列表筛选类
 */

public class InventoryFilterFragment extends BaseFragment {


    /**
     * 布局内容父局
     */
    @Bind(R.id.frg_evaluate_filter)
    LinearLayout mLayoutContent;
    /**
     * Hidden in initData; this panel uses only mCcve2.
     */
    @Bind(R.id.frg_evaluate_filter_ccve_1)
    CusCellViewEnhance mCcve1;
    /**
     * 评估师筛选
     */
    @Bind(R.id.frg_evaluate_filter_ccve_2)
    CusCellViewEnhance mCcve2;
    /**
     * 最小日期
     */
    @Bind(R.id.frg_evaluate_filter_tv_min_date)
    TextView mTvMinDate;
    /**
     * 最大日期
     */
    @Bind(R.id.frg_evaluate_filter_tv_max_date)
    TextView mTvMaxDate;
    /**
     * 重置
     */
    @Bind(R.id.filter_tv_reset)
    TextView mTvReset;
    /**
     * 确定
     */
    @Bind(R.id.filter_tv_ok)
    TextView mTvOk;
    /**
     * 最小上牌时间
     */
    private String minDate;
    /**
     * 最大上牌时间
     */
    private String maxDate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_filter;
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

        // Puts the panel back to its default look: the appraiser cell shows the unrestricted label
        // with an arrow and both dates are cleared. The reset button relies on this to undo the
        // visible choices.
        mCcve1.setVisibility(View.GONE);
        mCcve2.setVisibility(View.VISIBLE);
        mCcve2.setTitle("评估师", false);
        mCcve2.setDesc("不限");
        mCcve2.setArrowVisible(true);
        clearDates();
        // A null list leaves the existing rows untouched. Otherwise removeAllViews below keeps
        // repeated calls, such as a reset, from stacking duplicate rows.
        final List<FilterItemModel> modelList = new EvaluateStatusRepository().getEvaluateFilterList();
        if (modelList != null) {
            mLayoutContent.removeAllViews();
            for (int i = 0; i < modelList.size(); i++) {
                // Copied into a final local because the listener runs later and needs to know its
                // category. Index 0 is review state, 1 network price, 2 mileage, 3 emission
                // standard, 4 body, 5 gearbox and 6 body colour.
                final int groupIndex = i;
                FilterItemModel model = modelList.get(i);
                View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_rv_filter_type1, null, false);
                TextView tvGroupName = ButterKnife.findById(childView, R.id.item_rv_filter_tv_group_name);
                FilterRadioGroup filterRadioGroup = ButterKnife.findById(childView, R.id.item_rv_filter_layout_group_child);
                tvGroupName.setText(model.getTitle());
                filterRadioGroup.setItemWidth(DensityUtil.dpToPx(getContext(), 80.0F));
                filterRadioGroup.setItemHeight(DensityUtil.dpToPx(getContext(), 40.0F));
                final List<KeyValueModel> groupList = model.getGroupList();
                filterRadioGroup.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {


                        // A null list or a position past its end leaves the body unchanged.
                        if (groupList != null && position < groupList.size()) {
                            KeyValueModel valueModel = groupList.get(position);
                            ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
                            if (valueModel != null) {
                                switch (groupIndex) {
                                    case 0:
                                        body.reviewState = valueModel.getValue();
                                        break;
                                    case 1:
                                        //网络价格单独存储
                                        String[] networkPrice = DataManager.getInstance().getFilterConfig().getMinMaxPrice(valueModel);
                                        body.purchasePriceMin = null;
                                        body.purchasePriceMax = null;
                                        body.networkPriceMin = networkPrice[0];
                                        body.networkPriceMax = networkPrice[1];
                                        break;
                                    case 2:
                                        DataManager.getInstance().getFilterConfig().getMinMaxMileage(valueModel);
                                        // Mileage is stored as the selected key value in
                                        // fixedRangeMileage rather than as a min/max pair.
                                        body.fixedRangeMileage = valueModel.getValue();
                                        break;
                                    case 3:
                                        body.emissionStandard = valueModel.getValue();
                                        break;
                                    case 4:
                                        body.bodyId = valueModel.getValue();
                                        break;
                                    case 5:
                                        body.gearboxType = valueModel.getValue();
                                        break;
                                    case 6:
                                        body.bodyColorId = valueModel.getValue();
                                        break;
                                }
                            }

                        }
                    }
                });
                filterRadioGroup.setData(groupList);
                mLayoutContent.addView(childView);
                // Keeps row 0, the review-state group, hidden by default; eventRefresh makes it
                // visible only when the tab position is 1.
                mLayoutContent.getChildAt(0).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPostInit() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only a successful result under 1768, the code used to open AppraiserListActivity in
        // onViewClicked, updates the appraiser. The name becomes the cell label and the id becomes
        // staffId; a cancelled result leaves the filter as it was.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 1768:
                    String name = data.getStringExtra("appraiser_name_key");
                    String userId = data.getStringExtra("appraiser_id_key");
                    setAppraiser(name, userId);


                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventTabChanged refresh) {

        // mLayoutContent is null before binding and after unbind, so events arriving then are
        // ignored.
        if (refresh != null && mLayoutContent != null) {
            // Position 1 shows the review-state row and switches to the title builder that
            // includes review state. Any other position hides the row and uses the plain title.
            mLayoutContent.getChildAt(0).setVisibility(refresh.getPosition() == 1 ? View.VISIBLE : View.GONE);
            ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
            if (refresh.getPosition() != 1) {
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildFilterTitle(body)));
            } else {
                EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildFilterTitleWithReviewState(body)));
            }
        }
    }

    @OnClick({R.id.frg_evaluate_filter_ccve_2, R.id.frg_evaluate_filter_tv_min_date, R.id.frg_evaluate_filter_tv_max_date, R.id.filter_tv_reset, R.id.filter_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the appraiser picker in filter mode for inventory. CLEAR_TOP closes any
            // activities above an existing picker instance, and the result returns through
            // onActivityResult with the same 1768 code.
            case R.id.frg_evaluate_filter_ccve_2:
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(AppConstants.KEY_APPRAISER_TYPE, AppConstants.APPRAISER_TYPE_FILTER);
                intent.putExtra(AppConstants.KEY_APPRAISER_FROM, AppConstants.APPRAISER_FROM_INVENTORY);
                intent.setClass(getContext(), AppraiserListActivity.class);
                startActivityForResult(intent, 1768);

                break;
            case R.id.frg_evaluate_filter_tv_min_date:
                //初次上牌时间
                DialogHelper.showDatePicker(getContext(), "初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        minDate = DateUtils.formatDate(date);
                        mTvMinDate.setText(minDate);
                        updateLicenseTag();
                    }
                });

                break;
            case R.id.frg_evaluate_filter_tv_max_date:
                //初次上牌时间
                DialogHelper.showDatePicker(getContext(), "初次上牌", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        maxDate = DateUtils.formatDate(date);
                        mTvMaxDate.setText(maxDate);
                        updateLicenseTag();
                    }
                });
                break;
            case R.id.filter_tv_reset:

                // initData redraws the groups and clears the dates and the appraiser label. The
                // appraiser id and licence tag, which no radio group holds, are then emptied here.
                initData();
                ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
                body.staffId = "";
                body.firstLicenseTag = "";
                break;
            case R.id.filter_tv_ok:
                // Reuses the body variable declared in the reset case, since all cases of a Java
                // switch share one scope.
                body = ParamBody.FilterParamBody.getInstance();
                //时间置空的时候会校验时间
                if (isDateRangeValid()) {
//这个区间筛选时间
                    String filterTimeTag = String.format("%s-%s", minDate, maxDate);
                    body.firstLicenseTag = filterTimeTag;
                } else {
                    clearDates();
                }

                // Row 0's visibility reflects the current tab: hidden uses the plain title, and
                // visible adds review state, matching eventRefresh.
                if (mLayoutContent.getChildAt(0).getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildFilterTitle(body)));
                } else {
                    EventBus.getDefault().post(new EventModel.EventFilterTitle(DialogHelper.buildFilterTitleWithReviewState(body)));
                }
                // Posting the body itself is the reload signal: InventoryFragment.updateParam
                // subscribes to FilterParamBody and reloads its list.
                EventBus.getDefault().post(body);

                break;
        }
    }

    /**
     * 清空日期
     */
    private void clearDates() {

        // The null checks let this run while views are unbound, and each date string is reset only
        // together with its own text field.
        if (mTvMinDate != null) {
            mTvMinDate.setText("");
            minDate = "";
        }
        if (mTvMaxDate != null) {
            mTvMaxDate.setText("");
            maxDate = "";
        }
    }

    /**
     * 最小时间不能大于最大时间,筛选时间不正确自动清空
     */

    private boolean isDateRangeValid() {
        boolean valid = false;
        // When both dates are set they are parsed as ints and compared. For example, "5" and "3"
        // gives 5 > 3, so a warning shows, both dates are cleared and the method returns false. A
        // string that is not an int throws, the catch drops it, and the method returns false. With
        // only one date set, a warning names the missing end. With neither set, it returns false
        // and shows no warning.
        if (!TextUtils.isEmpty(minDate) && !TextUtils.isEmpty(maxDate)) {
            try {
                int minTime = Integer.parseInt(minDate);
                int maxTime = Integer.parseInt(maxDate);
                if (minTime > maxTime) {
                    TipHelper.with(getActivity()).show("结束时间必须大于开始时间", R.mipmap.ic_warnning);
                    clearDates();
                } else {
                    valid = true;
                }
            } catch (Exception ex) {
                //转换异常
            }
        } else if (!TextUtils.isEmpty(maxDate) && TextUtils.isEmpty(minDate)) {
            TipHelper.with(getActivity()).show("请选择开始时间", R.mipmap.ic_warnning);
        } else if (TextUtils.isEmpty(maxDate) && !TextUtils.isEmpty(minDate)) {
            TipHelper.with(getActivity()).show("请选择结束时间", R.mipmap.ic_warnning);
        }


        return valid;
    }

    /**
     * 更新初次上牌时间
     */
    private void updateLicenseTag() {

        // Only a complete, ordered range updates firstLicenseTag. A bad pick shows the same
        // warnings as confirm, and a reversed range also clears both dates.
        if (isDateRangeValid()) {
//这个区间筛选时间
            String filterTimeTag = String.format("%s-%s", minDate, maxDate);
            ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
            body.firstLicenseTag = filterTimeTag;
        }
    }


    /**
     * 更新评估师
     */
    public void setAppraiser(String name, String staffId) {
        // staffId is written even when the view is gone, so the filter still changes; only the
        // label update needs mCcve2.
        ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
        body.staffId = staffId;
        if (mCcve2 != null) {
            mCcve2.setDesc(name);
        }

    }
}
