/*
 * Binds the two buttons of AlbumUploadPicActivity after the base class has bound its own views.
 * Each button is looked up, cast into its field and given a click listener that forwards to
 * onViewClicked. Unbinding runs the base unbind first and then nulls both fields.
 */
package com.cyderix.b2b.activity.publish.album;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class AlbumUploadPicActivity$$ViewBinder<T extends AlbumUploadPicActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is missing from the layout, and the message names the
        // field and method for that error.
        view = finder.findRequiredView(source, R.id.upload_pic_btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
        target.mBtnUpload = finder.castView(view, R.id.upload_pic_btn_upload, "field 'mBtnUpload'");
        // Both buttons share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.upload_pic_btn_publish_car, "field 'mBtnPublishCar' and method 'onViewClicked'");
        target.mBtnPublishCar = finder.castView(view, R.id.upload_pic_btn_publish_car, "field 'mBtnPublishCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mBtnUpload = null;
        target.mBtnPublishCar = null;
    }
}
