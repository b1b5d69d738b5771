/*
 * Binds the content FrameLayout and the province ListView of the license location screen with
 * required lookups by ID and casts. unbind sets both fields back to null.
 */
package com.cyderix.b2b.activity.publish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class CarLicenseLocSelectActivity$$ViewBinder<T extends CarLicenseLocSelectActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mLayoutContent = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.license_layout_content, "field 'mLayoutContent'"), R.id.license_layout_content, "field 'mLayoutContent'"));
    target.mLvProvince = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.license_loc_lv_province, "field 'mLvProvince'"), R.id.license_loc_lv_province, "field 'mLvProvince'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.mLayoutContent = null;
    target.mLvProvince = null;
  }
}
