/*
 * Binds the new-activity cell of MineActivity after the base refresh binder has bound its own
 * views. On unbind it clears the base views first and then this field. The cell ID must exist in
 * the layout, or bind fails.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;
import com.cyderix.b2b.ui.widget.CustomCellView2;

public class MineActivity$$ViewBinder<T extends MineActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mine_act_ccv2_new, "field 'mCcvNew'");
        target.mCcvNew = finder.castView(view, R.id.mine_act_ccv2_new, "field 'mCcvNew'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mCcvNew = null;
    }
}
