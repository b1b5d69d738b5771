/*
 * Binds the QR image view for ShopQrCodeActivity. bind looks up shop_qrcode_iv in the source,
 * fails if it is absent, and casts it into mIvQrCode. unbind clears that field again.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ShopQrCodeActivity$$ViewBinder<T extends com.cyderix.b2b.ui.feature.shop.businessinfo.ShopQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_qrcode_iv, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.shop_qrcode_iv, "field 'mIvQrCode'");
  }

  @Override
  public void unbind(T target) {
    target.mIvQrCode = null;
  }
}
