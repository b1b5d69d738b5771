/*
 * Lets the user view and edit a car's parameter configuration as a form and hands the edited model
 * back to the caller. start launches the screen with an EvaluationModel.CarParamConfig in the
 * intent; loadData reads it back (or makes an empty one) and fillViews copies it into the cells.
 * Picker cells write their chosen code into the model as soon as an option is picked, while text
 * inputs and checkbox groups reach the model only through collectViews, which runs on save and
 * whenever isEdited is asked. Saving returns the model in a result intent under the key start
 * used.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 参数配置
 */
public class ParamConfigActivity extends CustomEditBaseActivity {

    /**
     * The model the form edits and returns. loadData makes sure it is non-null, which collectViews
     * and the picker callbacks rely on since neither checks; picker choices and collectViews both
     * write into this one object, so after collectViews runs it reflects everything on screen.
     */
    private EvaluationModel.CarParamConfig carParamConfig;


    @Bind(R.id.param_config_ccve_output_volume)
    CusCellViewEnhance mCcveOutputVolume; // 排量
    @Bind(R.id.param_config_ccve_admission_type)
    CusCellViewEnhance mCcveAdmissionType; // 进气方式
    @Bind(R.id.param_config_ccve_oil_supply_type)
    CusCellViewEnhance mCcveOilSupplyType; // 供油系统
    @Bind(R.id.param_config_ccve_emission_standard)
    CusCellViewEnhance mCcveEmissionStandard; // 排放标准
    @Bind(R.id.param_config_ccve_gearbox_type)
    CusCellViewEnhance mCcveGearboxType; // 变速箱
    @Bind(R.id.param_config_ccve_driving_form)
    CusCellViewEnhance mCcveDrivingForm; // 驱动形式
    @Bind(R.id.param_config_ccve_body_form)
    CusCellViewEnhance mCcveBodyForm; // 车体形式
    @Bind(R.id.param_config_ccve_maximum_passenger)
    CusCellViewEnhance mCcveMaximumPassenger; // 核载人数
    @Bind(R.id.param_config_ccve_abs)
    CusCellViewEnhance mCcveAbs; // ABS
    @Bind(R.id.param_config_ccve_srs)
    CusCellViewEnhance mCcveSrs; // SRS
    @Bind(R.id.param_config_ccve_eba)
    CusCellViewEnhance mCcveEba; // EBA
    @Bind(R.id.param_config_ccve_esp)
    CusCellViewEnhance mCcveEsp; // ESP
    @Bind(R.id.param_config_ccve_electric_rearview_mirror_control)
    CusCellViewEnhance mCcveElectricRearviewMirrorControl; // 电动后视镜控制
    @Bind(R.id.param_config_ccve_vehicle_navigation)
    CusCellViewEnhance mCcveVehicleNavigation; // 车载导航
    @Bind(R.id.param_config_ccve_dvd)
    CusCellViewEnhance mCcveDvd; // DVD
    @Bind(R.id.param_config_ccve_air_condition)
    CusCellViewEnhance mCcveAirCondition; // 空调
    @Bind(R.id.param_config_ccve_central_lock)
    CusCellViewEnhance mCcveCentralLock; // 中央门锁
    @Bind(R.id.param_config_ccve_remote_key)
    CusCellViewEnhance mCcveRemoteKey; // 遥控钥匙
    @Bind(R.id.param_config_ccve_push_button_start)
    CusCellViewEnhance mCcvePushButtonStart; // 一键启动
    /**
     * Despite its name, this cell is read from and written to the model's electric window property
     * (see fillViews and collectViews); the sun roof property uses mCcveSunRoof.
     */
    @Bind(R.id.param_config_ccve_electric_sun_roof)
    CusCellViewEnhance mCcveElectricSunRoof; // 电动车窗升降
    @Bind(R.id.param_config_ccve_reversing_radar)
    CusCellViewEnhance mCcveReversingRadar; //倒车雷达
    @Bind(R.id.param_config_ccve_reversing_camera)
    CusCellViewEnhance mCcveReversingCamera; // 倒车影像
    @Bind(R.id.param_config_ccve_spare_tire)
    CusCellViewEnhance mCcveSpareTire; // 备胎
    @Bind(R.id.param_config_ccve_cruise_control)
    CusCellViewEnhance mCcveCruiseControl; // 巡航控制
    @Bind(R.id.param_config_ccve_sun_roof)
    CusCellViewEnhance mCcveSunRoof; // 天窗
    @Bind(R.id.param_config_ccve_leather_seat)
    CusCellViewEnhance mCcveLeatherSeat; // 皮质座椅
    @Bind(R.id.param_config_ccve_electric_front_seat_control)
    CusCellViewEnhance mCcveElectricFrontSeatControl; // 电动前排座椅控制
    /**
     * Save control; its click is handled in onViewClicked, which returns the model to the caller.
     */
    @Bind(R.id.param_config_tv_save)
    TextView mTvSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the cells, title bar and model are set up in initView and
        // loadData.
        setContentLayout(R.layout.activity_param_config);
    }

    /**
     * Reports whether the form holds any input. collectViews runs first so the model reflects the
     * current checkboxes and text, which means this call also writes into carParamConfig; only the
     * first element of the array from countFilledFields is checked, and the form counts as edited
     * when it is above zero.
     */
    @Override
    public boolean isEdited() {
        collectViews();
        return EngineUtils.countFilledFields(carParamConfig)[0] > 0;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Puts a back item with the return icon on the left and the screen title in the centre.
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "参数配置", -1);
        // Output volume gets an input range setting plus a RegexTextWatcher built from the
        // regular_output_volume pattern string, which sees every edit to that text box, including
        // text set by fillViews.
        mCcveOutputVolume.setEtRange(2, R.string.input_type_1);
        mCcveOutputVolume.getEtDesc().addTextChangedListener(new RegexTextWatcher(
                mCcveOutputVolume.getEtDesc(), getResources().getString(
                R.string.regular_output_volume)));
        // SRS is entered as text rather than through checkboxes, so it gets its own input setting
        // and a two-character limit, and is copied as a raw string in fillViews and collectViews.
        mCcveSrs.setEtRange(2, R.string.input_type_3);
        mCcveSrs.setMaxLength(2);
    }

    @Override
    public void initListeners() {
        // No listeners are added here; clicks reach onViewClicked through the @OnClick binding.
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The model arrives under the same key that start writes and the save branch returns. A
        // caller may pass null, in which case an empty model is created so every later method can
        // use carParamConfig without a null check.
        carParamConfig = (EvaluationModel.CarParamConfig) getIntent()
                .getSerializableExtra("car_param_config_key");
        if (carParamConfig == null) {
            carParamConfig = new EvaluationModel.CarParamConfig();
        }
        // Filling must come after the model is resolved, since fillViews reads every property from
        // it.
        fillViews();
    }

    /**
     * 填充视图
     */
    public void fillViews() {
        // After loadData this guard always passes. Picker cells show the display name that
        // BaseInfoPresenter's base info looks up for the stored code, not the code itself.
        if (carParamConfig != null) {
            // Output volume is set as raw text, so the RegexTextWatcher added in initView also
            // runs on this text.
            mCcveOutputVolume.getEtDesc().setText(carParamConfig.getOutputVolume()); // 排量
            mCcveAdmissionType.setDesc(BaseInfoPresenter.getInstance().
                    getBaseInfo().getIntakeModeName(carParamConfig.getAdmissionType())); // 进气方式
            mCcveOilSupplyType.setDesc(BaseInfoPresenter.getInstance().
                    getBaseInfo().getFuelName(carParamConfig.getOilSupplyType())); // 供油系统
            mCcveEmissionStandard.setDesc(BaseInfoPresenter.getInstance().
                    getBaseInfo().getBlowdownName(carParamConfig.getEmissionStandard())); // 排放标准
            mCcveGearboxType.setDesc(BaseInfoPresenter.getInstance().
                    getBaseInfo().getGearboxName(carParamConfig.getGearboxType())); // 变速箱
            mCcveDrivingForm.setDesc(BaseInfoPresenter.getInstance().
                    getBaseInfo().getDriveModeName(carParamConfig.getDrivingForm())); // 驱动形式
            mCcveBodyForm.setDesc(BaseInfoPresenter.getInstance().
                    getBaseInfo().getBodyTypeName(carParamConfig.getBodyId())); // 车体形式
            mCcveMaximumPassenger.setDesc(BaseInfoPresenter.getInstance().
                    getBaseInfo().getMannedName(carParamConfig.getMaximumPassenger())); // 核载人数
            // Checkbox groups map stored strings to boxes: "1" checks Cb1, "0" checks Cb2 and, in
            // three-box groups, "2" checks Cb3. Every box is set explicitly true or false, so any
            // other value, including null and the "-1" that collectViews writes for no choice,
            // leaves the whole group unchecked. Example: abs "0" gives Cb1 false and Cb2 true.
            mCcveAbs.getCb1().setChecked("1".equals(carParamConfig.getAbs())); // ABS
            mCcveAbs.getCb2().setChecked("0".equals(carParamConfig.getAbs()));
            mCcveSrs.getEtDesc().setText(carParamConfig.getSrs()); // SRS
            mCcveEba.getCb1().setChecked("1".equals(carParamConfig.getEba())); // EBA
            mCcveEba.getCb2().setChecked("0".equals(carParamConfig.getEba()));
            mCcveEsp.getCb1().setChecked("1".equals(carParamConfig.getEsp())); // ESP
            mCcveEsp.getCb2().setChecked("0".equals(carParamConfig.getEsp()));
            mCcveElectricRearviewMirrorControl.getCb1().setChecked("1".equals(carParamConfig.
                    getElectricRearviewMirrorControl())); // 电动后视镜
            mCcveElectricRearviewMirrorControl.getCb2().setChecked("0".equals(carParamConfig.
                    getElectricRearviewMirrorControl()));
            // Vehicle navigation and the groups after it have a third box for "2", while ABS, EBA,
            // ESP and the rearview mirror use only two.
            mCcveVehicleNavigation.getCb1().setChecked("1".equals(carParamConfig.
                    getVehicleNavigation())); // 车载导航
            mCcveVehicleNavigation.getCb2().setChecked("0".equals(carParamConfig.
                    getVehicleNavigation()));
            mCcveVehicleNavigation.getCb3().setChecked("2".equals(carParamConfig.
                    getVehicleNavigation()));
            mCcveDvd.getCb1().setChecked("1".equals(carParamConfig.getDvd())); // DVD
            mCcveDvd.getCb2().setChecked("0".equals(carParamConfig.getDvd()));
            mCcveDvd.getCb3().setChecked("2".equals(carParamConfig.getDvd()));
            // Air conditioning is stored as a code and shown through its looked-up name, like the
            // picker cells at the top, even though it sits among the checkbox groups.
            mCcveAirCondition.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().
                    getAirConditionTypeName(carParamConfig.getAirCondition())); // 空调
            mCcveCentralLock.getCb1().setChecked("1".equals(carParamConfig.
                    getCentralLock())); // 中央门锁
            mCcveCentralLock.getCb2().setChecked("0".equals(carParamConfig.
                    getCentralLock()));
            mCcveCentralLock.getCb3().setChecked("2".equals(carParamConfig.
                    getCentralLock()));
            mCcveRemoteKey.getCb1().setChecked("1".equals(carParamConfig.
                    getRemoteKey())); // 遥控钥匙
            mCcveRemoteKey.getCb2().setChecked("0".equals(carParamConfig.
                    getRemoteKey()));
            mCcveRemoteKey.getCb3().setChecked("2".equals(carParamConfig.
                    getRemoteKey()));
            mCcvePushButtonStart.getCb1().setChecked("1".equals(carParamConfig.
                    getPushButtonStart())); // 一键启动
            mCcvePushButtonStart.getCb2().setChecked("0".equals(carParamConfig.
                    getPushButtonStart()));
            mCcvePushButtonStart.getCb3().setChecked("2".equals(carParamConfig.
                    getPushButtonStart()));
            // This cell carries the electric window property, matching its existing comment rather
            // than its field name.
            mCcveElectricSunRoof.getCb1().setChecked("1".equals(carParamConfig.
                    getElectricWindow())); // 电动车窗升降
            mCcveElectricSunRoof.getCb2().setChecked("0".equals(carParamConfig.
                    getElectricWindow()));
            mCcveElectricSunRoof.getCb3().setChecked("2".equals(carParamConfig.
                    getElectricWindow()));
            mCcveReversingRadar.getCb1().setChecked("1".equals(carParamConfig.
                    getReversingRadar())); // 倒车雷达
            mCcveReversingRadar.getCb2().setChecked("0".equals(carParamConfig.
                    getReversingRadar()));
            mCcveReversingRadar.getCb3().setChecked("2".equals(carParamConfig.
                    getReversingRadar()));
            mCcveReversingCamera.getCb1().setChecked("1".equals(carParamConfig.
                    getReversingCamera())); // 倒车影像
            mCcveReversingCamera.getCb2().setChecked("0".equals(carParamConfig.
                    getReversingCamera()));
            mCcveReversingCamera.getCb3().setChecked("2".equals(carParamConfig.
                    getReversingCamera()));
            mCcveSpareTire.getCb1().setChecked("1".equals(carParamConfig.
                    getSpareTire())); // 备胎
            mCcveSpareTire.getCb2().setChecked("0".equals(carParamConfig.
                    getSpareTire()));
            mCcveSpareTire.getCb3().setChecked("2".equals(carParamConfig.
                    getSpareTire()));
            mCcveCruiseControl.getCb1().setChecked("1".equals(carParamConfig.
                    getCruiseControl())); // 巡航控制
            mCcveCruiseControl.getCb2().setChecked("0".equals(carParamConfig.
                    getCruiseControl()));
            mCcveCruiseControl.getCb3().setChecked("2".equals(carParamConfig.
                    getCruiseControl()));
            mCcveSunRoof.getCb1().setChecked("1".equals(carParamConfig.
                    getSunroof())); // 天窗
            mCcveSunRoof.getCb2().setChecked("0".equals(carParamConfig.
                    getSunroof()));
            mCcveSunRoof.getCb3().setChecked("2".equals(carParamConfig.
                    getSunroof()));
            mCcveLeatherSeat.getCb1().setChecked("1".equals(carParamConfig.
                    getLeatherSeat())); // 皮质座椅
            mCcveLeatherSeat.getCb2().setChecked("0".equals(carParamConfig.
                    getLeatherSeat()));
            mCcveLeatherSeat.getCb3().setChecked("2".equals(carParamConfig.
                    getLeatherSeat()));
            mCcveElectricFrontSeatControl.getCb1().setChecked("1".equals(carParamConfig.
                    getElectricFrontSeatControl())); // 电动前座控制
            mCcveElectricFrontSeatControl.getCb2().setChecked("0".equals(carParamConfig.
                    getElectricFrontSeatControl()));
            mCcveElectricFrontSeatControl.getCb3().setChecked("2".equals(carParamConfig.
                    getElectricFrontSeatControl()));
        }
    }

    /**
     * 收集视图
     */
    public void collectViews() {
        // Copies the text inputs and checkbox groups back into the model; the picker cells are not
        // read here because their callbacks in onViewClicked already stored the chosen code.
        // loadData must have run first, as carParamConfig is used without a null check.
        carParamConfig.setOutputVolume(mCcveOutputVolume.getEtDesc().getText().toString()); // 排量
        // Each group becomes one string by testing Cb1, then Cb2, then Cb3: "1", "0", "2", or "-1"
        // when none is checked. If several boxes are checked the earliest wins, e.g. Cb2 and Cb3
        // both checked gives "0". A stored value fillViews does not recognise, such as "3", shows
        // as no choice and comes back as "-1".
        carParamConfig.setAbs(mCcveAbs.getCb1().isChecked() ? "1" : mCcveAbs.getCb2().isChecked() ? "0" : "-1"); // ABS
        // SRS is stored as whatever text is in its box, which may be an empty string.
        carParamConfig.setSrs(mCcveSrs.getEtDesc().getText().toString()); // SRS
        carParamConfig.setEba(mCcveEba.getCb1().isChecked() ? "1" : mCcveEba.getCb2().isChecked() ? "0" : "-1"); // EBA
        carParamConfig.setEsp(mCcveEsp.getCb1().isChecked() ? "1" : mCcveEsp.getCb2().isChecked() ? "0" : "-1"); // ESP
        carParamConfig.setElectricRearviewMirrorControl(mCcveElectricRearviewMirrorControl.getCb1().isChecked() ? "1" : mCcveElectricRearviewMirrorControl.getCb2().isChecked() ? "0" : "-1");
        carParamConfig.setVehicleNavigation(mCcveVehicleNavigation.getCb1().isChecked() ? "1" : mCcveVehicleNavigation.getCb2().isChecked() ? "0" : mCcveVehicleNavigation.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setDvd(mCcveDvd.getCb1().isChecked() ? "1" : mCcveDvd.getCb2().isChecked() ? "0" : mCcveDvd.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setCentralLock(mCcveCentralLock.getCb1().isChecked() ? "1" : mCcveCentralLock.getCb2().isChecked() ? "0" : mCcveCentralLock.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setRemoteKey(mCcveRemoteKey.getCb1().isChecked() ? "1" : mCcveRemoteKey.getCb2().isChecked() ? "0" : mCcveRemoteKey.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setPushButtonStart(mCcvePushButtonStart.getCb1().isChecked() ? "1" : mCcvePushButtonStart.getCb2().isChecked() ? "0" : mCcvePushButtonStart.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setElectricWindow(mCcveElectricSunRoof.getCb1().isChecked() ? "1" : mCcveElectricSunRoof.getCb2().isChecked() ? "0" : mCcveElectricSunRoof.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setReversingRadar(mCcveReversingRadar.getCb1().isChecked() ? "1" : mCcveReversingRadar.getCb2().isChecked() ? "0" : mCcveReversingRadar.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setReversingCamera(mCcveReversingCamera.getCb1().isChecked() ? "1" : mCcveReversingCamera.getCb2().isChecked() ? "0" : mCcveReversingCamera.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setSpareTire(mCcveSpareTire.getCb1().isChecked() ? "1" : mCcveSpareTire.getCb2().isChecked() ? "0" : mCcveSpareTire.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setCruiseControl(mCcveCruiseControl.getCb1().isChecked() ?
                "1" : mCcveCruiseControl.getCb2().isChecked() ? "0" : mCcveCruiseControl.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setSunroof(mCcveSunRoof.getCb1().isChecked() ? "1" : mCcveSunRoof.getCb2().isChecked() ? "0" : mCcveSunRoof.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setLeatherSeat(mCcveLeatherSeat.getCb1().isChecked() ? "1" : mCcveLeatherSeat.getCb2().isChecked() ? "0" : mCcveLeatherSeat.getCb3().isChecked() ? "2" : "-1");
        carParamConfig.setElectricFrontSeatControl(mCcveElectricFrontSeatControl.getCb1().isChecked() ? "1" : mCcveElectricFrontSeatControl.getCb2().isChecked() ? "0" : mCcveElectricFrontSeatControl.getCb3().isChecked() ? "2" : "-1");
    }

    /**
     * One handler serves the save control and the eight picker cells, told apart by view id;
     * clicks on the other cells never reach it.
     */
    @OnClick({R.id.param_config_ccve_admission_type, R.id.param_config_ccve_oil_supply_type,
            R.id.param_config_ccve_emission_standard, R.id.param_config_ccve_gearbox_type,
            R.id.param_config_ccve_driving_form, R.id.param_config_ccve_body_form,
            R.id.param_config_ccve_maximum_passenger, R.id.param_config_ccve_air_condition,
            R.id.param_config_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.param_config_tv_save: {
                // Collects the form first so text and checkbox edits are in the model, then
                // returns the model under the key loadData and the caller use, with RESULT_OK, and
                // closes the screen.
                collectViews();
                Intent intent = new Intent();
                intent.putExtra("car_param_config_key", carParamConfig);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.param_config_ccve_admission_type: { // 进气方式
                // Every picker case follows this pattern: showOptionPicker gets a title and the
                // option list from BaseInfoPresenter, and its callback receives the display text
                // and its code; the text goes into the cell and the code into the model, so the
                // model changes as soon as a choice is made, before save.
                EngineUtils.showOptionPicker(this, "进气方式",
                        BaseInfoPresenter.getInstance().getBaseInfo().getIntakeMode(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveAdmissionType.setDesc(content);
                                carParamConfig.setAdmissionType(code);
                            }
                        });
                break;
            }
            case R.id.param_config_ccve_oil_supply_type: { // 供油系统
                EngineUtils.showOptionPicker(this, "供油系统",
                        BaseInfoPresenter.getInstance().getBaseInfo().getFuel(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveOilSupplyType.setDesc(content);
                                carParamConfig.setOilSupplyType(code);
                            }
                        });
                break;
            }
            case R.id.param_config_ccve_emission_standard: { // 排放标准
                EngineUtils.showOptionPicker(this, "排放标准",
                        BaseInfoPresenter.getInstance().getBaseInfo().getBlowdown(false),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveEmissionStandard.setDesc(content);
                                carParamConfig.setEmissionStandard(code);
                            }
                        });
                break;
            }
            case R.id.param_config_ccve_gearbox_type: { // 变速箱
                EngineUtils.showOptionPicker(this, "变速箱",
                        BaseInfoPresenter.getInstance().getBaseInfo().getGearbox(false),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveGearboxType.setDesc(content);
                                carParamConfig.setGearboxType(code);
                            }
                        });
                break;
            }
            case R.id.param_config_ccve_driving_form: { // 驱动形式
                EngineUtils.showOptionPicker(this, "驱动形式",
                        BaseInfoPresenter.getInstance().getBaseInfo().getDriveMode(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveDrivingForm.setDesc(content);
                                carParamConfig.setDrivingForm(code);
                            }
                        });
                break;
            }
            case R.id.param_config_ccve_body_form: { // 车体形式
                EngineUtils.showOptionPicker(this, "车体形式",
                        BaseInfoPresenter.getInstance().getBaseInfo().getBodyType(false),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveBodyForm.setDesc(content);
                                // The body form choice is stored as the model's body id, which
                                // fillViews passes back to getBodyTypeName.
                                carParamConfig.setBodyId(code);
                            }
                        });
                break;
            }
            case R.id.param_config_ccve_maximum_passenger: { // 核载人数
                EngineUtils.showOptionPicker(this, "核载人数",
                        BaseInfoPresenter.getInstance().getBaseInfo().getManned(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveMaximumPassenger.setDesc(content);
                                carParamConfig.setMaximumPassenger(code);
                            }
                        });
                break;
            }
            case R.id.param_config_ccve_air_condition: { // 空调
                // Air conditioning uses the same picker flow; fillViews turns the stored code back
                // into a name with getAirConditionTypeName.
                EngineUtils.showOptionPicker(this, "空调",
                        BaseInfoPresenter.getInstance().getBaseInfo().getAirCondition(),
                        new TextInputListener() {
                            @Override
                            public void onTextEntered(String content, String code) {
                                mCcveAirCondition.setDesc(content);
                                carParamConfig.setAirCondition(code);
                            }
                        });
                break;
            }
        }
    }

    /**
     * 跳转至此(结果返回)
     * @param activity 基础activity
     * @param carParamConfig 数据模型
     * @param requestCode 请求码
     */
    public static void start(Activity activity, EvaluationModel.CarParamConfig carParamConfig, int requestCode) {
        // Starts the screen for a result; the caller receives the edited model in onActivityResult
        // under car_param_config_key, tagged with requestCode. carParamConfig may be null, which
        // loadData turns into an empty model.
        Intent intent = new Intent();
        // If this screen is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears the activities
        // above it instead of adding a second copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, ParamConfigActivity.class);
        intent.putExtra("car_param_config_key", carParamConfig);
        activity.startActivityForResult(intent, requestCode);
    }

}
