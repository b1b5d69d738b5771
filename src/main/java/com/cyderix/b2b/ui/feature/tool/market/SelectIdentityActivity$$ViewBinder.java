/*
 * Finds the contact list view of SelectIdentityActivity by its required ID and assigns it to
 * mIdntityList, failing if the layout lacks that ID. On unbind it sets the field back to null.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class SelectIdentityActivity$$ViewBinder<T extends SelectIdentityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.market_select_identity_list, "field 'mIdntityList'");
        target.mIdntityList = finder.castView(view, R.id.market_select_identity_list, "field 'mIdntityList'");
    }

    @Override
    public void unbind(T target) {

        target.mIdntityList = null;
    }
}
