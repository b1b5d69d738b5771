/*
 * Binds the search title bar of IndexFragment to the view with id rl_index_search_layout, after
 * the base refresh fragment's own bindings, and clears the field again on unbind.
 */
package com.cyderix.b2b.ui.feature.index.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment$$ViewBinder;
import com.cyderix.b2b.ui.widget.SearchTitleBar;

public class IndexFragment$$ViewBinder<T extends IndexFragment> extends BaseRefreshFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the inflated layout has no such view, and the description
        // string goes into its message.
        view = finder.findRequiredView(source, R.id.rl_index_search_layout, "field 'mSearchTitleBar'");
        target.mSearchTitleBar = (SearchTitleBar) finder.castView(view, R.id.rl_index_search_layout, "field 'mSearchTitleBar'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mSearchTitleBar = null;
    }
}
