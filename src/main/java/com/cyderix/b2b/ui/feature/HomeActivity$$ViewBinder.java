/*
 * Binds HomeActivity's view fields to the views in its layout and releases them again. bind looks
 * up each id with findRequiredView and casts the view to the field's type. unbind nulls the same
 * eight fields, so the two lists must stay in step.
 */
package com.cyderix.b2b.ui.feature;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_rb_index, "field 'rb_index'");
        target.rb_index = finder.castView(view, R.id.home_rb_index, "field 'rb_index'");
        view = finder.findRequiredView(source, R.id.home_rb_pai, "field 'rb_pai'");
        target.rb_pai = finder.castView(view, R.id.home_rb_pai, "field 'rb_pai'");
        // The business id fills rb_customer, and the description uses the field name rather than
        // the id.
        view = finder.findRequiredView(source, R.id.home_rb_business, "field 'rb_customer'");
        target.rb_customer = finder.castView(view, R.id.home_rb_business, "field 'rb_customer'");
        view = finder.findRequiredView(source, R.id.home_rb_car, "field 'rb_car'");
        target.rb_car = finder.castView(view, R.id.home_rb_car, "field 'rb_car'");
        view = finder.findRequiredView(source, R.id.home_rb_mine, "field 'rb_mine'");
        target.rb_mine = finder.castView(view, R.id.home_rb_mine, "field 'rb_mine'");
        view = finder.findRequiredView(source, R.id.home_rg_nav, "field 'llNavg'");
        target.llNavg = finder.castView(view, R.id.home_rg_nav, "field 'llNavg'");
        // show_new_tag is kept as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.show_new_tag, "field 'mShopViewTag'");
        target.mShopViewTag = view;
        view = finder.findRequiredView(source, R.id.home_layout_content, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.home_layout_content, "field 'mContainer'");
    }

    @Override
    public void unbind(T target) {
        target.rb_index = null;
        target.rb_pai = null;
        target.rb_customer = null;
        target.rb_car = null;
        target.rb_mine = null;
        target.llNavg = null;
        target.mShopViewTag = null;
        target.mContainer = null;
    }
}
