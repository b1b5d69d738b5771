/*
 * Lets the user view and edit one EvaluationModel.CarParamConfig and hand it back to the screen
 * that opened it. launch starts the activity for a result, with the config under
 * "car_param_config_key". initData reads the config back, substitutes an empty one when none came,
 * and fillViews copies it into the cells. Choice cells open option dialogs whose callbacks write
 * the cell label and the model at once, while typed and check-box cells reach the model only when
 * collectValues runs, from validateInput or on save. carParamConfig is the single shared state;
 * save returns it under the same key with RESULT_OK and finishes.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.data.manager.UserInfoManager;
import com.cyderix.b2b.model.EvaluationModel;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.InputValidationWatcher;
import com.cyderix.b2b.widget.CusCellViewEnhance;

/**
 * 创建估价-参数配置
 */
public class ParamConfigActivity extends CustomEditBaseActivity {

    /* start-数据相关 */
    // 参数配置
    private EvaluationModel.CarParamConfig carParamConfig;
    /* end */


    /* start-泛型控件相关 */

    // 排量
    @Bind(R.id.param_config_ccve_output_volume)
    CusCellViewEnhance mCcveOutputVolume;
    // 进气方式
    @Bind(R.id.param_config_ccve_admission_type)
    CusCellViewEnhance mCcveAdmissionType;
    // 供油系统
    @Bind(R.id.param_config_ccve_oil_supply_type)
    CusCellViewEnhance mCcveOilSupplyType;
    // 排放标准
    @Bind(R.id.param_config_ccve_emission_standard)
    CusCellViewEnhance mCcveEmissionStandard;

    // 变速箱
    @Bind(R.id.param_config_ccve_gearbox_type)
    CusCellViewEnhance mCcveGearboxType;
    // 驱动形式
    @Bind(R.id.param_config_ccve_driving_form)
    CusCellViewEnhance mCcveDrivingForm;
    // 车体形式
    @Bind(R.id.param_config_ccve_body_form)
    CusCellViewEnhance mCcveBodyForm;
    // 核载人数
    @Bind(R.id.param_config_ccve_maximum_passenger)
    CusCellViewEnhance mCcveMaximumPassenger;

    // ABS
    @Bind(R.id.param_config_ccve_abs)
    CusCellViewEnhance mCcveAbs;
    // SRS
    @Bind(R.id.param_config_ccve_srs)
    CusCellViewEnhance mCcveSrs;
    // EBA
    @Bind(R.id.param_config_ccve_eba)
    CusCellViewEnhance mCcveEba;
    // ESP
    @Bind(R.id.param_config_ccve_esp)
    CusCellViewEnhance mCcveEsp;

    // 后视镜电动调节
    @Bind(R.id.param_config_ccve_electric_rearview_mirror_control)
    CusCellViewEnhance mCcveElectricRearviewMirrorControl;
    // 车载导航
    @Bind(R.id.param_config_ccve_vehicle_navigation)
    CusCellViewEnhance mCcveVehicleNavigation;
    // DVD
    @Bind(R.id.param_config_ccve_dvd)
    CusCellViewEnhance mCcveDvd;

    // 空调
    @Bind(R.id.param_config_ccve_air_condition)
    CusCellViewEnhance mCcveAirCondition;
    // 集中锁
    @Bind(R.id.param_config_ccve_central_lock)
    CusCellViewEnhance mCcveCentralLock;
    // 遥控钥匙
    @Bind(R.id.param_config_ccve_remote_key)
    CusCellViewEnhance mCcveRemoteKey;
    // 按钮启动
    @Bind(R.id.param_config_ccve_push_button_start)
    CusCellViewEnhance mCcvePushButtonStart;

    // 电动天窗
    @Bind(R.id.param_config_ccve_electric_sun_roof)
    CusCellViewEnhance mCcveElectricSunRoof;
    // 倒车雷达
    @Bind(R.id.param_config_ccve_reversing_radar)
    CusCellViewEnhance mCcveReversingRadar;
    // 倒车摄像
    @Bind(R.id.param_config_ccve_reversing_camera)
    CusCellViewEnhance mCcveReversingCamera;
    // 备胎
    @Bind(R.id.param_config_ccve_spare_tire)
    CusCellViewEnhance mCcveSpareTire;
    // 定速巡航
    @Bind(R.id.param_config_ccve_cruise_control)
    CusCellViewEnhance mCcveCruiseControl;
    // 全景天窗
    @Bind(R.id.param_config_ccve_sun_roof)
    CusCellViewEnhance mCcveSunRoof;
    // 真皮座椅
    @Bind(R.id.param_config_ccve_leather_seat)
    CusCellViewEnhance mCcveLeatherSeat;
    // 前座椅电动调节
    @Bind(R.id.param_config_ccve_electric_front_seat_control)
    CusCellViewEnhance mCcveElectricFrontSeatControl;

