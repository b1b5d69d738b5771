/*
 * Connects UpdateInfoActivity's name field and clear button to their views in the layout, and
 * routes clicks on the button to the activity's onViewClicked. unbind drops both references.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class UpdateInfoActivity$$ViewBinder<T extends UpdateInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks the id; the description string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.tv_update_info_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.tv_update_info_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.iv_update_info_clear_btn, "field 'mIvClearBtn' and method 'onViewClicked'");
        target.mIvClearBtn = finder.castView(view, R.id.iv_update_info_clear_btn, "field 'mIvClearBtn'");
        // The debouncing listener ignores rapid repeat clicks, so onViewClicked, which clears the
        // field, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtName = null;
        target.mIvClearBtn = null;
    }
}
