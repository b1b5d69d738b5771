/*
 * Lets a signed-in user view and edit business preferences kept in a model held by
 * PreferencePresenter. loadData builds the presenter and, when the login info yields a company id,
 * asks it to load the stored preference; onPreferencesLoaded hands that preference to the
 * presenter and fills the cells. Each cell click either opens a picker whose callback updates both
 * the cell text and the presenter's model, or starts a selection screen whose result returns
 * through onActivityResult. The title bar's right item saves the model, and onPreferencesSaved
 * posts the result on EventBus and closes the screen on success.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.BusinessPreference;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.SavePreferenceResult;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.PreferencePresenter;
import com.cyderix.b2b.ui.feature.mine.view.BusinessPreferenceView;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessPreferencesActivity extends CustomEditBaseActivity implements BusinessPreferenceView {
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

    /**
     * Created in loadData; every click handler and the save path dereference it, so they assume
     * loadData has already run.
     */
    private PreferencePresenter presenter;
    /**
     * Stays null when any link of the login-info chain is missing; then no preference is loaded,
     * and save keeps whatever company id the model already holds.
     */
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_preferences);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "经营偏好", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter = new PreferencePresenter(this);
        EntityLoginInfo info = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Each getter in the chain is null-checked before the next call, so a partly filled login
        // info skips loading instead of throwing.
        if (info != null && info.getPaiAccountDetail() != null && info.getPaiAccountDetail().getStaffBaseInfoVO() != null && null != info.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId()) {
            companyId = info.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId();
            presenter.loadPreference(companyId, this);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The prompt listener is separate from the cell's own click: it only shows the dialog
        // describing grades A to E and leaves the model untouched.
        mExposureWorstCondition.setPromptClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogAtGravity("事故等级", 3, 16, 15,
                        "A-除保险杠外全车无修复痕迹\n\nB-结构件无损伤,内衬件有轻微损伤,外板件有修复\n\nC-结构件无损伤，内衬件有严重损伤，外板件有修复\n\nD-结构件有轻微损伤，外板件和内衬件有修复\n\nE-结构件有严重损伤，外板件和内衬件有修复", "知道了", "", null, null, false, true);
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BusinessPreferencesActivity.class));
    }

    @Override
    public boolean isBackKeyIntercepted() {
        return true;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Despite its name, loadPreferences hands the edited model to presenter.savePreference;
        // the outcome arrives in onPreferencesSaved.
        loadPreferences();
    }

    private void loadPreferences() {
        // fill in the company id from the login info when the preference has none
        if (TextUtils.isEmpty(presenter.getPreferenceModel().getCompanyId()) && !TextUtils.isEmpty(companyId)) {
            presenter.getPreferenceModel().setCompanyId(companyId);
        }
        // The company id, if still empty, is copied in before this call, so the saved model
        // carries one whenever login info supplied it.
        presenter.savePreference(this);
    }

    @OnClick({R.id.custom_cell_sales_model, R.id.custom_cell_business_vehicle_year, R.id.custom_cell_car_price_range, R.id.custom_cell_attention_car, R.id.custom_cell_exposure_worst_condition, R.id.custom_cell_sell_car_area, R.id.custom_cell_collect_car_area, R.id.custom_cell_is_operating_car, R.id.custom_cell_is_long_distance_card})
    public void onViewClicked(View view) {
        // Cells come in two kinds. Pickers update the cell and the model together in their
        // callback. The attention and area cells start another activity, and their result is
        // applied in onActivityResult.
        switch (view.getId()) {
            case R.id.custom_cell_sales_model:
                EngineUtils.showOptionPicker(BusinessPreferencesActivity.this, "销售模式", AppConstants.getSaleTypeOptions(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String code, String value) {
                        // The cell shows the picker's code while the model stores its value, so
                        // the displayed text and the stored value can differ for the same choice.
                        mSalesModel.setDesc(code);
                        presenter.getPreferenceModel().setSalesWay(value);
                    }
                });
                break;
            case R.id.custom_cell_business_vehicle_year:
                EngineUtils.showOptionPicker(BusinessPreferencesActivity.this, "经营车辆年限", AppConstants.getRegistrationYearOptions(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String code, String value) {
                        mBusinessVehicleYear.setDesc(code);
                        presenter.getPreferenceModel().setCarAge(value);
                    }
                });
                break;
            case R.id.custom_cell_car_price_range:
                // The minimum list and four maximum lists come from resource arrays. list holds
                // the maximum arrays in the order 01 to 04 and goes to the linked picker together
                // with min.
                List<String> min = Arrays.asList(getResources().getStringArray(R.array.car_price_min));
                List<String> max01 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_01));
                List<String> max02 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_02));
                List<String> max03 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_03));
                List<String> max04 = Arrays.asList(getResources().getStringArray(R.array.car_price_max_04));
                List<List<String>> list = new ArrayList<>();
                list.add(max01);
                list.add(max02);
                list.add(max03);
                list.add(max04);
                EngineUtils.showLinkedOptionPicker(BusinessPreferencesActivity.this, "购车价格区间", min, list, "万", "", new TextInputListener() {
                    @Override
                    public void onTextEntered(String code, String value) {
                        // The two choices are joined with a dash: for example, code "10" and value
                        // "20" give "10-20". The same string goes to both the cell and the model.
                        String text = code + "-" + value;
                        // The pair "0" and "不限" collapses to just "不限", so that choice is stored
                        // as the single word rather than "0-不限".
                        if (text.equals("0-不限")) {
                            text = value;
                        }
                        mCarPriceRange.setDesc(text);
                        presenter.getPreferenceModel().setPurchasePriceRange(text);
                    }
                });
                break;
            case R.id.custom_cell_attention_car:
                // Passes the current focus list so the next screen starts from it;
                // onActivityResult handles the reply under request code 10001.
                AttentionCarActivity.start(BusinessPreferencesActivity.this, presenter.getPreferenceModel().getFocusMasterAndBrands());
                break;
            case R.id.custom_cell_exposure_worst_condition:
                EngineUtils.showOptionPicker(BusinessPreferencesActivity.this, "承受最差车况", AppConstants.getGradeOptions(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String code, String value) {
                        mExposureWorstCondition.setDesc(code);
                        presenter.getPreferenceModel().setWorstCarCondition(value);
                    }
                });
                break;
            case R.id.custom_cell_sell_car_area:
                // The boolean tells the area screen which list is being edited. onActivityResult
                // reads key_select_car_area_type to decide whether a result updates the sale or
                // the purchase regions.
                SelectCarAreaActivity.start(BusinessPreferencesActivity.this, presenter.getPreferenceModel().getSaleRegions(), true);
                break;
            case R.id.custom_cell_collect_car_area:
                SelectCarAreaActivity.start(BusinessPreferencesActivity.this, presenter.getPreferenceModel().getPurchaseRegions(), false);
                break;
            case R.id.custom_cell_is_operating_car:
                EngineUtils.showOptionPicker(BusinessPreferencesActivity.this, "是否经营运营车", AppConstants.getYesNoOptions(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String code, String value) {
                        mOperatingCar.setDesc(code);
                        presenter.getPreferenceModel().setOperationCar(value);
                    }
                });
                break;
            case R.id.custom_cell_is_long_distance_card:
                EngineUtils.showOptionPicker(BusinessPreferencesActivity.this, "是否经营异地牌", AppConstants.getYesNoOptions(), new TextInputListener() {
                    @Override
                    public void onTextEntered(String code, String value) {
                        mLongDistanceCard.setDesc(code);
                        presenter.getPreferenceModel().setRemoteLicense(value);
                    }
                });
                break;
        }
    }

    @Override
    public void onPreferencesLoaded(boolean success, BusinessPreference preference) {
        if (success) {
            // The loaded preference goes to the presenter before the cells are filled; the cells
            // themselves read straight from preference.
            presenter.setPreference(preference);

            mSalesModel.setDesc(preference.getSalesModel());
            mBusinessVehicleYear.setDesc(preference.getBusinessVehicleYear());
            mCarPriceRange.setDesc(preference.getPurchasePriceRange());
            mExposureWorstCondition.setDesc(preference.getExposureWorstCondition());
            // An empty string leaves the cell blank; otherwise the boolean accessor picks 是 or 否.
            // A field that was never set therefore shows nothing rather than 否.
            mOperatingCar.setDesc(TextUtils.isEmpty(preference.getOperationCar()) ? "" : preference.isOperationCar() ? "是" : "否");
            mLongDistanceCard.setDesc(TextUtils.isEmpty(preference.getRemoteLicense()) ? "" : preference.isRemoteLicense() ? "是" : "否");

            updateAttentionDesc(preference.getFocusMasterAndBrands());
            updateRegionDesc(preference.getSaleRegions(), true);
            updateRegionDesc(preference.getPurchaseRegions(), false);
        } else {
            // On failure the cells and the presenter's model keep whatever they held, and the
            // screen stays editable.
            ToastHelper.with(BusinessPreferencesActivity.this).show("获取经营偏好信息失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK changes nothing, keeping the previous cell text and model
        // lists.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                //关注车辆
                case 10001:
                    // The cell is cleared first because updateAttentionDesc writes nothing for a
                    // null or empty list, which would otherwise leave the old summary showing.
                    mAttentionCar.setDesc("");
                    List<BusinessPreference.FocusMasterAndBrandsBean> list = (List<BusinessPreference.FocusMasterAndBrandsBean>) data.getSerializableExtra("key_select_attention_car");
                    updateAttentionDesc(list);
                    presenter.getPreferenceModel().setFocusMasterAndBrands(list);
                    break;
                //选择车源采集、销售区域
                case 10002:
                    ArrayList<String> select = data.getStringArrayListExtra("key_select_car_area");
                    // Defaults to false, so a result without the flag updates the purchase regions
                    // and the collect-area cell.
                    boolean isSell = data.getBooleanExtra("key_select_car_area_type", false);
                    if (isSell) {
                        mSellCarArea.setDesc("");
                        presenter.getPreferenceModel().setSaleRegions(select);
                    } else {
                        mCollectCarArea.setDesc("");
                        presenter.getPreferenceModel().setPurchaseRegions(select);
                    }
                    // For the same reason as above, a null or empty selection leaves the cell
                    // blank after the clear.
                    updateRegionDesc(select, isSell);
                    break;
            }
        }
    }

    @Override
    public void onPreferencesSaved(boolean success, SavePreferenceResult result) {
        String msg = success ? "保存经营偏好信息成功" : "保存经营偏好信息失败";
        int res = success ? R.mipmap.ic_success : R.mipmap.ic_warnning;
        ToastHelper.with(BusinessPreferencesActivity.this).show(msg, res);
        // Only a successful save posts the event and closes the screen; on failure the screen
        // stays open with the edits intact so the user can save again.
        if (success) {
            EventBus.getDefault().post(new EventModel.EventSavePreferenceResult(result));
            finish();
        }
    }

    private void updateRegionDesc(List<String> select, boolean isSell) {
        // A null or empty list leaves the cell unchanged; callers that need it blank clear it
        // first.
        if (null != select && select.size() > 0) {
            // A list holding only "0" shows 全国. Any other list shows its size: for example,
            // ["0","5"] gives "2个城市" and three ids give "3个城市".
            if (select.size() == 1 && "0".equals(select.get(0))) {
                if (isSell) {
                    mSellCarArea.setDesc("全国");
                } else {
                    mCollectCarArea.setDesc("全国");
                }
            } else {
                if (isSell) {
                    mSellCarArea.setDesc(select.size() + "个城市");
                } else {
                    mCollectCarArea.setDesc(select.size() + "个城市");
                }
            }
        }
    }

    private void updateAttentionDesc(List<BusinessPreference.FocusMasterAndBrandsBean> list) {
        if (null != list && list.size() > 0) {
            // A single entry marked all-attention shows 不限品牌,车系. Otherwise the text counts that
            // entry's series: two series give "1个品牌,2个车系", and none gives "1个品牌".
            if (list.size() == 1) {
                if (list.get(0).isAllAttention()) {
                    mAttentionCar.setDesc("不限品牌,车系");
                } else {
                    List serials = list.get(0).getSerials();
                    // A null series list writes nothing, leaving the cell as it was.
                    if (null != serials) {
                        mAttentionCar.setDesc("1个品牌" + (serials.size() > 0 ? "," + serials.size() + "个车系" : ""));
                    }
                }
            } else {
                // With several entries, brands is the list size and count adds up every entry's
                // series. For example, entries with 1, 0 and 2 series give "3个品牌,3个车系", and a
                // total of zero drops the series part.
                int brands = list.size();
                int count = 0;
                for (BusinessPreference.FocusMasterAndBrandsBean bean : list) {
                    count += bean.getSerials().size();
                }
                mAttentionCar.setDesc(brands + "个品牌" + (count == 0 ? "" : "," + count + "个车系"));
            }
        }
    }
}
