/*
 * Binds the home screen's navigation views into a HomeActivity. bind looks up each required view
 * by its layout id in the given source and casts it to the type of the matching field. unbind sets
 * the same eight fields back to null. The quoted field names are passed to the finder, which uses
 * them to describe the field when it reports a missing or mistyped view.
 */
package com.cyderix.b2b.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.MViewPager;

/**
 * Butter Knife ViewBinder
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each statement first records the looked-up id in id and then passes it to castView, so the
     * error for a bad cast names the same id that was searched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // 申明是被注解的View
        View view;
        // 申明id的int值
        int id;
        // 注入View
        target.rb_index = finder.castView(view = finder.findRequiredView(source, id = R.id.home_rb_index, "field 'rb_index'"), id, "field 'rb_index'");
        target.rb_pai = finder.castView(view = finder.findRequiredView(source, id = R.id.home_rb_pai, "field 'rb_pai'"), id, "field 'rb_pai'");
        target.rb_business = finder.castView(view = finder.findRequiredView(source, id = R.id.home_rb_business, "field 'rb_business'"), id, "field 'rb_business'");
        target.rb_car = finder.castView(view = finder.findRequiredView(source, id = R.id.home_rb_car, "field 'rb_car'"), id, "field 'rb_car'");
        target.rb_mine = finder.castView(view = finder.findRequiredView(source, id = R.id.home_rb_mine, "field 'rb_mine'"), id, "field 'rb_mine'");
        target.llNavg = finder.castView(view = finder.findRequiredView(source, id = R.id.home_rg_nav, "field 'llNavg'"), id, "field 'llNavg'");
        // No castView here because mShopViewTag is declared as a plain View, so the found view can
        // be assigned as it is.
        target.mShopViewTag = finder.findRequiredView(source, id = R.id.show_new_tag, "field 'mShopViewTag'");
        target.mContainer = finder.castView(view = finder.findRequiredView(source, id = R.id.home_layout_content, "field 'mContainer'"), id, "field 'mContainer'");
    }

    /**
     * Clears every field that bind set, so the activity keeps no references to views once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.rb_index = null;
        target.rb_pai = null;
        target.rb_business = null;
        target.rb_car = null;
        target.rb_mine = null;
        target.llNavg = null;
        target.mShopViewTag = null;
        target.mContainer = null;
    }
}
