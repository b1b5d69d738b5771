/*
 * Binds SelectAreaActivity's two view fields by id on top of the inherited base bindings, casting
 * each view to its field's type, and clears them on unbind so the activity no longer holds those
 * views.
 */
package com.cyderix.b2b.activity.tool.statistics;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.widget.SideBar;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Base-class fields are bound first, then this class's fields.
        super.bind(finder, target, source);
        target.mLayoutContent = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.select_area_root_layout, "field 'mLayoutContent'"), R.id.select_area_root_layout, "field 'mLayoutContent'");
        target.mSbSelection = (SideBar) finder.castView((View) finder.findRequiredView(source, R.id.select_area_sb, "field 'mSbSelection'"), R.id.select_area_sb, "field 'mSbSelection'");
    }

    @Override
    public void unbind(T target) {
        // Inherited bindings are cleared along with this class's fields.
        super.unbind(target);
        target.mLayoutContent = null;
        target.mSbSelection = null;
    }
}
