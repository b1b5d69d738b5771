/*
 * Binds the status fragment's content layout field by id and clears it in unbind. A missing id
 * makes findRequiredView fail with a message naming the field.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class EvaluateStateFragment$$ViewBinder<T extends EvaluateStateFragment>
    implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_evaluate_state, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.frg_evaluate_state, "field 'mLayoutContent'");
  }

  public void unbind(T target) {
    target.mLayoutContent = null;
  }
}
