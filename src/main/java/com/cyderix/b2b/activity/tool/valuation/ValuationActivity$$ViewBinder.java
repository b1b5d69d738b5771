/*
 * Binds the six required views of the valuation screen into the fields of a ValuationActivity, and
 * clears them again. For each field, bind first finds the view by id in the source with
 * findRequiredView, then casts it to the field's type with castView. The quoted field name is the
 * text ButterKnife uses in its error when a view is missing or has the wrong type.
 */
package com.cyderix.b2b.activity.tool.valuation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.MTableViewSingleItem;

public class ValuationActivity$$ViewBinder<T extends ValuationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each found view only until it is cast and stored in the next line.
    View view;
    view = finder.findRequiredView(source, R.id.valuation_root_layout, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.valuation_root_layout, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.buy_car_position_view, "field 'mPositionView'");
    target.mPositionView = finder.castView(view, R.id.buy_car_position_view, "field 'mPositionView'");
    view = finder.findRequiredView(source, R.id.valuation_car_type_view, "field 'mCarTypeView'");
    target.mCarTypeView = finder.castView(view, R.id.valuation_car_type_view, "field 'mCarTypeView'");
    view = finder.findRequiredView(source, R.id.licence_date_view, "field 'mLicenceDateView'");
    target.mLicenceDateView = finder.castView(view, R.id.licence_date_view, "field 'mLicenceDateView'");
    view = finder.findRequiredView(source, R.id.et_valuation_drive_mileage, "field 'mEtDriveMileage'");
    target.mEtDriveMileage = finder.castView(view, R.id.et_valuation_drive_mileage, "field 'mEtDriveMileage'");
    view = finder.findRequiredView(source, R.id.btn_valuation, "field 'mBtValuation'");
    target.mBtValuation = finder.castView(view, R.id.btn_valuation, "field 'mBtValuation'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind sets, so a field added to bind also needs a line here.
    target.mRootView = null;
    target.mPositionView = null;
    target.mCarTypeView = null;
    target.mLicenceDateView = null;
    target.mEtDriveMileage = null;
    target.mBtValuation = null;
  }
}
