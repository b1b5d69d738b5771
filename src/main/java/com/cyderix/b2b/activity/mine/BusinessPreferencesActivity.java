/*
 * Screen for viewing and editing a company's business preferences. initData reads the company id
 * from the login info and asks BusinessPreferencePresenter to load, and onPreferenceLoaded stores
 * the returned bean in the presenter and fills the cells. Each cell click either opens a picker,
 * which writes the chosen description to the cell and the chosen code into the presenter's
 * preference, or starts a separate selection screen whose result onActivityResult applies the same
 * way. The right title button saves that shared preference object, and onPreferenceSaved reports
 * the outcome, posting an EventBus event and closing the screen on success.
 */
package com.cyderix.b2b.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.presenter.impl.BusinessPreferencePresenter;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.BusinessPreferenceView;
import com.cyderix.b2b.model.BusinessPreference;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.SavePreferenceResult;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.widget.CustomCellViewPai;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessPreferencesActivity extends CustomEditBaseActivity implements BusinessPreferenceView {

    /**
     * Set only when the login info carries a company id. It stays null otherwise, and then the
     * preference is neither loaded nor given an id on save.
     */
    private String mCompanyId;
    private EntityLoginInfo mLoginInfo;
    /**
     * Holds the working BusinessPreference that every picker callback edits and that
     * savePreference sends.
     */
    private BusinessPreferencePresenter mPresenter;

    @Bind(R.id.custom_cell_sales_model)
    CustomCellViewPai mSalesModel;
    @Bind(R.id.custom_cell_business_vehicle_year)
    CustomCellViewPai mBusinessVehicleYear;
    @Bind(R.id.custom_cell_car_price_range)
    CustomCellViewPai mCarPriceRange;
    @Bind(R.id.custom_cell_attention_car)
    CustomCellViewPai mAttentionCar;
    @Bind(R.id.custom_cell_exposure_worst_condition)
    CustomCellViewPai mExposureWorstCondition;
    @Bind(R.id.custom_cell_sell_car_area)
    CustomCellViewPai mSellCarArea;
    @Bind(R.id.custom_cell_collect_car_area)
    CustomCellViewPai mCollectCarArea;
    @Bind(R.id.custom_cell_is_operating_car)
    CustomCellViewPai mOperatingCar;
    @Bind(R.id.custom_cell_is_long_distance_card)
    CustomCellViewPai mLongDistanceCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_preferences);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The title reads 经营偏好 and the right button reads 保存; a click on that button reaches
        // onTitleBarRightClick.
        setTitleBarCenter(1031, "经营偏好", 0);
        setTitleBarLeft(1012, null, 0);
        setTitleBarRight(1023, "保存", 0);
    }

    @Override
    public void initData() {
        super.initData();
        // Created before the load because every click handler and callback goes through
        // mPresenter.getPreference().
        mPresenter = new BusinessPreferencePresenter(this);
        mLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Walks the login chain one link at a time. If any link or the company id is null, no load
        // is requested.
        if (mLoginInfo != null && mLoginInfo.getPaiAccountDetail() != null
                && mLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null
                && mLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId() != null) {
            mCompanyId = mLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId();

            //加载经销偏好信息
            mPresenter.loadPreference(mCompanyId, this);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // The prompt on the worst-condition cell opens an explanatory dialog listing grades A to
        // E. This is separate from the cell's own click, which opens the picker.
        mExposureWorstCondition.setPromptClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog("事故等级", 3, 16, 15, "A-除保险杠外全车无修复痕迹\n\nB-结构件无损伤,内衬件有轻微损伤,外板件有修复\n\nC-结构件无损伤，内衬件有严重损伤，外板件有修复\n\nD-结构件有轻微损伤，外板件和内衬件有修复\n\nE-结构件有严重损伤，外板件和内衬件有修复", "知道了", "", null, null, false, true);
            }
        });
    }

    /**
     * Passes no extras, because the screen takes the company id from the application's login info.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BusinessPreferencesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        //保存经营偏好
        savePreferenceAndLoad();
    }

    /**
     * 保存经营偏好信息
     */
    private void savePreferenceAndLoad() {
        // Fills in the company id only when the preference has none and one is known, for example
        // when the load failed and the presenter's preference lacks an id. A loaded id is never
        // overwritten.
        if (TextUtils.isEmpty(mPresenter.getPreference().getCompanyId()) && !TextUtils.isEmpty(mCompanyId))
            mPresenter.getPreference().setCompanyId(mCompanyId);

        //保存经销偏好中所有的信息
        mPresenter.savePreference(this);
    }

    @OnClick({R.id.custom_cell_sales_model, R.id.custom_cell_business_vehicle_year, R.id.custom_cell_car_price_range, R.id.custom_cell_attention_car,
            R.id.custom_cell_exposure_worst_condition, R.id.custom_cell_sell_car_area, R.id.custom_cell_collect_car_area,
            R.id.custom_cell_is_operating_car, R.id.custom_cell_is_long_distance_card})
    public void onViewClicked(View view) {
        // Each case either shows a picker whose callback updates the cell text and one preference
        // field, or launches a selection screen whose result returns through onActivityResult.
        switch (view.getId()) {
            case R.id.custom_cell_sales_model:
                //销售模式
                DialogHelper.showOptionPicker(BusinessPreferencesActivity.this, "销售模式", AppConstants.getSalesModelOptions(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String desc, String code) {
                        // The cell shows the human-readable description while the preference
                        // stores the picker's code; the same split holds for every option picker
                        // below.
                        mSalesModel.setDesc(desc);
                        mPresenter.getPreference().setSalesWay(code);
                    }
                });
                break;
            case R.id.custom_cell_business_vehicle_year:
                //经销车辆年限
                DialogHelper.showOptionPicker(BusinessPreferencesActivity.this, "经营车辆年限", AppConstants.getCarAgeOptions(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String desc, String code) {
                        mBusinessVehicleYear.setDesc(desc);
                        mPresenter.getPreference().setCarAge(code);
                    }
                });
                break;
            case R.id.custom_cell_car_price_range:
                //购车价格区间
                List<String> minPrices = Arrays.asList(getResources().getStringArray(R.array.car_price_min));
                List<String> maxPrices01 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_01));
                List<String> maxPrices02 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_02));
                List<String> maxPrices03 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_03));
                List<String> maxPrices04 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_04));
                List<List<String>> maxPrices = new ArrayList<>();
                maxPrices.add(maxPrices01);
                maxPrices.add(maxPrices02);
                maxPrices.add(maxPrices03);
                maxPrices.add(maxPrices04);
                DialogHelper.showRangePicker(BusinessPreferencesActivity.this, "购车价格区间", minPrices, maxPrices, "万", "", new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String firstDesc, String secondDesc) {
                        // Joins the two picks with a dash, so 10 and 20 give 10-20. The single
                        // combination 0 and 不限 collapses to just 不限. The 万 unit goes to the picker
                        // only and is not part of the stored text.
                        String content = firstDesc + "-" + secondDesc;
                        if (content.equals("0-不限"))
                            content = secondDesc;
                        mCarPriceRange.setDesc(content);
                        mPresenter.getPreference().setPurchasePriceRange(content);
                    }
                });

                break;
            case R.id.custom_cell_attention_car:
                //关注的车型
                AttentionCarActivity.start(BusinessPreferencesActivity.this, mPresenter.getPreference().getFocusMasterAndBrands());
                break;
            case R.id.custom_cell_exposure_worst_condition:
                //车辆承受的最差车况
                DialogHelper.showOptionPicker(BusinessPreferencesActivity.this, "承受最差车况", AppConstants.getWorstConditionOptions(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String desc, String code) {
                        mExposureWorstCondition.setDesc(desc);
                        mPresenter.getPreference().setWorstCarCondition(code);
                    }
                });
                break;
            case R.id.custom_cell_sell_car_area:
                //销售车型的区域
                SelectCarAreaActivity.start(BusinessPreferencesActivity.this, mPresenter.getPreference().getSaleRegions(), true);
                break;
            case R.id.custom_cell_collect_car_area:
                //收购车型的区域
                SelectCarAreaActivity.start(BusinessPreferencesActivity.this, mPresenter.getPreference().getPurchaseRegions(), false);
                break;
            case R.id.custom_cell_is_operating_car:
                //是否经营运营车
                DialogHelper.showOptionPicker(BusinessPreferencesActivity.this, "是否经营运营车", AppConstants.getYesNoOptions(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String desc, String code) {
                        mOperatingCar.setDesc(desc);
                        mPresenter.getPreference().setOperationCar(code);
                    }
                });
                break;
            case R.id.custom_cell_is_long_distance_card:
                //是否经营异地牌
                DialogHelper.showOptionPicker(BusinessPreferencesActivity.this, "是否经营异地牌", AppConstants.getYesNoOptions(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String desc, String code) {
                        mLongDistanceCard.setDesc(desc);
                        mPresenter.getPreference().setRemoteLicense(code);
                    }
                });
                break;
        }
    }

    @Override
    public void onPreferenceLoaded(boolean success, BusinessPreference bean) {
        // On success the loaded bean replaces the presenter's preference, so later picker edits
        // change the loaded values and the save sends them all back.
        if (success) {
            //保存经销偏好
            mPresenter.setPreference(bean);
            //加载成功 设置各个显示信息
            mSalesModel.setDesc(bean.getSalesModel());
            mBusinessVehicleYear.setDesc(bean.getBusinessVehicleYear());
            mCarPriceRange.setDesc(bean.getPurchasePriceRange());
            mExposureWorstCondition.setDesc(bean.getExposureWorstCondition());
            // Three states: an empty raw value shows blank, otherwise isOperationCar picks 是 or 否.
            // The next line does the same for the remote licence.
            mOperatingCar.setDesc(TextUtils.isEmpty(bean.getOperationCar()) ? "" : bean.isOperationCar() ? "是" : "否");
            mLongDistanceCard.setDesc(TextUtils.isEmpty(bean.getRemoteLicense()) ? "" : bean.isRemoteLicense() ? "是" : "否");
            setAttentionCarDesc(bean.getFocusMasterAndBrands());
            setAreaDesc(bean.getSaleRegions(), true);
            setAreaDesc(bean.getPurchaseRegions(), false);

        } else {
            // On failure the cells stay as they were and the presenter's preference is not
            // replaced.
            TipHelper.getInstance(BusinessPreferencesActivity.this).showTip("获取经营偏好信息失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the cell and the preference keep their previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    //关注的车型
                    mAttentionCar.setDesc("");
                    List<BusinessPreference.FocusMasterAndBrandsBean> brands = (List<BusinessPreference.FocusMasterAndBrandsBean>) data.getSerializableExtra("key_select_attention_car");
                    setAttentionCarDesc(brands);
                    mPresenter.getPreference().setFocusMasterAndBrands(brands);
                    break;
                case 10002:
                    //区域（销售、收购）
                    ArrayList<String> areas = data.getStringArrayListExtra("key_select_car_area");
                    // The flag defaults to false, so a result without it is treated as purchase
                    // regions.
                    boolean sell = data.getBooleanExtra("key_select_car_area_type", false);
                    if (sell) {
                        mSellCarArea.setDesc("");
                        mPresenter.getPreference().setSaleRegions(areas);
                    } else {
                        mCollectCarArea.setDesc("");
                        mPresenter.getPreference().setPurchaseRegions(areas);
                    }
                    // As with the brands, the matching cell was cleared above, so an empty list
                    // leaves it blank.
                    setAreaDesc(areas, sell);
                    break;
            }
        }
    }

    @Override
    public void onPreferenceSaved(boolean success, SavePreferenceResult bean) {
        TipHelper.getInstance(BusinessPreferencesActivity.this).showTip(success ? "保存经营偏好信息成功" : "保存经营偏好信息失败", success ? R.mipmap.ic_success : R.mipmap.ic_warnning);
        // Only a successful save posts EventSavePreferenceResult with the server result and closes
        // the screen. After a failure the screen stays open with the edits kept for another try.
        if (success) {
            EventBus.getDefault().post(new EventModel.EventSavePreferenceResult(bean));
            finish();
        }
    }

    /**
     * Summarises an area list on the sale or purchase cell. ["0"] alone shows 全国 and ["a","b","c"]
     * shows 3个城市. A null or empty list leaves the cell text unchanged.
     */
    private void setAreaDesc(List<String> areas, boolean sell) {
        if (areas != null && areas.size() > 0) {
            // A lone "0" entry marks the whole country; a list holding "0" plus other entries is
            // counted as cities.
            if (areas.size() == 1 && "0".equals(areas.get(0))) {
                if (sell)
                    mSellCarArea.setDesc("全国");
                else
                    mCollectCarArea.setDesc("全国");
            } else {
                if (sell)
                    mSellCarArea.setDesc(areas.size() + "个城市");
                else
                    mCollectCarArea.setDesc(areas.size() + "个城市");
            }
        }

    }

    /**
     * 设置关注的车型desc
     */
    private void setAttentionCarDesc(List<BusinessPreference.FocusMasterAndBrandsBean> brands) {
        // For a null or empty list the cell text is left as it is.
        if (brands != null && brands.size() > 0) {
            if (brands.size() == 1) {
                // With one brand, the cell shows 不限品牌,车系 when that brand is marked all-attention.
                // Otherwise it shows 1个品牌 plus the series count, so 2 series give 1个品牌,2个车系 and
                // none gives 1个品牌. A null series list leaves the text unchanged.
                if (brands.get(0).isAllAttention()) {
                    mAttentionCar.setDesc("不限品牌,车系");
                } else {
                    List l = brands.get(0).getSerials();
                    if (l != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("1个品牌").append(l.size() > 0 ? "," + l.size() + "个车系" : "");
                        mAttentionCar.setDesc(builder.toString());
                    }
                }
            } else {
                // With several brands, series are summed over all brands and null lists are
                // skipped. For example, three brands with 2, 0 and null series give 3个品牌,2个车系. A
                // zero sum drops the series part.
                int brandCount = brands.size();
                int serialCount = 0;
                for (BusinessPreference.FocusMasterAndBrandsBean brand : brands) {
                    List l = brand.getSerials();
                    if (l != null)
                        serialCount += l.size();
                }
                StringBuilder builder = new StringBuilder();
                builder.append(brandCount).append("个品牌").append(serialCount == 0 ? "" : "," + serialCount + "个车系");
                mAttentionCar.setDesc(builder.toString());
            }
        }
    }
}
