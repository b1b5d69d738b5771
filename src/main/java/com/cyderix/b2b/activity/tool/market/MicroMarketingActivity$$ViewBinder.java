/*
 * Binds the banner image and the four menu rows of the micro-marketing screen into
 * MicroMarketingActivity's fields, and nulls them again on unbind. Each view is found by resource
 * id with findRequiredView and cast to the field's declared type: ImageView for the banner and
 * MTableViewSingleItem for the rows. The description string names the field in the error raised
 * when a view is absent or of another type.
 */
package com.cyderix.b2b.activity.tool.market;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class MicroMarketingActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tool.market.MicroMarketingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_banner, "field 'mIvBanner'");
    target.mIvBanner = finder.castView(view, R.id.market_banner, "field 'mIvBanner'");
    view = finder.findRequiredView(source, R.id.market_act, "field 'market_act'");
    target.market_act = finder.castView(view, R.id.market_act, "field 'market_act'");
    view = finder.findRequiredView(source, R.id.market_car, "field 'market_car'");
    target.market_car = finder.castView(view, R.id.market_car, "field 'market_car'");
    view = finder.findRequiredView(source, R.id.market_self, "field 'market_self'");
    target.market_self = finder.castView(view, R.id.market_self, "field 'market_self'");
    view = finder.findRequiredView(source, R.id.market_store, "field 'market_store'");
    target.market_store = finder.castView(view, R.id.market_store, "field 'market_store'");
  }

  @Override public void unbind(T target) {
    target.mIvBanner = null;
    target.market_act = null;
    target.market_car = null;
    target.market_self = null;
    target.market_store = null;
  }
}
