/*
 * Attaches the contact ListView of SelectIdentityActivity to its layout id. This binder has no
 * parent binder to call, so bind and unbind touch only this one field.
 */
package com.cyderix.b2b.activity.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class SelectIdentityActivity$$ViewBinder<T extends SelectIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIdntityList = finder.castView((View) finder.findRequiredView(source, R.id.market_select_identity_list, "field 'mIdntityList'"), R.id.market_select_identity_list, "field 'mIdntityList'");
  }

  @Override public void unbind(T target) {
    target.mIdntityList = null;
  }
}
