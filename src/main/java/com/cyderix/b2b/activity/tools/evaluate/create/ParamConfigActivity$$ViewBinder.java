/*
 * Attaches ParamConfigActivity's 28 annotated fields to the views in its layout and sends clicks
 * on nine of them to the activity's single onViewClicked method. bind looks up each view by
 * resource id and casts it to the field's declared type. It stores the view on the target and, for
 * the clickable cells, installs a debouncing listener. unbind later sets the same 28 fields back
 * to null. The clickable set is exactly the nine ids in the activity's @OnClick list, so a
 * mismatch would leave a cell that is bound but not clickable, or the reverse.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.CusCellViewEnhance;

/**
 * Declared over any T that extends ParamConfigActivity, so a subclass of the activity is bound by
 * the same code. It sits in the activity's package because the fields it writes have no access
 * modifier.
 */
public class ParamConfigActivity$$ViewBinder<T extends ParamConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up views in layout order, one required view at a time. The first id that is missing from
   * source, or whose view has the wrong type, stops bind with an error quoting the description
   * string, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. This is harmless because each listener below captures
    // target, not view.
    View view;
    // The description string is used only in the failure message. The volume cell gets no listener
    // because its value is typed into the cell's edit text.
    view = finder.findRequiredView(source, R.id.param_config_ccve_output_volume, "field 'mCcveOutputVolume'");
    target.mCcveOutputVolume = finder.castView(view, R.id.param_config_ccve_output_volume, "field 'mCcveOutputVolume'");
    // The description names both the field and onViewClicked because this view serves both, so a
    // missing view reports both uses.
    view = finder.findRequiredView(source, R.id.param_config_ccve_admission_type, "field 'mCcveAdmissionType' and method 'onViewClicked'");
    target.mCcveAdmissionType = finder.castView(view, R.id.param_config_ccve_admission_type, "field 'mCcveAdmissionType'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap opens one option dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself; onViewClicked switches on its id to pick the
        // admission-type branch.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.param_config_ccve_oil_supply_type, "field 'mCcveOilSupplyType' and method 'onViewClicked'");
    target.mCcveOilSupplyType = finder.castView(view, R.id.param_config_ccve_oil_supply_type, "field 'mCcveOilSupplyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.param_config_ccve_emission_standard, "field 'mCcveEmissionStandard' and method 'onViewClicked'");
    target.mCcveEmissionStandard = finder.castView(view, R.id.param_config_ccve_emission_standard, "field 'mCcveEmissionStandard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.param_config_ccve_gearbox_type, "field 'mCcveGearboxType' and method 'onViewClicked'");
    target.mCcveGearboxType = finder.castView(view, R.id.param_config_ccve_gearbox_type, "field 'mCcveGearboxType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.param_config_ccve_driving_form, "field 'mCcveDrivingForm' and method 'onViewClicked'");
    target.mCcveDrivingForm = finder.castView(view, R.id.param_config_ccve_driving_form, "field 'mCcveDrivingForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.param_config_ccve_body_form, "field 'mCcveBodyForm' and method 'onViewClicked'");
    target.mCcveBodyForm = finder.castView(view, R.id.param_config_ccve_body_form, "field 'mCcveBodyForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.param_config_ccve_maximum_passenger, "field 'mCcveMaximumPassenger' and method 'onViewClicked'");
    target.mCcveMaximumPassenger = finder.castView(view, R.id.param_config_ccve_maximum_passenger, "field 'mCcveMaximumPassenger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here through the front-seat cell, except the air-conditioning cell, views are only
    // stored: the activity reads their check boxes or text directly instead of reacting to clicks.
    view = finder.findRequiredView(source, R.id.param_config_ccve_abs, "field 'mCcveAbs'");
    target.mCcveAbs = finder.castView(view, R.id.param_config_ccve_abs, "field 'mCcveAbs'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_srs, "field 'mCcveSrs'");
    target.mCcveSrs = finder.castView(view, R.id.param_config_ccve_srs, "field 'mCcveSrs'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_eba, "field 'mCcveEba'");
    target.mCcveEba = finder.castView(view, R.id.param_config_ccve_eba, "field 'mCcveEba'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_esp, "field 'mCcveEsp'");
    target.mCcveEsp = finder.castView(view, R.id.param_config_ccve_esp, "field 'mCcveEsp'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_electric_rearview_mirror_control, "field 'mCcveElectricRearviewMirrorControl'");
    target.mCcveElectricRearviewMirrorControl = finder.castView(view, R.id.param_config_ccve_electric_rearview_mirror_control, "field 'mCcveElectricRearviewMirrorControl'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_vehicle_navigation, "field 'mCcveVehicleNavigation'");
    target.mCcveVehicleNavigation = finder.castView(view, R.id.param_config_ccve_vehicle_navigation, "field 'mCcveVehicleNavigation'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_dvd, "field 'mCcveDvd'");
    target.mCcveDvd = finder.castView(view, R.id.param_config_ccve_dvd, "field 'mCcveDvd'");
    // The air-conditioning cell sits among the check-box cells in layout order but, like the upper
    // choice cells, opens a dialog, so it gets a listener.
    view = finder.findRequiredView(source, R.id.param_config_ccve_air_condition, "field 'mCcveAirCondition' and method 'onViewClicked'");
    target.mCcveAirCondition = finder.castView(view, R.id.param_config_ccve_air_condition, "field 'mCcveAirCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.param_config_ccve_central_lock, "field 'mCcveCentralLock'");
    target.mCcveCentralLock = finder.castView(view, R.id.param_config_ccve_central_lock, "field 'mCcveCentralLock'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_remote_key, "field 'mCcveRemoteKey'");
    target.mCcveRemoteKey = finder.castView(view, R.id.param_config_ccve_remote_key, "field 'mCcveRemoteKey'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_push_button_start, "field 'mCcvePushButtonStart'");
    target.mCcvePushButtonStart = finder.castView(view, R.id.param_config_ccve_push_button_start, "field 'mCcvePushButtonStart'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_electric_sun_roof, "field 'mCcveElectricSunRoof'");
    target.mCcveElectricSunRoof = finder.castView(view, R.id.param_config_ccve_electric_sun_roof, "field 'mCcveElectricSunRoof'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_reversing_radar, "field 'mCcveReversingRadar'");
    target.mCcveReversingRadar = finder.castView(view, R.id.param_config_ccve_reversing_radar, "field 'mCcveReversingRadar'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_reversing_camera, "field 'mCcveReversingCamera'");
    target.mCcveReversingCamera = finder.castView(view, R.id.param_config_ccve_reversing_camera, "field 'mCcveReversingCamera'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_spare_tire, "field 'mCcveSpareTire'");
    target.mCcveSpareTire = finder.castView(view, R.id.param_config_ccve_spare_tire, "field 'mCcveSpareTire'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_cruise_control, "field 'mCcveCruiseControl'");
    target.mCcveCruiseControl = finder.castView(view, R.id.param_config_ccve_cruise_control, "field 'mCcveCruiseControl'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_sun_roof, "field 'mCcveSunRoof'");
    target.mCcveSunRoof = finder.castView(view, R.id.param_config_ccve_sun_roof, "field 'mCcveSunRoof'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_leather_seat, "field 'mCcveLeatherSeat'");
    target.mCcveLeatherSeat = finder.castView(view, R.id.param_config_ccve_leather_seat, "field 'mCcveLeatherSeat'");
    view = finder.findRequiredView(source, R.id.param_config_ccve_electric_front_seat_control, "field 'mCcveElectricFrontSeatControl'");
    target.mCcveElectricFrontSeatControl = finder.castView(view, R.id.param_config_ccve_electric_front_seat_control, "field 'mCcveElectricFrontSeatControl'");
    // The save view is the only plain TextView bound here. Its click makes the activity collect
    // values and return a result.
    view = finder.findRequiredView(source, R.id.param_config_tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.param_config_tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases every reference bind stored, in the same field order. After this, each of these
   * fields on the target reads as null.
   */
  @Override
  public void unbind(T target) {
    target.mCcveOutputVolume = null;
    target.mCcveAdmissionType = null;
    target.mCcveOilSupplyType = null;
    target.mCcveEmissionStandard = null;
    target.mCcveGearboxType = null;
    target.mCcveDrivingForm = null;
    target.mCcveBodyForm = null;
    target.mCcveMaximumPassenger = null;
    target.mCcveAbs = null;
    target.mCcveSrs = null;
    target.mCcveEba = null;
    target.mCcveEsp = null;
    target.mCcveElectricRearviewMirrorControl = null;
    target.mCcveVehicleNavigation = null;
    target.mCcveDvd = null;
    target.mCcveAirCondition = null;
    target.mCcveCentralLock = null;
    target.mCcveRemoteKey = null;
    target.mCcvePushButtonStart = null;
    target.mCcveElectricSunRoof = null;
    target.mCcveReversingRadar = null;
    target.mCcveReversingCamera = null;
    target.mCcveSpareTire = null;
    target.mCcveCruiseControl = null;
    target.mCcveSunRoof = null;
    target.mCcveLeatherSeat = null;
    target.mCcveElectricFrontSeatControl = null;
    target.mTvSave = null;
  }
}
