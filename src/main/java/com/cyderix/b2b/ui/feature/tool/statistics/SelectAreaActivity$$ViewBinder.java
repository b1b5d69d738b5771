/*
 * Binds the two views SelectAreaActivity marks with @Bind and clears them again on unbind. The
 * parent binder runs first each time, so it handles the base refresh activity's own views.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.ui.widget.SideBar;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.select_area_root_layout, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.select_area_root_layout, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.select_area_sb, "field 'mSbSelection'");
    target.mSbSelection = finder.castView(view, R.id.select_area_sb, "field 'mSbSelection'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the references lets the views be collected along with the activity.
    target.mLayoutContent = null;
    target.mSbSelection = null;
  }
}
