/*
 * Configures Glide when it builds: a disk cache named "CydeRix" of 50 MB and an in-memory LRU
 * resource cache of 20 MB. No extra components are registered.
 */
package com.cyderix.b2b.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.b.b.g;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public final class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The builder gets a size of 1024 * 1024 * 50 = 52,428,800 bytes and the name "CydeRix".
        builder.setDiskCache(new g(context, "CydeRix", 1024 * 1024 * 50));
        // 1024 * 1024 * 20 = 20,971,520 bytes of decoded resources are kept in memory before the
        // least recently used are evicted.
        builder.setMemoryCache(new LruResourceCache(1024 * 1024 * 20));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