    /* end */

    /* start-控件相关 */

    // 保存按钮
    @Bind(R.id.param_config_tv_save)
    TextView mTvSave;

    /* end */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_param_config);
    }

    /**
     * Returns true only when the first entry of the array from DialogHelper.countParamConfig is
     * above zero: a first count of 0 gives false, 3 gives true. It runs collectValues first so the
     * count reflects what is on screen now. As a side effect, every call overwrites the typed and
     * check-box fields of carParamConfig, even when it returns false.
     */
    @Override
    public boolean validateInput() {
        // collectValues writes each two-box cell as "1" when the first box is checked, else "0"
        // when the second is, else "-1". Three-box cells add "2" for the third box. The first box
        // is tested first, so if two boxes were both checked the earlier one wins. The volume and
        // SRS texts are copied verbatim, empty text included.
        collectValues();
        int[] ints = DialogHelper.countParamConfig(carParamConfig);
        if (ints[0] > 0) {
            return true;
        }
        return false;
    }

    /**
     * Sets up the header and the two cells whose value is typed rather than chosen; the other
     * cells keep their layout settings.
     */
    @Override
    public void initView(View content) {
        super.initView(content);

        setLeftButton(1012, null, R.mipmap.ic_return);
        setTitle(1031,
                "参数配置", -1);

        // 排量
        mCcveOutputVolume.setInputType(InputType.TYPE_CLASS_NUMBER, R.string.input_type_1);
        // The watcher is attached to the cell's own edit text, so it sees every change to the
        // volume. Because it also fires on setText, text that fillViews loads after this point
        // passes through it too.
        mCcveOutputVolume.getEtDesc().addTextChangedListener(new InputValidationWatcher(mCcveOutputVolume.getEtDesc()
                , 0, 9.9, null));
        // Three characters allow a value such as "1.8" or "9.9" but nothing longer, such as
        // "10.0".
        mCcveOutputVolume.setMaxLength(3);
        // SRS
        mCcveSrs.setInputType(InputType.TYPE_CLASS_NUMBER, R.string.input_type_3);
        // SRS is a typed number rather than a check-box pair; two characters cap it at "99".
        mCcveSrs.setMaxLength(2);
    }

    @Override
    public void onPostCreateView() {
        super.onPostCreateView();
    }

    @Override
    public void initData() {
        super.initData();

        // Reads the same key that launch writes and the save branch returns. A null extra, from a
        // launch with a null config or with no extra at all, is replaced by a new empty config.
        // This lets fillViews, collectValues and the dialog callbacks write into it without null
        // checks.
        carParamConfig = (EvaluationModel.CarParamConfig) getIntent().getSerializableExtra("car_param_config_key");
        if (carParamConfig == null) {
            carParamConfig = new EvaluationModel.CarParamConfig();
        }

        // Filling comes last because it needs carParamConfig set; from this line on the field is
        // never null.
        fillViews();
    }

    /**
     * 填数据
     */
    public void fillViews() {

        // Matters only if fillViews is called before initData has set the field. Choice cells
        // below get their label from the car parameter helper, which maps each stored code back to
        // a display name, the reverse of the name and value pair the option dialogs deliver.
        if (carParamConfig == null) return;

        // 排量
        mCcveOutputVolume.getEtDesc().setText(carParamConfig.getOutputVolume());
        // 进气方式
        mCcveAdmissionType.setDesc(UserInfoManager.getInstance().getCarParamHelper().getIntakeModeName(carParamConfig.getAdmissionType()));
        // 供油系统
        mCcveOilSupplyType.setDesc(UserInfoManager.getInstance().getCarParamHelper().getFuelName(carParamConfig.getOilSupplyType()));
        // 排放标准
        mCcveEmissionStandard.setDesc(UserInfoManager.getInstance().getCarParamHelper().getBlowdownName(carParamConfig.getEmissionStandard()));
        // 变速箱
        mCcveGearboxType.setDesc(UserInfoManager.getInstance().getCarParamHelper().getGearboxName(carParamConfig.getGearboxType()));
        // 驱动形式
        mCcveDrivingForm.setDesc(UserInfoManager.getInstance().getCarParamHelper().getDriveModeName(carParamConfig.getDrivingForm()));
        // 车身形式
        mCcveBodyForm.setDesc(UserInfoManager.getInstance().getCarParamHelper().getBodyTypeName(carParamConfig.getBodyId()));
        // 核载人数
        mCcveMaximumPassenger.setDesc(UserInfoManager.getInstance().getCarParamHelper().getMannedName(carParamConfig.getMaximumPassenger()));
        // ABS
        mCcveAbs.getCb1().setChecked("1".equals(carParamConfig.getAbs()));
        // Two-box pattern: the first box stands for "1" and the second for "0". Any other stored
        // value, such as "-1" or null, leaves both unchecked. "1".equals(null) is simply false, so
        // no null check is needed.
        mCcveAbs.getCb2().setChecked("0".equals(carParamConfig.getAbs()));
        // SRS
        mCcveSrs.getEtDesc().setText(carParamConfig.getSrs());
        // EBA
        mCcveEba.getCb1().setChecked("1".equals(carParamConfig.getEba()));
        mCcveEba.getCb2().setChecked("0".equals(carParamConfig.getEba()));
        // ESP
        mCcveEsp.getCb1().setChecked("1".equals(carParamConfig.getEsp()));
        mCcveEsp.getCb2().setChecked("0".equals(carParamConfig.getEsp()));
        // 后视镜电动控制
        mCcveElectricRearviewMirrorControl.getCb1().setChecked("1".equals(carParamConfig.getElectricRearviewMirrorControl()));
        mCcveElectricRearviewMirrorControl.getCb2().setChecked("0".equals(carParamConfig.getElectricRearviewMirrorControl()));
        // 车载导航
        mCcveVehicleNavigation.getCb1().setChecked("1".equals(carParamConfig.getVehicleNavigation()));
        mCcveVehicleNavigation.getCb2().setChecked("0".equals(carParamConfig.getVehicleNavigation()));
        // Three-box cells add a third state stored as "2": a stored "2" checks only the third box,
        // and "-1" checks none.
        mCcveVehicleNavigation.getCb3().setChecked("2".equals(carParamConfig.getVehicleNavigation()));
        // DVD
        mCcveDvd.getCb1().setChecked("1".equals(carParamConfig.getDvd()));
        mCcveDvd.getCb2().setChecked("0".equals(carParamConfig.getDvd()));
        mCcveDvd.getCb3().setChecked("2".equals(carParamConfig.getDvd()));
        // 空调
        mCcveAirCondition.setDesc(UserInfoManager.getInstance().getCarParamHelper().getAirConditionTypeName(carParamConfig.getAirCondition()));
        // 中控锁
        mCcveCentralLock.getCb1().setChecked("1".equals(carParamConfig.getCentralLock()));
        mCcveCentralLock.getCb2().setChecked("0".equals(carParamConfig.getCentralLock()));
        mCcveCentralLock.getCb3().setChecked("2".equals(carParamConfig.getCentralLock()));
        // 遥控钥匙
        mCcveRemoteKey.getCb1().setChecked("1".equals(carParamConfig.getRemoteKey()));
        mCcveRemoteKey.getCb2().setChecked("0".equals(carParamConfig.getRemoteKey()));
        mCcveRemoteKey.getCb3().setChecked("2".equals(carParamConfig.getRemoteKey()));
        // 按钮启动
        mCcvePushButtonStart.getCb1().setChecked("1".equals(carParamConfig.getPushButtonStart()));
        mCcvePushButtonStart.getCb2().setChecked("0".equals(carParamConfig.getPushButtonStart()));
        mCcvePushButtonStart.getCb3().setChecked("2".equals(carParamConfig.getPushButtonStart()));
        // 电动窗
        mCcveElectricSunRoof.getCb1().setChecked("1".equals(carParamConfig.getElectricWindow()));
        // This cell, named for the electric sunroof, reads and writes the electric window field,
        // here and in collectValues alike.
        mCcveElectricSunRoof.getCb2().setChecked("0".equals(carParamConfig.getElectricWindow()));
        mCcveElectricSunRoof.getCb3().setChecked("2".equals(carParamConfig.getElectricWindow()));
        // 倒车雷达
        mCcveReversingRadar.getCb1().setChecked("1".equals(carParamConfig.getReversingRadar()));
        mCcveReversingRadar.getCb2().setChecked("0".equals(carParamConfig.getReversingRadar()));
        mCcveReversingRadar.getCb3().setChecked("2".equals(carParamConfig.getReversingRadar()));
        // 倒车摄影
        mCcveReversingCamera.getCb1().setChecked("1".equals(carParamConfig.getReversingCamera()));
        mCcveReversingCamera.getCb2().setChecked("0".equals(carParamConfig.getReversingCamera()));
        mCcveReversingCamera.getCb3().setChecked("2".equals(carParamConfig.getReversingCamera()));
        // 备胎
        mCcveSpareTire.getCb1().setChecked("1".equals(carParamConfig.getSpareTire()));
        mCcveSpareTire.getCb2().setChecked("0".equals(carParamConfig.getSpareTire()));
        mCcveSpareTire.getCb3().setChecked("2".equals(carParamConfig.getSpareTire()));
        // 定速巡航
        mCcveCruiseControl.getCb1().setChecked("1".equals(carParamConfig.getCruiseControl()));
        mCcveCruiseControl.getCb2().setChecked("0".equals(carParamConfig.getCruiseControl()));
        mCcveCruiseControl.getCb3().setChecked("2".equals(carParamConfig.getCruiseControl()));
        // 天窗
        mCcveSunRoof.getCb1().setChecked("1".equals(carParamConfig.getSunroof()));
        mCcveSunRoof.getCb2().setChecked("0".equals(carParamConfig.getSunroof()));
        mCcveSunRoof.getCb3().setChecked("2".equals(carParamConfig.getSunroof()));
        // 真皮座椅
        mCcveLeatherSeat.getCb1().setChecked("1".equals(carParamConfig.getLeatherSeat()));
        mCcveLeatherSeat.getCb2().setChecked("0".equals(carParamConfig.getLeatherSeat()));
        mCcveLeatherSeat.getCb3().setChecked("2".equals(carParamConfig.getLeatherSeat()));
        // 前排座椅电动调节
        mCcveElectricFrontSeatControl.getCb1().setChecked("1".equals(carParamConfig.getElectricFrontSeatControl()));
        mCcveElectricFrontSeatControl.getCb2().setChecked("0".equals(carParamConfig.getElectricFrontSeatControl()));
        // Together with collectValues this gives a stable round trip: a stored null shows no box
        // and comes back as "-1", while each code a cell can show comes back unchanged.
        mCcveElectricFrontSeatControl.getCb3().setChecked("2".equals(carParamConfig.getElectricFrontSeatControl()));
    }

    /**
     * 收集数据
     */
    public void collectValues() {

        // 排量
        carParamConfig.setOutputVolume(mCcveOutputVolume.getEtDesc().getText().toString());
        // ABS
        carParamConfig.setAbs(mCcveAbs.getCb1().isChecked() ? "1"
                : (mCcveAbs.getCb2().isChecked() ? "0" : "-1"));
        // SRS
        carParamConfig.setSrs(mCcveSrs.getEtDesc().getText().toString());
        // EBA
        carParamConfig.setEba(mCcveEba.getCb1().isChecked() ? "1"
                : (mCcveEba.getCb2().isChecked() ? "0" : "-1"));
        // ESP
        carParamConfig.setEsp(mCcveEsp.getCb1().isChecked() ? "1"
                : (mCcveEsp.getCb2().isChecked() ? "0" : "-1"));
        // 后视镜电动控制
        carParamConfig.setElectricRearviewMirrorControl(mCcveElectricRearviewMirrorControl.getCb1().isChecked() ? "1"
                : (mCcveElectricRearviewMirrorControl.getCb2().isChecked() ? "0" : "-1"));
        // 车载导航
        carParamConfig.setVehicleNavigation(mCcveVehicleNavigation.getCb1().isChecked() ? "1"
                : (mCcveVehicleNavigation.getCb2().isChecked() ? "0"
                : (mCcveVehicleNavigation.getCb3().isChecked() ? "2" : "-1")));
        // DVD
        carParamConfig.setDvd(mCcveDvd.getCb1().isChecked() ? "1"
                : (mCcveDvd.getCb2().isChecked() ? "0"
                : (mCcveDvd.getCb3().isChecked() ? "2" : "-1")));
        // 中控锁
        carParamConfig.setCentralLock(mCcveCentralLock.getCb1().isChecked() ? "1"
                : (mCcveCentralLock.getCb2().isChecked() ? "0"
                : (mCcveCentralLock.getCb3().isChecked() ? "2" : "-1")));
        // 遥控钥匙
        carParamConfig.setRemoteKey(mCcveRemoteKey.getCb1().isChecked() ? "1"
                : (mCcveRemoteKey.getCb2().isChecked() ? "0"
                : (mCcveRemoteKey.getCb3().isChecked() ? "2" : "-1")));
        // 按钮启动
        carParamConfig.setPushButtonStart(mCcvePushButtonStart.getCb1().isChecked() ? "1"
                : (mCcvePushButtonStart.getCb2().isChecked() ? "0"
                : (mCcvePushButtonStart.getCb3().isChecked() ? "2" : "-1")));
        // 电动窗
        carParamConfig.setElectricWindow(mCcveElectricSunRoof.getCb1().isChecked() ? "1"
                : (mCcveElectricSunRoof.getCb2().isChecked() ? "0"
                : (mCcveElectricSunRoof.getCb3().isChecked() ? "2" : "-1")));
        // 倒车雷达
        carParamConfig.setReversingRadar(mCcveReversingRadar.getCb1().isChecked() ? "1"
                : (mCcveReversingRadar.getCb2().isChecked() ? "0"
                : (mCcveReversingRadar.getCb3().isChecked() ? "2" : "-1")));
        // 倒车摄影
        carParamConfig.setReversingCamera(mCcveReversingCamera.getCb1().isChecked() ? "1"
                : (mCcveReversingCamera.getCb2().isChecked() ? "0"
                : (mCcveReversingCamera.getCb3().isChecked() ? "2" : "-1")));
        // 备胎
        carParamConfig.setSpareTire(mCcveSpareTire.getCb1().isChecked() ? "1"
                : (mCcveSpareTire.getCb2().isChecked() ? "0"
                : (mCcveSpareTire.getCb3().isChecked() ? "2" : "-1")));
        // 定速巡航
        carParamConfig.setCruiseControl(mCcveCruiseControl.getCb1().isChecked() ? "1"
                : (mCcveCruiseControl.getCb2().isChecked() ? "0"
                : (mCcveCruiseControl.getCb3().isChecked() ? "2" : "-1")));
        // 天窗
        carParamConfig.setSunroof(mCcveSunRoof.getCb1().isChecked() ? "1"
                : (mCcveSunRoof.getCb2().isChecked() ? "0"
                : (mCcveSunRoof.getCb3().isChecked() ? "2" : "-1")));
        // 真皮座椅
        carParamConfig.setLeatherSeat(mCcveLeatherSeat.getCb1().isChecked() ? "1"
                : (mCcveLeatherSeat.getCb2().isChecked() ? "0"
                : (mCcveLeatherSeat.getCb3().isChecked() ? "2" : "-1")));
        // 前排座椅电动调节
        carParamConfig.setElectricFrontSeatControl(mCcveElectricFrontSeatControl.getCb1().isChecked() ? "1"
                : (mCcveElectricFrontSeatControl.getCb2().isChecked() ? "0"
                : (mCcveElectricFrontSeatControl.getCb3().isChecked() ? "2" : "-1")));
    }

    /**
     * One handler serves the save view and the eight choice cells. Clicks reach it only through
     * the listeners the binder attaches to these same ids, so the list and the binder must agree.
     */
    @OnClick({R.id.param_config_tv_save, R.id.param_config_ccve_admission_type, R.id.param_config_ccve_oil_supply_type,
            R.id.param_config_ccve_emission_standard, R.id.param_config_ccve_gearbox_type,
            R.id.param_config_ccve_driving_form, R.id.param_config_ccve_body_form,
            R.id.param_config_ccve_maximum_passenger, R.id.param_config_ccve_air_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 保存
            case R.id.param_config_tv_save:
                // Collects first because typed and check-box values live only in the views until
                // now. The choice fields are already in carParamConfig from their dialog
                // callbacks.
                collectValues();
                Intent data = new Intent();
                // Uses the same key as launch and initData, so the caller can read the edited
                // config from the result data.
                data.putExtra("car_param_config_key", carParamConfig);
                setResult(RESULT_OK, data);
                // RESULT_OK plus finish delivers data to the launcher's onActivityResult under the
                // request code it passed to launch. Leaving by any other path sets no result here.
                finish();
                break;
            // 进气方式
            case R.id.param_config_ccve_admission_type:
                // The dialog reports the chosen entry as a display name and a value. The name goes
                // on the cell and the value into the model, and fillViews later turns that value
                // back into a name with getIntakeModeName.
                DialogHelper.showOptionDialog(this, "进气方式", UserInfoManager.getInstance().getCarParamHelper().getIntakeMode(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveAdmissionType.setDesc(name);
                        // This callback is the only writer of the admission type on this screen,
                        // since collectValues does not touch it. The choice therefore reaches the
                        // result without a save-time copy.
                        carParamConfig.setAdmissionType(value);
                    }
                });
                break;
            // 供油系统
            case R.id.param_config_ccve_oil_supply_type:
                DialogHelper.showOptionDialog(this, "供油系统", UserInfoManager.getInstance().getCarParamHelper().getFuel(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveOilSupplyType.setDesc(name);
                        carParamConfig.setOilSupplyType(value);
                    }
                });
                break;
            // 排放标准
            case R.id.param_config_ccve_emission_standard:
                DialogHelper.showOptionDialog(this, "排放标准", UserInfoManager.getInstance().getCarParamHelper().getBlowdown(false), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveEmissionStandard.setDesc(name);
                        carParamConfig.setEmissionStandard(value);
                    }
                });
                break;
            // 变速箱
            case R.id.param_config_ccve_gearbox_type:
                DialogHelper.showOptionDialog(this, "变速箱", UserInfoManager.getInstance().getCarParamHelper().getGearbox(false), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveGearboxType.setDesc(name);
                        carParamConfig.setGearboxType(value);
                    }
                });
                break;
            // 驱动形式
            case R.id.param_config_ccve_driving_form:
                DialogHelper.showOptionDialog(this, "驱动形式", UserInfoManager.getInstance().getCarParamHelper().getDriveMode(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveDrivingForm.setDesc(name);
                        carParamConfig.setDrivingForm(value);
                    }
                });
                break;
            // 车身形式
            case R.id.param_config_ccve_body_form:
                DialogHelper.showOptionDialog(this, "车体形式", UserInfoManager.getInstance().getCarParamHelper().getBodyType(false), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveBodyForm.setDesc(name);
                        // The body form choice is stored through setBodyId, and fillViews reads it
                        // back with getBodyId.
                        carParamConfig.setBodyId(value);
                    }
                });
                break;
            // 核载人数
            case R.id.param_config_ccve_maximum_passenger:
                DialogHelper.showOptionDialog(this, "核载人数", UserInfoManager.getInstance().getCarParamHelper().getManned(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveMaximumPassenger.setDesc(name);
                        carParamConfig.setMaximumPassenger(value);
                    }
                });
                break;
            // 空调
            case R.id.param_config_ccve_air_condition:
                // Air conditioning is a choice cell, so it follows the dialog path and, unlike the
                // check-box cells around it in the layout, is absent from collectValues.
                DialogHelper.showOptionDialog(this, "空调", UserInfoManager.getInstance().getCarParamHelper().getAirConditionType(), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String name, String value) {
                        mCcveAirCondition.setDesc(name);
                        carParamConfig.setAirCondition(value);
                    }
                });
                break;
        }
    }

    /**
     * 启动
     *
     * @param context   上下文
     * @param objConfig 参数配置
     * @param reqCode   请求码
     */
    public static void launch(Activity context, EvaluationModel.CarParamConfig objConfig, int reqCode) {
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, everything above
        // it is closed. Since FLAG_ACTIVITY_SINGLE_TOP is not set, that instance is also recreated
        // with this intent.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.setClass(context, ParamConfigActivity.class);
        // objConfig may be null; initData then starts from an empty config.
        intent.putExtra("car_param_config_key", objConfig);

        // startActivityForResult needs an Activity, which is why context is typed as one. reqCode
        // comes back to it with RESULT_OK when the user saves.
        context.startActivityForResult(intent, reqCode);
    }
}
