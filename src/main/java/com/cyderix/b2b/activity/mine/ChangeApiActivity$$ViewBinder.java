/*
 * Looks up the API address field and the three preset buttons of ChangeApiActivity and stores them
 * on the target. It routes clicks on those buttons, and on the save view, to the single
 * onViewClick method.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

// Generated code from Butter Knife. Do not modify!
public class ChangeApiActivity$$ViewBinder<T extends ChangeApiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The edit field is bound without a listener, since its text is read only when saving.
    view = finder.findRequiredView(source, R.id.change_api_et, "field 'mEtApi'");
    target.mEtApi = finder.castView(view, R.id.change_api_et, "field 'mEtApi'");
    // findRequiredView throws naming this field if the layout lacks the id. The debouncing
    // listener below drops a repeat click that comes before the first is handled.
    view = finder.findRequiredView(source, R.id.change_api_simulate, "field 'mBtnSimulate' and method 'onViewClick'");
    target.mBtnSimulate = finder.castView(view, R.id.change_api_simulate, "field 'mBtnSimulate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.change_api_test, "field 'mBtnTest' and method 'onViewClick'");
    target.mBtnTest = finder.castView(view, R.id.change_api_test, "field 'mBtnTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.change_api_debug, "field 'mBtnDebug' and method 'onViewClick'");
    target.mBtnDebug = finder.castView(view, R.id.change_api_debug, "field 'mBtnDebug'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    // The save view is bound for its click only and has no field, so unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.change_api_save, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mEtApi = null;
    target.mBtnSimulate = null;
    target.mBtnTest = null;
    target.mBtnDebug = null;
  }
}
