/*
 * Binds the business-type screen on top of the parent refresh binder: the tv_select_duty view is
 * looked up and its debounced clicks call onViewClicked on the target, while unbind only defers to
 * the parent because this binder sets no field.
 */
package com.cyderix.b2b.ui.feature.mine.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class BusinessTypeSelectActivity$$ViewBinder<T extends BusinessTypeSelectActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_select_duty, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
