/*
 * Copies the five views of the marketing screen from the inflated layout into the matching fields
 * of a MicroMarketingActivity, and clears them again on unbind. Each lookup uses findRequiredView,
 * so a layout that lacks any of the five IDs makes bind fail instead of leaving a field null;
 * castView then converts the found view to the field's declared type.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.widget.MTableViewSingleItem;

public class MicroMarketingActivity$$ViewBinder<T extends MicroMarketingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.market_banner, "field 'mIvBanner'");
        target.mIvBanner = finder.castView(view, R.id.market_banner, "field 'mIvBanner'");
        view = finder.findRequiredView(source, R.id.market_act, "field 'mMarketAct'");
        target.mMarketAct = finder.castView(view, R.id.market_act, "field 'mMarketAct'");
        view = finder.findRequiredView(source, R.id.market_car, "field 'mMarketCar'");
        target.mMarketCar = finder.castView(view, R.id.market_car, "field 'mMarketCar'");
        view = finder.findRequiredView(source, R.id.market_self, "field 'mMarketSelf'");
        target.mMarketSelf = finder.castView(view, R.id.market_self, "field 'mMarketSelf'");
        view = finder.findRequiredView(source, R.id.market_store, "field 'mMarketStore'");
        target.mMarketStore = finder.castView(view, R.id.market_store, "field 'mMarketStore'");
    }

    @Override
    public void unbind(T target) {

        // Clearing the references lets the activity let go of its views once unbound; any later
        // access to these fields sees null.
        target.mIvBanner = null;
        target.mMarketAct = null;
        target.mMarketCar = null;
        target.mMarketSelf = null;
        target.mMarketStore = null;
    }
}
