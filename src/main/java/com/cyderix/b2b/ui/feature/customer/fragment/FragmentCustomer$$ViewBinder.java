/*
 * Binds the views of FragmentCustomer for ButterKnife. bind first runs the parent binder, then
 * looks up each required view by id, casts it into the fragment's field, and routes clicks on the
 * add, search and three tab views to the single onViewClicked method. unbind calls the parent
 * first, then clears the same fields, so the fragment keeps no view references after its view is
 * gone. The description strings go into the error that findRequiredView raises when the layout
 * lacks an id.
 */
package com.cyderix.b2b.ui.feature.customer.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment$$ViewBinder;

public class FragmentCustomer$$ViewBinder<T extends com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer> extends BaseRefreshFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared in BaseRefreshFragment are bound before
    // this fragment's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    // A DebouncingOnClickListener drops a click that comes right after another one. A quick double
    // tap on add therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head layout, the view stub and the refresh root are bound without click handlers.
    view = finder.findRequiredView(source, R.id.rl_head_layout, "field 'mRlHeadLayout'");
    target.mRlHeadLayout = finder.castView(view, R.id.rl_head_layout, "field 'mRlHeadLayout'");
    view = finder.findRequiredView(source, R.id.tv_my_customer, "field 'mTvMyCustomer' and method 'onViewClicked'");
    target.mTvMyCustomer = finder.castView(view, R.id.tv_my_customer, "field 'mTvMyCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private_business_opportunity, "field 'mTvPrivateBusinessOpportunity' and method 'onViewClicked'");
    target.mTvPrivateBusinessOpportunity = finder.castView(view, R.id.tv_private_business_opportunity, "field 'mTvPrivateBusinessOpportunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_public_business_opportunity, "field 'mTvPublicBusinessOpportunity' and method 'onViewClicked'");
    target.mTvPublicBusinessOpportunity = finder.castView(view, R.id.tv_public_business_opportunity, "field 'mTvPublicBusinessOpportunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stub stays in the field even after FragmentCustomer inflates it. Inflating removes the
    // stub from the hierarchy, so it can be inflated only once.
    view = finder.findRequiredView(source, R.id.view_stub_bind_prompt, "field 'mViewStubBindPrompt'");
    target.mViewStubBindPrompt = finder.castView(view, R.id.view_stub_bind_prompt, "field 'mViewStubBindPrompt'");
    // The fragment hides this refresh root while the bind prompt is shown and shows it again
    // otherwise.
    view = finder.findRequiredView(source, R.id.base_frg_new_refresh_root, "field 'mLlRefresh'");
    target.mLlRefresh = finder.castView(view, R.id.base_frg_new_refresh_root, "field 'mLlRefresh'");
  }

  @Override public void unbind(T target) {
    // The parent clears its own fields before the fields here are nulled.
    super.unbind(target);

    // Once these are null, any code that touches these views after unbind sees null.
    target.mIvAdd = null;
    target.mTvSearch = null;
    target.mRlHeadLayout = null;
    target.mTvMyCustomer = null;
    target.mTvPrivateBusinessOpportunity = null;
    target.mTvPublicBusinessOpportunity = null;
    target.mViewStubBindPrompt = null;
    target.mLlRefresh = null;
  }
}
