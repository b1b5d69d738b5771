/*
 * Wraps Glide requests behind one process-wide instance that must be created with init before
 * getInstance is used; every request is built on the context kept by the first init. Most load
 * methods differ only in which options they chain before into or preload: placeholder and error
 * images, a fixed size, a circle or rounded-corner transformation from this package, a random
 * signature, or a listener that reports to LoadCallback. The clear, bitmap and cache-folder
 * methods work on the same Glide singleton for that context.
 */
package com.cyderix.b2b.engine.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.cyderix.b2b.R;

import java.io.File;
import java.util.UUID;

/**
 * 基于Glide的图片加载器，支持缓存、占位图和错误处理
 *
 */
public class GlideImageLoader {
    /**
     * Set once by init and never replaced, so later init calls return it and ignore their context.
     */
    private static GlideImageLoader mInstance;
    /**
     * Glide.with binds each request's lifecycle to this context, so the context passed to the
     * first init decides it for every load.
     */
    private Context mContext;

    private GlideImageLoader(Context context) {
        this.mContext = context;
        initGlide(context);
    }

    /**
     * Only the first call creates the instance; its context is then held for as long as the class
     * stays loaded.
     */
    public static GlideImageLoader init(Context context) {
        if (mInstance == null) {
            mInstance = new GlideImageLoader(context);
        }
        return mInstance;
    }

    public static GlideImageLoader getInstance() {
        if (mInstance == null) {
            // Calling getInstance before init fails here at once instead of with a null pointer
            // later.
            throw new IllegalStateException("mInstance must be init in Application");
        }
        return mInstance;
    }

    /**
     * Does nothing, so constructing the loader changes no Glide state.
     */
    private void initGlide(Context context) {
        // Glide配置已在GlideConfiguration中定义
    }

    /**
     * 加载图片
     *
     * @param url             图片URL
     * @param imageView       目标ImageView
     * @param overrideWidth   重写宽度
     * @param overrideHeight  重写高度
     * @param placeholderResId  占位图资源ID
     * @param errorResId       错误图资源ID
     */
    public void loadImage(String url, ImageView imageView, int overrideWidth, int overrideHeight,
                          int placeholderResId, int errorResId) {
        // override fixes the decode size in pixels instead of the ImageView's measured size.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .override(overrideWidth, overrideHeight)
                .into(imageView);
    }

    public void loadImageNoCache(String url, ImageView imageView, int overrideWidth, int overrideHeight,
                                 int placeholderResId, int errorResId) {
        // A fresh random UUID signature makes the cache key unique for each call, so no earlier
        // memory or disk entry can match and the image is loaded again from its source.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholderResId)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .error(errorResId)
                .override(overrideWidth, overrideHeight)
                .into(imageView);
    }

