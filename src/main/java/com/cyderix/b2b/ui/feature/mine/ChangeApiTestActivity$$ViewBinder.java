/*
 * Binds the API switch screen's views into an activity of type T and routes its clicks. The
 * address field and the three preset buttons are stored in fields. The three buttons and the save
 * button all forward clicks to target.onViewClick, which tells them apart by id. The save button
 * gets a listener but no field, so unbind clears only the four stored fields.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class ChangeApiTestActivity$$ViewBinder<T extends ChangeApiTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEtApi = finder.castView(finder.findRequiredView(source, R.id.change_api_et, "field 'mEtApi'"), R.id.change_api_et, "field 'mEtApi'");
    view = finder.findRequiredView(source, R.id.change_api_simulate, "field 'mBtnSimulate' and method 'onViewClick'");
    target.mBtnSimulate = finder.castView(view, R.id.change_api_simulate, "field 'mBtnSimulate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.change_api_test, "field 'mBtnTest' and method 'onViewClick'");
    target.mBtnTest = finder.castView(view, R.id.change_api_test, "field 'mBtnTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.change_api_debug, "field 'mBtnDebug' and method 'onViewClick'");
    target.mBtnDebug = finder.castView(view, R.id.change_api_debug, "field 'mBtnDebug'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Only the click is bound here; the activity has no field for the save button.
    view = finder.findRequiredView(source, R.id.change_api_save, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Nulls the fields set in bind; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mEtApi = null;
    target.mBtnSimulate = null;
    target.mBtnTest = null;
    target.mBtnDebug = null;
  }
}
