/*
 * Configures Glide when it builds its singleton: a 50 MiB disk cache in a folder named ImageCache
 * under the app's internal cache directory, and a 20 MiB in-memory LRU cache of decoded resources.
 */
package com.cyderix.b2b.engine.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide配置类
 *
 */
public final class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置磁盘缓存目录和大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "ImageCache", 50 * 1024 * 1024));
        // 设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));
    }

    /**
     * Nothing is registered, so Glide keeps its default loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
        // 可以在这里替换 ModelLoader、注册自定义解码器等
    }
}