    /**
     * No override, so Glide fits the decode to the ImageView's measured size.
     */
    public void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderResId, int errorResId) {
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView);
    }

    public void loadImageNoCacheWithPlaceholder(String url, ImageView imageView, int placeholderResId, int errorResId) {
        Glide.with(mContext)
                .load(url)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView);
    }

    /**
     * Fixed fallbacks: R.mipmap.default_image while loading and R.mipmap.pic_null on failure,
     * which several methods below reuse.
     */
    public void loadDefaultImage(String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .into(imageView);
    }

    /**
     * 加载资源图片（用于本地资源）
     */
    public void loadResourceImage(int resourceId, ImageView imageView) {
        // SOURCE stores the original data on disk rather than the transformed result.
        Glide.with(mContext)
                .load(resourceId)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * Loads a resource id like loadResourceImage but with a random signature and Glide's default
     * disk strategy instead of SOURCE.
     */
    public void loadResourceImageNoCache(int resourceId, ImageView imageView) {
        Glide.with(mContext)
                .load(resourceId)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .into(imageView);
    }

    /**
     * 加载带圆角、占位图的图片
     */
    public void loadImageWithTransform(String url, ImageView imageView, int cornerRadius) {
        // cornerRadius goes straight to RoundedCornersTransformation; no center crop runs first,
        // unlike the banner loader.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(mContext, cornerRadius)})
                .into(imageView);
    }

    /**
     * Caller-chosen placeholder and error images with the same corner transformation as
     * loadImageWithTransform.
     */
    public void loadRoundedImage(String url, ImageView imageView, int placeholderResId, int errorResId, int cornerRadius) {
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(mContext, cornerRadius)})
                .into(imageView);
    }

    public void loadRoundedImageNoCache(String url, ImageView imageView, int cornerRadius) {
        // Adds a random signature to loadImageWithTransform's options.
        Glide.with(mContext)
                .load(url)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(mContext, cornerRadius)})
                .into(imageView);
    }

    /**
     * 加载图片带回调
     */
    public void loadImageWithCallback(String url, ImageView imageView, final LoadCallback callback) {
        // Both listener methods return false so Glide still shows the error image or the loaded
        // drawable; the callback only observes the outcome and may be null.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // The exception and isFirstResource are not passed on; the callback learns
                    // only that loading failed.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                         Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadSuccess();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 图片加载完成后的回调接口
     */
    public interface LoadCallback {
        /**
         * Called on the main thread, where Glide delivers request results.
         */
        void onLoadSuccess();
        void onLoadFailed();
    }

    /**
     * 构建带回调的图片请求
     */
    public void preloadImage(String url, final LoadCallback callback) {
        // preload loads into Glide's caches without a view, so placeholder and error images have
        // nothing to show on; only the callback reports the result.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                         Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadSuccess();
                        }
                        return false;
                    }
                })
                .preload();
    }

    /**
     * 加载图片到指定尺寸的ImageView
     */
    public void loadImageFixedSize(String url, ImageView imageView, int targetWidth, int targetHeight) {
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .override(targetWidth, targetHeight)
                .into(imageView);
    }

    public void loadImageWithSizeCallback(String url, ImageView imageView, int targetWidth, int targetHeight,
                                            final LoadCallback callback) {
        // Same as loadImageWithCallback but decoded at the given pixel size.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.pic_null)
                .override(targetWidth, targetHeight)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                         Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadSuccess();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public void loadCircleImage(String url, int width, int height, ImageView imageView) {
        // Without placeholder or error images the view shows nothing while loading or after a
        // failure.
        Glide.with(mContext)
                .load(url)
                .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .override(width, height)
                .into(imageView);
    }

    public void loadCircleImageWithPlaceholder(String url, int width, int height, ImageView imageView,
                                                 int error, int placeHolder) {
        // The error and placeHolder parameters arrive in that order but are chained placeholder
        // first; each still goes to its own slot.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeHolder)
                .error(error)
                .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .override(width, height)
                .into(imageView);
    }

    /**
     * 加载头像（圆形，默认头像占位）
     *
     * @param avatarUrl  头像URL
     * @param imageView  目标ImageView
     */
    public void loadAvatar(String avatarUrl, ImageView imageView) {
        // The same default avatar stands in while loading and on failure.
        Glide.with(mContext)
                .load(avatarUrl)
                .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .placeholder(R.mipmap.morentouxiang_new)
                .error(R.mipmap.morentouxiang_new)
                .into(imageView);
    }

    public void loadAvatarNoCache(String avatarUrl, int width, int height, ImageView imageView) {
        // Unlike loadAvatar, this uses R.mipmap.morentouxiang for both images and adds a random
        // signature and a fixed size.
        Glide.with(mContext)
                .load(avatarUrl)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .override(width, height)
                .into(imageView);
    }

    public void loadCircleOnly(String url, ImageView imageView) {
        // Circle crop only: no placeholder, error image or size.
        Glide.with(mContext)
                .load(url)
                .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .into(imageView);
    }

    /**
     * Same options as loadCircleImageWithPlaceholder minus the size override.
     */
    public void loadCircleImageWithSize(String url, ImageView imageView, int error, int placeHolder) {
        Glide.with(mContext)
                .load(url)
                .placeholder(placeHolder)
                .error(error)
                .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .into(imageView);
    }

    public void loadCircleImageNoCache(String url, ImageView imageView) {
        // Adds a random signature to loadCircleOnly's options, so each call loads again.
        Glide.with(mContext)
                .load(url)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                .into(imageView);
    }

    /**
     * 清除缓存
     */
    public void clearMemoryCache() {
        // Glide requires this on the main thread.
        Glide.get(mContext).clearMemory();
    }

    public void clearDiskCache() {
        // Glide requires this off the main thread; it deletes files synchronously.
        Glide.get(mContext).clearDiskCache();
    }

    /**
     * 获取Bitmap对象（异步加载）
     */
    public void loadBitmap(String url, final BitmapCallback callback) {
        // Only success reaches the callback; a failed load calls nothing, so callers must not wait
        // on it.
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap);
                        }
                    }
                });
    }

    public interface BitmapCallback {
        /**
         * Receives the decoded bitmap at the size SimpleTarget asks for, which by default is the
         * original size.
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * 同步获取Bitmap（注意：不要在主线程调用）
     */
    public Bitmap loadBitmapSync(String url) {
        // get blocks the calling thread until decoding ends; Integer.MIN_VALUE for both sides asks
        // for the image's original size.
        try {
            return Glide.with(mContext)
                    .load(url)
                    .asBitmap()
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            // Any failure, including interruption or a load error, is printed and turned into
            // null, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取Glide的缓存目录
     */
    public File getDiskCacheDir() {
        // Returns Glide's photo cache folder for the stored context.
        return Glide.getPhotoCacheDir(mContext);
    }
}
