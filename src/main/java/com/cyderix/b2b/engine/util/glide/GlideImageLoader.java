package com.cyderix.b2b.engine.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.f.b.j;
import com.bumptech.glide.f.b.m;
import com.bumptech.glide.f.f;
import com.bumptech.glide.l;
import com.bumptech.glide.load.resource.bitmap.e_2;
import com.cyderix.b2b.R;

import java.io.File;
import java.util.UUID;

/**
 * 基于Glide的图片加载器，支持缓存、占位图和错误处理
 *
 */
public class GlideImageLoader {
    /**
     * Single shared instance. init must run before getInstance, which otherwise throws
     * IllegalStateException.
     */
    private static GlideImageLoader mInstance;
    private Context mContext;

    private GlideImageLoader(Context context) {
        this.mContext = context;
        initGlide(context);
    }

    /**
     * Only the first call's context is kept, and later calls ignore their argument. The static
     * field holds that context for the life of the process, so pass the application context.
     */
    public static GlideImageLoader init(Context context) {
        if (mInstance == null) {
            mInstance = new GlideImageLoader(context);
        }
        return mInstance;
    }

    public static GlideImageLoader getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException("mInstance must be init in Application");
        }
        return mInstance;
    }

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
        l.c(mContext)
                .a(url)
                .d(placeholderResId)
                .j(errorResId)
                .e(overrideWidth, overrideHeight)
                .a(imageView);
    }

    public void loadImageNoCache(String url, ImageView imageView, int overrideWidth, int overrideHeight,
                                 int placeholderResId, int errorResId) {
        // A new random UUID string is built on every call, so this value never repeats between
        // requests.
        l.c(mContext)
                .a(url)
                .d(placeholderResId)
                .a(new com.bumptech.glide.g.d_2(UUID.randomUUID().toString()))
                .j(errorResId)
                .e(overrideWidth, overrideHeight)
                .a(imageView);
    }

    public void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderResId, int errorResId) {
        l.c(mContext)
                .a(url)
                .d(placeholderResId)
                .j(errorResId)
                .a(imageView);
    }

    public void loadImageNoCacheWithPlaceholder(String url, ImageView imageView, int placeholderResId, int errorResId) {
        l.c(mContext)
                .a(url)
                .a(new com.bumptech.glide.g.d_2(UUID.randomUUID().toString()))
                .d(placeholderResId)
                .j(errorResId)
                .a(imageView);
    }

    public void loadDefaultImage(String url, ImageView imageView) {
        l.c(mContext)
                .a(url)
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .a(imageView);
    }

    /**
     * 加载资源图片（用于本地资源）
     */
    public void loadResourceImage(int resourceId, ImageView imageView) {
        // Only this resource loader passes the SOURCE constant. loadResourceImageNoCache passes a
        // random UUID instead.
        l.c(mContext)
                .a(resourceId)
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .a(com.bumptech.glide.load.b.c_2.SOURCE)
                .a(imageView);
    }

    public void loadResourceImageNoCache(int resourceId, ImageView imageView) {
        l.c(mContext)
                .a(resourceId)
                .a(new com.bumptech.glide.g.d_2(UUID.randomUUID().toString()))
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .a(imageView);
    }

    /**
     * 加载带圆角、占位图的图片
     */
    public void loadImageWithTransform(String url, ImageView imageView, int cornerRadius) {
        // cornerRadius is used as pixels, with no dp conversion.
        l.c(mContext)
                .a(url)
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .a(new e_2[]{new RoundedCornersTransformation(mContext, cornerRadius)})
                .a(imageView);
    }

    public void loadRoundedImage(String url, ImageView imageView, int placeholderResId, int errorResId, int cornerRadius) {
        l.c(mContext)
                .a(url)
                .d(placeholderResId)
                .j(errorResId)
                .a(new e_2[]{new RoundedCornersTransformation(mContext, cornerRadius)})
                .a(imageView);
    }

    public void loadRoundedImageNoCache(String url, ImageView imageView, int cornerRadius) {
        l.c(mContext)
                .a(url)
                .a(new com.bumptech.glide.g.d_2(UUID.randomUUID().toString()))
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .a(new e_2[]{new RoundedCornersTransformation(mContext, cornerRadius)})
                .a(imageView);
    }

    /**
     * 加载图片带回调
     */
    public void loadImageWithCallback(String url, ImageView imageView, final LoadCallback callback) {
        // Both listener methods return false. The callback may be null.
        l.c(mContext)
                .a(url)
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .a(new f<String, com.bumptech.glide.load.resource.b.b_2>() {
                    @Override
                    public boolean a(Exception e, String model, m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean a(com.bumptech.glide.load.resource.b.b_2 resource, String model,
                                         m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Fires for every success; isFromMemoryCache is not checked.
                        if (callback != null) {
                            callback.onLoadSuccess();
                        }
                        return false;
                    }
                })
                .a(imageView);
    }

    /**
     * 图片加载完成后的回调接口
     */
    public interface LoadCallback {
        void onLoadSuccess();
        void onLoadFailed();
    }

    /**
     * 构建带回调的图片请求
     */
    public void preloadImage(String url, final LoadCallback callback) {
        // Same listener as loadImageWithCallback, but the chain ends with no ImageView attached.
        l.c(mContext)
                .a(url)
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .a(new f<String, com.bumptech.glide.load.resource.b.b_2>() {
                    @Override
                    public boolean a(Exception e, String model, m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean a(com.bumptech.glide.load.resource.b.b_2 resource, String model,
                                         m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadSuccess();
                        }
                        return false;
                    }
                });
    }

    /**
     * 加载图片到指定尺寸的ImageView
     */
    public void loadImageFixedSize(String url, ImageView imageView, int targetWidth, int targetHeight) {
        l.c(mContext)
                .a(url)
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .e(targetWidth, targetHeight)
                .a(imageView);
    }

    /**
     * Combines the fixed size with the callback listener. Both listener methods return false here
     * too.
     */
    public void loadImageWithSizeCallback(String url, ImageView imageView, int targetWidth, int targetHeight,
                                            final LoadCallback callback) {
        l.c(mContext)
                .a(url)
                .d(R.mipmap.default_image)
                .j(R.mipmap.pic_null)
                .e(targetWidth, targetHeight)
                .a(new f<String, com.bumptech.glide.load.resource.b.b_2>() {
                    @Override
                    public boolean a(Exception e, String model, m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean a(com.bumptech.glide.load.resource.b.b_2 resource, String model,
                                         m<com.bumptech.glide.load.resource.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadSuccess();
                        }
                        return false;
                    }
                })
                .a(imageView);
    }

    /**
     * 加载圆形图片
     */
    public void loadCircleImage(String url, int width, int height, ImageView imageView) {
        l.c(mContext)
                .a(url)
                .a(new e_2[]{new CircleCropTransformation(mContext)})
                .e(width, height)
                .a(imageView);
    }

    /**
     * error comes before placeHolder in this signature, the reverse of loadImage's order.
     */
    public void loadCircleImageWithPlaceholder(String url, int width, int height, ImageView imageView,
                                                 int error, int placeHolder) {
        l.c(mContext)
                .a(url)
                .d(placeHolder)
                .j(error)
                .a(new e_2[]{new CircleCropTransformation(mContext)})
                .e(width, height)
                .a(imageView);
    }

    /**
     * 加载头像（圆形，默认头像占位）
     *
     * @param avatarUrl  头像URL
     * @param imageView  目标ImageView
     */
    public void loadAvatar(String avatarUrl, ImageView imageView) {
        // Placeholder and error use the same resource here. loadAvatarNoCache uses morentouxiang
        // instead of morentouxiang_new.
        l.c(mContext)
                .a(avatarUrl)
                .a(new e_2[]{new CircleCropTransformation(mContext)})
                .d(R.mipmap.morentouxiang_new)
                .j(R.mipmap.morentouxiang_new)
                .a(imageView);
    }

    public void loadAvatarNoCache(String avatarUrl, int width, int height, ImageView imageView) {
        l.c(mContext)
                .a(avatarUrl)
                .a(new com.bumptech.glide.g.d_2(UUID.randomUUID().toString()))
                .a(new e_2[]{new CircleCropTransformation(mContext)})
                .d(R.mipmap.morentouxiang)
                .j(R.mipmap.morentouxiang)
                .e(width, height)
                .a(imageView);
    }

    public void loadCircleOnly(String url, ImageView imageView) {
        l.c(mContext)
                .a(url)
                .a(new e_2[]{new CircleCropTransformation(mContext)})
                .a(imageView);
    }

    /**
     * Takes no size parameter. The circle side is the shorter side of the loaded image.
     */
    public void loadCircleImageWithSize(String url, ImageView imageView, int error, int placeHolder) {
        l.c(mContext)
                .a(url)
                .d(placeHolder)
                .j(error)
                .a(new e_2[]{new CircleCropTransformation(mContext)})
                .a(imageView);
    }

    public void loadCircleImageNoCache(String url, ImageView imageView) {
        l.c(mContext)
                .a(url)
                .a(new com.bumptech.glide.g.d_2(UUID.randomUUID().toString()))
                .a(new e_2[]{new CircleCropTransformation(mContext)})
                .a(imageView);
    }

    /**
     * 清除缓存
     */
    public void clearMemoryCache() {
        l.b(mContext).l();
    }

    public void clearDiskCache() {
        l.b(mContext).k();
    }

    /**
     * 获取Bitmap对象（异步加载）
     */
    public void loadBitmap(String url, final BitmapCallback callback) {
        // The callback is invoked only from the override below, with the loaded bitmap. It may be
        // null.
        l.c(mContext)
                .a(url)
                .j()
                .b(new j<Bitmap>() {
                    @Override
                    public void a(Bitmap bitmap, com.bumptech.glide.f.a.c_2<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap);
                        }
                    }
                });
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * 同步获取Bitmap（注意：不要在主线程调用）
     */
    public Bitmap loadBitmapSync(String url) {
        // Any exception, interruption included, is printed and turned into null, so null stands
        // for every kind of failure.
        try {
            return l.c(mContext)
                    .a(url)
                    .j()
                    .f(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取Glide的缓存目录
     */
    public File getDiskCacheDir() {
        return l.a(mContext);
    }
}
