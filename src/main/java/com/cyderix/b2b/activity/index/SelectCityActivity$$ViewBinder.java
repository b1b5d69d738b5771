/*
 * Looks up the city screen's list, letter side bar, bottom bar and count button by id and assigns
 * them to the activity's fields. It then wires the confirm button to the activity's onClick. bind
 * must run before any of these fields are used, and unbind clears them again.
 */
package com.cyderix.b2b.activity.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.SideBarPai;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_cities, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_cities, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.city_select_sb, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.city_select_sb, "field 'mBar'");
    view = finder.findRequiredView(source, R.id.ll_bottom_select_content, "field 'llSelectContent'");
    target.llSelectContent = finder.castView(view, R.id.ll_bottom_select_content, "field 'llSelectContent'");
    view = finder.findRequiredView(source, R.id.btn_select_num, "field 'btnSelectNum'");
    target.btnSelectNum = finder.castView(view, R.id.btn_select_num, "field 'btnSelectNum'");
    // The confirm button gets only a listener, not a field. The debouncing wrapper drops a click
    // that arrives right after another one.
    view = finder.findRequiredView(source, R.id.btn_select_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so code that runs later must not touch them.
    target.mRecyclerView = null;
    target.mBar = null;
    target.llSelectContent = null;
    target.btnSelectNum = null;
  }
}
