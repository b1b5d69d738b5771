/*
 * Binds CarLicenseLocSelectActivity's content frame and province list by id and nulls both in
 * unbind. Each lookup fails with the quoted field description if the layout lacks that id.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class CarLicenseLocSelectActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.publish.CarLicenseLocSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.license_layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.license_layout_content, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.license_loc_lv_province, "field 'mLvProvince'");
    target.mLvProvince = finder.castView(view, R.id.license_loc_lv_province, "field 'mLvProvince'");
  }

  /**
   * Clears the same two fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mLayoutContent = null;
    target.mLvProvince = null;
  }
}
