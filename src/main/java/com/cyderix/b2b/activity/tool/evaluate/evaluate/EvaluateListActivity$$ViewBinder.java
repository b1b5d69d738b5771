/*
 * Connects the evaluation list screen's fields to views in its layout and wires three of those
 * views to its click handler. bind finds each of the ten views by resource id and casts it into
 * the matching target field. It also gives the brand, status and filter text views a
 * DebouncingOnClickListener that forwards to onViewClicked, and unbind sets the same ten fields
 * back to null. findRequiredView fails with an error naming the field when an id is absent, so
 * every bound id must exist in the layout.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity>
    implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each clickable view, so the instance found here gets both the
    // field and the listener. The description string appears in the error if the lookup fails.
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
    target.mTvBrand = finder.castView(view, R.id.evaluate_mag_tv_brand, "field 'mTvBrand'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one expression, with no listener
    // attached.
    target.mIvStatus = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_iv_status, "field 'mIvStatus'"), R.id.evaluate_mag_iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_status, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = finder.castView(view, R.id.evaluate_mag_tv_status, "field 'mTvStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvFilter = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_iv_filter, "field 'mIvFilter'"), R.id.evaluate_mag_iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.evaluate_mag_tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = finder.castView(view, R.id.evaluate_mag_tv_filter, "field 'mTvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVp = finder.castView(finder.findRequiredView(source, R.id.evaluate_mag_vp, "field 'mVp'"), R.id.evaluate_mag_vp, "field 'mVp'");
    target.mTvCiEvaluating = finder.castView(finder.findRequiredView(source, R.id.evaluate_manager_ci_evaluating, "field 'mTvCiEvaluating'"), R.id.evaluate_manager_ci_evaluating, "field 'mTvCiEvaluating'");
    target.mTvCiPurchaseBook = finder.castView(finder.findRequiredView(source, R.id.evaluate_manager_ci_purchase_book, "field 'mTvCiPurchaseBook'"), R.id.evaluate_manager_ci_purchase_book, "field 'mTvCiPurchaseBook'");
    target.mTvCiPurchase = finder.castView(finder.findRequiredView(source, R.id.evaluate_manager_ci_purchase, "field 'mTvCiPurchase'"), R.id.evaluate_manager_ci_purchase, "field 'mTvCiPurchase'");
    target.mTvCiPurchaseFail = finder.castView(finder.findRequiredView(source, R.id.evaluate_manager_ci_purchase_fail, "field 'mTvCiPurchaseFail'"), R.id.evaluate_manager_ci_purchase_fail, "field 'mTvCiPurchaseFail'");
  }

  /**
   * Clears every field set in bind, so the target stops holding views once it is unbound.
   */
  public void unbind(T target) {
    target.mTvBrand = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mVp = null;
    target.mTvCiEvaluating = null;
    target.mTvCiPurchaseBook = null;
    target.mTvCiPurchase = null;
    target.mTvCiPurchaseFail = null;
  }
}
