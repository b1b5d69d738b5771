/*
 * Binds the customer list screen's drop-down menu view onto the activity's field after the base
 * binder has bound its own views, and clears that field again on unbind.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.ui.widget.dropdownmenu.PopDropdownMenu;

public class CustomerListRefactorActivity$$ViewBinder<T extends CustomerListRefactorActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView stops binding with an error if the layout has no drop_down_menu view,
        // and castView then casts the view to PopDropdownMenu.
        view = (View) finder.findRequiredView(source, R.id.drop_down_menu, "field 'mPopDropDownMenu'");
        target.mPopDropDownMenu = (PopDropdownMenu) finder.castView(view, R.id.drop_down_menu, "field 'mPopDropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mPopDropDownMenu = null;
    }
}
