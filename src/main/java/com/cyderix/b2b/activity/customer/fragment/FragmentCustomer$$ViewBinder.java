/*
 * Wires each view field of FragmentCustomer to its layout view after the base refresh-fragment
 * binding has run, and clears those fields again on unbind. bind looks up each required view by id
 * through the Finder and casts it into the target's field. For five of the views (the add icon,
 * the search text and the three entry texts) it also attaches a debouncing click listener that
 * forwards to target.onViewClicked. The header layout, the view stub and the refresh root get no
 * listener.
 */
package com.cyderix.b2b.activity.customer.fragment;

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

public class FragmentCustomer$$ViewBinder<T extends FragmentCustomer> extends BaseRefreshFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the fields inherited from BaseRefreshFragment first, so those are already
    // set when this fragment's own fields are bound.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The description string names the field and the method, so the error points at the member
    // that needs the view.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    // All five listeners forward to the same onViewClicked with the clicked view, so that method
    // must tell the sources apart by view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_head_layout, "field 'mRlHeadLayout'");
    target.mRlHeadLayout = finder.castView(view, R.id.rl_head_layout, "field 'mRlHeadLayout'");
    view = finder.findRequiredView(source, R.id.tv_my_customer, "field 'mTvMyCustomer' and method 'onViewClicked'");
    target.mTvMyCustomer = finder.castView(view, R.id.tv_my_customer, "field 'mTvMyCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private_business_opportunity, "field 'mTvPrivateBusinessOpportunity' and method 'onViewClicked'");
    target.mTvPrivateBusinessOpportunity = finder.castView(view, R.id.tv_private_business_opportunity, "field 'mTvPrivateBusinessOpportunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_public_business_opportunity, "field 'mTvPublicBusinessOpportunity' and method 'onViewClicked'");
    target.mTvPublicBusinessOpportunity = finder.castView(view, R.id.tv_public_business_opportunity, "field 'mTvPublicBusinessOpportunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the ViewStub itself is bound here; FragmentCustomer.refreshBindPrompt inflates it
    // later, and only once.
    view = finder.findRequiredView(source, R.id.view_stub_bind_prompt, "field 'mViewStubBindPrompt'");
    target.mViewStubBindPrompt = finder.castView(view, R.id.view_stub_bind_prompt, "field 'mViewStubBindPrompt'");
    view = finder.findRequiredView(source, R.id.base_frg_new_refresh_root, "field 'mLlRefresh'");
    target.mLlRefresh = finder.castView(view, R.id.base_frg_new_refresh_root, "field 'mLlRefresh'");
  }

  @Override
  public void unbind(T target) {
    // The parent clears its fields first, then every field set in bind is nulled, so the fragment
    // keeps no reference to views from a destroyed layout.
    super.unbind(target);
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
