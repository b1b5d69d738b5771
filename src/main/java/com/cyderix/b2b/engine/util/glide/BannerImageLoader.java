/*
 * Loads banner slide images with Glide for the banner library's ImageLoader, center-cropping each
 * picture, rounding its corners and showing a default banner image when loading fails.
 */
package com.cyderix.b2b.engine.util.glide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图片加载器
 */

public class BannerImageLoader extends ImageLoader {
    /**
     * 图片加载
     *
     * @param context 上下文
     * @param path  链接
     * @param imageView 控件
     */
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The banner passes a plain View; anything that is not an ImageView throws
        // ClassCastException here.
        loadImage(context, path, (ImageView) imageView);
    }
    /**
     * 图片加载
     *
     * @param context   上下文
     * @param path  链接
     * @param imageView 控件
     */
    public void loadImage(Context context, Object path, ImageView imageView) {
        int corner = DensityUtil.dip2px(context, 0.0F);
        // The transformations run in array order, so the crop happens before the corners are
        // drawn; corner comes from 0 dp converted by DensityUtil.
        Glide.with(context).load(path)
                .error(R.mipmap.default_banner_image)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornersTransformation(context, corner)})
                .into(imageView);
    }
}
