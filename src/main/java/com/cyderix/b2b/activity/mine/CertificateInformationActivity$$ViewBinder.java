/*
 * Looks up the ten view fields of CertificateInformationActivity in the given source and stores
 * them on the target. Six of them, the three pictures and their three delete icons, are wired to
 * the activity's single onViewClicked handler. unbind later nulls the same ten fields.
 */
package com.cyderix.b2b.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

// Generated code from Butter Knife. Do not modify!
public class CertificateInformationActivity$$ViewBinder<T extends com.cyderix.b2b.activity.mine.CertificateInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast must take place before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted text
    // names the field and method in that error. A layout that drops this view fails at bind time,
    // not at first use.
    view = finder.findRequiredView(source, R.id.iv_id_card, "field 'mImageViewIdCard' and method 'onViewClicked'");
    target.mImageViewIdCard = finder.castView(view, R.id.iv_id_card, "field 'mImageViewIdCard'");
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap opens the picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // All six listeners forward to the same method, which tells them apart by v.getId().
          target.onViewClicked(v);
        }
      });
    // The prompt text views get no listener; only their visibility changes at runtime.
    view = finder.findRequiredView(source, R.id.tv_id_card_text, "field 'mTextViewIdCard'");
    target.mTextViewIdCard = finder.castView(view, R.id.tv_id_card_text, "field 'mTextViewIdCard'");
    view = finder.findRequiredView(source, R.id.iv_id_card_del, "field 'mImageViewIdCardDelete' and method 'onViewClicked'");
    target.mImageViewIdCardDelete = finder.castView(view, R.id.iv_id_card_del, "field 'mImageViewIdCardDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_id_card_handheld, "field 'mImageViewIdCardHandheld' and method 'onViewClicked'");
    target.mImageViewIdCardHandheld = finder.castView(view, R.id.iv_id_card_handheld, "field 'mImageViewIdCardHandheld'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The id is spelled "handhled" and must match the layout resource exactly, or the lookup above
    // throws.
    view = finder.findRequiredView(source, R.id.tv_id_card_handhled_text, "field 'mTextViewIdCardHandheld'");
    target.mTextViewIdCardHandheld = finder.castView(view, R.id.tv_id_card_handhled_text, "field 'mTextViewIdCardHandheld'");
    view = finder.findRequiredView(source, R.id.iv_id_card_del_handheld, "field 'mImageViewIdCardHandheldDelete' and method 'onViewClicked'");
    target.mImageViewIdCardHandheldDelete = finder.castView(view, R.id.iv_id_card_del_handheld, "field 'mImageViewIdCardHandheldDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_store_head, "field 'mImageViewStoreHead' and method 'onViewClicked'");
    target.mImageViewStoreHead = finder.castView(view, R.id.iv_store_head, "field 'mImageViewStoreHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_store_head_text, "field 'mTextViewStoreHead'");
    target.mTextViewStoreHead = finder.castView(view, R.id.tv_store_head_text, "field 'mTextViewStoreHead'");
    view = finder.findRequiredView(source, R.id.iv_del_store_head, "field 'mImageViewStoreHeadDelete' and method 'onViewClicked'");
    target.mImageViewStoreHeadDelete = finder.castView(view, R.id.iv_del_store_head, "field 'mImageViewStoreHeadDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The handheld container is bound as a field only and gets no click handling.
    view = finder.findRequiredView(source, R.id.rl_id_card_handheld, "field 'mRelativeLayoutHandheld'");
    target.mRelativeLayoutHandheld = finder.castView(view, R.id.rl_id_card_handheld, "field 'mRelativeLayoutHandheld'");
  }

  @Override
  public void unbind(T target) {
    target.mImageViewIdCard = null;
    target.mTextViewIdCard = null;
    target.mImageViewIdCardDelete = null;
    target.mImageViewIdCardHandheld = null;
    target.mTextViewIdCardHandheld = null;
    target.mImageViewIdCardHandheldDelete = null;
    target.mImageViewStoreHead = null;
    target.mTextViewStoreHead = null;
    target.mImageViewStoreHeadDelete = null;
    target.mRelativeLayoutHandheld = null;
  }
}
