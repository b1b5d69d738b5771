/*
 * Binds the six view fields of ValuationActivity to views looked up by id, and clears them again.
 * bind fetches each required view through the finder, casts it to the field's type and assigns it.
 * unbind sets the same six fields back to null. The activity's fields hold views only between
 * these two calls.
 */
package com.cyderix.b2b.ui.feature.tool.valuation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.MTableViewSingleItem;

public class ValuationActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.tool.valuation.ValuationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. Each view is found and then cast with the same id and
    // field description, so any failure names the field it concerns.
    View view;
    view = finder.findRequiredView(source, R.id.valuation_root_layout, "field 'mRootView'");
    target.mRootView = (LinearLayout) finder.castView(view, R.id.valuation_root_layout, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.buy_car_position_view, "field 'mPositionView'");
    target.mPositionView = (MTableViewSingleItem) finder.castView(view, R.id.buy_car_position_view, "field 'mPositionView'");
    view = finder.findRequiredView(source, R.id.valuation_car_type_view, "field 'mCarTypeView'");
    target.mCarTypeView = (MTableViewSingleItem) finder.castView(view, R.id.valuation_car_type_view, "field 'mCarTypeView'");
    view = finder.findRequiredView(source, R.id.licence_date_view, "field 'mLicenceDateView'");
    target.mLicenceDateView = (MTableViewSingleItem) finder.castView(view, R.id.licence_date_view, "field 'mLicenceDateView'");
    view = finder.findRequiredView(source, R.id.et_valuation_drive_mileage, "field 'mEtDriveMileage'");
    target.mEtDriveMileage = (EditText) finder.castView(view, R.id.et_valuation_drive_mileage, "field 'mEtDriveMileage'");
    view = finder.findRequiredView(source, R.id.btn_valuation, "field 'mBtValuation'");
    target.mBtValuation = (Button) finder.castView(view, R.id.btn_valuation, "field 'mBtValuation'");
  }

  @Override
  public void unbind(T target) {
    target.mRootView = null;
    target.mPositionView = null;
    target.mCarTypeView = null;
    target.mLicenceDateView = null;
    target.mEtDriveMileage = null;
    target.mBtValuation = null;
  }
}
