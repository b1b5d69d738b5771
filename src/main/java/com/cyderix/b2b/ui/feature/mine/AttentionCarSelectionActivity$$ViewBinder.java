/*
 * Looks up the required car_brand_menu view in the activity's layout and stores it in
 * mCarBrandMenu, then clears the field again on unbind.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.filter.CarBrandMenuView;

public class AttentionCarSelectionActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.mine.AttentionCarSelectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent and uses the field description in its
        // message.
        view = finder.findRequiredView(source, R.id.car_brand_menu, "field 'mCarBrandMenu'");
        target.mCarBrandMenu = finder.<CarBrandMenuView>castView(view, R.id.car_brand_menu, "field 'mCarBrandMenu'");
    }

    @Override
    public void unbind(T target) {
        target.mCarBrandMenu = null;
    }
}
