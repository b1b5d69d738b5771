/*
 * Binds the name and phone EditText fields of LinkManOpeActivity from their layout ids, and fails
 * through findRequiredView if either view is absent. Unbinding sets both fields back to null.
 */
package com.cyderix.b2b.activity.shop.linkman;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class LinkManOpeActivity$$ViewBinder<T extends LinkManOpeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.link_man_ope_et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.link_man_ope_et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.link_man_ope_et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.link_man_ope_et_phone, "field 'mEtPhone'");
  }

  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtPhone = null;
  }
}
