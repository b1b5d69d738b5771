/*
 * Attaches MineActivity's view field to its layout: bind lets the parent binder fill the inherited
 * fields first, then looks up the required cell by id and casts it, and unbind clears the parent's
 * fields before nulling this reference.
 */
package com.cyderix.b2b.activity.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class MineActivity$$ViewBinder<T extends MineActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mCcvNew = finder.castView((View) finder.findRequiredView(source, R.id.mine_act_ccv2_new, "field 'mCcvNew'"), R.id.mine_act_ccv2_new, "field 'mCcvNew'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mCcvNew = null;
  }
}
