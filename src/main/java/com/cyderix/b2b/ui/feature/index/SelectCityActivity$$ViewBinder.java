/*
 * Connects SelectCityActivity's four annotated view fields to the views in its layout and sends
 * clicks on the confirm button to the activity's onClick. bind has to run after the layout is set,
 * and unbind clears the same fields.
 */
package com.cyderix.b2b.ui.feature.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout without
    // any one of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.rv_cities, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_cities, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.side_bar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.side_bar, "field 'mBar'");
    view = finder.findRequiredView(source, R.id.ll_select_content, "field 'mLlSelectContent'");
    target.mLlSelectContent = finder.castView(view, R.id.ll_select_content, "field 'mLlSelectContent'");
    view = finder.findRequiredView(source, R.id.btn_select_num, "field 'mBtnSelectNum'");
    target.mBtnSelectNum = finder.castView(view, R.id.btn_select_num, "field 'mBtnSelectNum'");
    view = finder.findRequiredView(source, R.id.btn_select_sure, "method 'onClick'");
    // The debouncing listener drops taps that come too quickly after the last one, so a rapid
    // double tap does not run the confirm path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBar = null;
    target.mLlSelectContent = null;
    target.mBtnSelectNum = null;
  }
}
