/*
 * Binds seven view fields of the assist-data screen to views in the given source, and clears them
 * again. In bind, each field is looked up by resource ID with findRequiredView and then cast to
 * the field's type with castView. The text passed to both calls names the field, so a missing view
 * or a wrong type can be reported against it. unbind sets the same seven fields back to null, so
 * the activity no longer holds those views.
 */
package com.cyderix.b2b.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.widget.UploadVehiclePicView;

public class AssistDataActivity$$ViewBinder<T extends AssistDataActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Every lookup is required, so the layout must contain all seven IDs before the activity reads
    // any of these fields.
    target.upDriverPicture = ((UploadVehiclePicView)finder.castView((View)finder.findRequiredView(source, R.id.release_driver_picture, "field 'upDriverPicture'"), R.id.release_driver_picture, "field 'upDriverPicture'"));
    target.upCarPicture = ((UploadVehiclePicView)finder.castView((View)finder.findRequiredView(source, R.id.release_car_picture, "field 'upCarPicture'"), R.id.release_car_picture, "field 'upCarPicture'"));
    target.tvComplete = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'"), R.id.tv_complete, "field 'tvComplete'"));
    target.ivCarPicture = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_car_picture, "field 'ivCarPicture'"), R.id.iv_car_picture, "field 'ivCarPicture'"));
    target.ivDriverPicture = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_driver_picture, "field 'ivDriverPicture'"), R.id.iv_driver_picture, "field 'ivDriverPicture'"));
    target.fl_driver = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_driver, "field 'fl_driver'"), R.id.fl_driver, "field 'fl_driver'"));
    target.fl_car = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_car, "field 'fl_car'"), R.id.fl_car, "field 'fl_car'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // These are the same seven fields bind sets; a field added to bind also has to be cleared
    // here.
    target.upDriverPicture = null;
    target.upCarPicture = null;
    target.tvComplete = null;
    target.ivCarPicture = null;
    target.ivDriverPicture = null;
    target.fl_driver = null;
    target.fl_car = null;
  }
}
