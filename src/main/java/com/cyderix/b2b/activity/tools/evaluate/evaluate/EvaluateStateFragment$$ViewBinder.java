/*
 * Binds the status fragment's single content container by id, failing if the layout lacks it, and
 * clears the field again on unbind.
 */
package com.cyderix.b2b.activity.tools.evaluate.evaluate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class EvaluateStateFragment$$ViewBinder<T extends EvaluateStateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mLayoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.frg_evaluate_state, "field 'mLayoutContent'"), R.id.frg_evaluate_state, "field 'mLayoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutContent = null;
    }
}
