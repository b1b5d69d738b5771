/*
 * Attaches the activity's upload and publish-car buttons to its fields once the parent binder has
 * bound its own views. Clicks on either button go to onViewClicked through a debouncing listener,
 * and that method tells the two apart by view id. unbind clears the parent's bindings first, then
 * nulls both button fields.
 */
package com.cyderix.b2b.ui.feature.publish.album;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity$$ViewBinder;

public class AlbumUploadPicActivity$$ViewBinder<T extends AlbumUploadPicActivity> extends BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error that quotes this text when the id is missing from
        // the layout, so both buttons must exist in every layout this activity uses.
        view = finder.findRequiredView(source, R.id.upload_pic_btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
        target.mBtnUpload = finder.castView(view, R.id.upload_pic_btn_upload, "field 'mBtnUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.upload_pic_btn_publish_car, "field 'mBtnPublishCar' and method 'onViewClicked'");
        target.mBtnPublishCar = finder.castView(view, R.id.upload_pic_btn_publish_car, "field 'mBtnPublishCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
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
