/*
 * Supplies gallery pages as pinch-zoom image views, each loaded by Glide from an EntityNetPic URL.
 * Views are kept in a per-position map, so revisiting a page reuses its view.
 */
package com.cyderix.b2b.ui.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cyderix.b2b.R;
import com.bumptech.glide.Glide;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.ui.widget.PinchImageView;

import java.util.HashMap;

public class ViewLargePictureGalleryAdapter extends AbstractViewPagerAdapter<EntityNetPic> {

    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private HashMap<Integer, PinchImageView> pinchImageViews = new HashMap<Integer, PinchImageView>();
    private Context context;

    public ViewLargePictureGalleryAdapter(Context context, View.OnClickListener clickListener) {
        super(null);
        this.context = context;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createItemView(int position) {

        // Positions past the data get an empty placeholder View instead of reaching getItem.
        if (position >= getCount()) {
            View view = new View(context);
            return view;
        }

        EntityNetPic mIEntityNetPic = getItem(position);

        PinchImageView mPinchImageView = pinchImageViews.get(position);
        // The first visit to a position inflates the view and attaches the click listener once.
        // Later visits reuse the cached view, which this class never removes from the map.
        if (mPinchImageView == null) {
            mPinchImageView = (PinchImageView) inflater.inflate(R.layout.item_view_large_picture_gallery, null);

            if (this.clickListener != null) {
                mPinchImageView.setOnClickListener(this.clickListener);
            }

            pinchImageViews.put(position, mPinchImageView);
        }

        // The image is requested on every call, whether the view is cached or new. A null item or
        // an empty URL leaves whatever the view already shows.
        if (mIEntityNetPic != null && !TextUtils.isEmpty(mIEntityNetPic.getPictureUrl()) && mPinchImageView != null) {
            Glide.with(context).load(mIEntityNetPic.getPictureUrl()).into(mPinchImageView);
        }

        // Caps the view at the current screen size in pixels, e.g. 1080 by 1920. adjustViewBounds
        // keeps the picture's aspect ratio within that box.
        int mWidth = context.getResources().getDisplayMetrics().widthPixels;
        int mHeight = context.getResources().getDisplayMetrics().heightPixels;

        mPinchImageView.setMaxWidth(mWidth);
        mPinchImageView.setMaxHeight(mHeight);
        mPinchImageView.setAdjustViewBounds(true);

        return mPinchImageView;
    }

}
