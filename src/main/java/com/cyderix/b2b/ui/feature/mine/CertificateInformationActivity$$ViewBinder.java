/*
 * Binds the certificate screen's views to the fields of an activity of type T and wires up its
 * clicks. bind looks up each required id in source and casts the view into the matching field of
 * target. Each of the six image views (the three picture slots and their three delete icons) gets
 * a debouncing listener that forwards to target.onViewClicked, where the view id picks the action.
 * The three hint labels and the handheld container are bound as fields only. unbind nulls the same
 * ten fields after bind has run but leaves the listeners on the views.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class CertificateInformationActivity$$ViewBinder<T extends CertificateInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each clickable view between lookup and listener setup, so the cast field and the
    // listener share the same view instance.
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed or
    // removed view shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.iv_id_card, "field 'mIvIdCard' and method 'onViewClicked'");
    target.mIvIdCard = finder.castView(view, R.id.iv_id_card, "field 'mIvIdCard'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap opens one picker dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a hint label only and gets no listener, since the click handler switches on image
    // ids alone.
    target.mTvIdCard = finder.castView(finder.findRequiredView(source, R.id.tv_id_card_text, "field 'mTvIdCard'"), R.id.tv_id_card_text, "field 'mTvIdCard'");
    view = finder.findRequiredView(source, R.id.iv_id_card_del, "field 'mIvIdCardDelete' and method 'onViewClicked'");
    target.mIvIdCardDelete = finder.castView(view, R.id.iv_id_card_del, "field 'mIvIdCardDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card_handheld, "field 'mIvIdCardHandheld' and method 'onViewClicked'");
    target.mIvIdCardHandheld = finder.castView(view, R.id.iv_id_card_handheld, "field 'mIvIdCardHandheld'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvIdCardHandheld = finder.castView(finder.findRequiredView(source, R.id.tv_id_card_handhled_text, "field 'mTvIdCardHandheld'"), R.id.tv_id_card_handhled_text, "field 'mTvIdCardHandheld'");
    view = finder.findRequiredView(source, R.id.iv_id_card_del_handheld, "field 'mIvIdCardHandheldDelete' and method 'onViewClicked'");
    target.mIvIdCardHandheldDelete = finder.castView(view, R.id.iv_id_card_del_handheld, "field 'mIvIdCardHandheldDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_store_head, "field 'mIvStoreHead' and method 'onViewClicked'");
    target.mIvStoreHead = finder.castView(view, R.id.iv_store_head, "field 'mIvStoreHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStoreHead = finder.castView(finder.findRequiredView(source, R.id.tv_store_head_text, "field 'mTvStoreHead'"), R.id.tv_store_head_text, "field 'mTvStoreHead'");
    view = finder.findRequiredView(source, R.id.iv_del_store_head, "field 'mIvStoreHeadDelete' and method 'onViewClicked'");
    target.mIvStoreHeadDelete = finder.castView(view, R.id.iv_del_store_head, "field 'mIvStoreHeadDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The handheld row container is bound without a click listener.
    target.mRlHandheld = finder.castView(finder.findRequiredView(source, R.id.rl_id_card_handheld, "field 'mRlHandheld'"), R.id.rl_id_card_handheld, "field 'mRlHandheld'");
  }

  /**
   * Clears every field set in bind, so the activity keeps no view references once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mIvIdCard = null;
    target.mTvIdCard = null;
    target.mIvIdCardDelete = null;
    target.mIvIdCardHandheld = null;
    target.mTvIdCardHandheld = null;
    target.mIvIdCardHandheldDelete = null;
    target.mIvStoreHead = null;
    target.mTvStoreHead = null;
    target.mIvStoreHeadDelete = null;
    target.mRlHandheld = null;
  }
}
