package com.cyderix.b2b.engine.util.glide;

import android.content.Context;

import com.bumptech.glide.l;
import com.bumptech.glide.load.b.b.g;
import com.bumptech.glide.load.b.b.h;
import com.bumptech.glide.m;

/**
 * Glide配置类
 *
 */
public final class GlideConfiguration implements com.bumptech.glide.d.a_2 {
    /**
     * The disk cache "ImageCache" gets 52,428,800 bytes and the memory cache gets 20,971,520
     * bytes.
     */
    @Override
    public void a(Context context, m builder) {
        // 设置磁盘缓存目录和大小
        builder.a(new g(context, "ImageCache", 50 * 1024 * 1024));
        // 设置内存缓存大小
        builder.a(new h(20 * 1024 * 1024));
    }

    @Override
    public void a(Context context, l glide) {
        // 可以在这里替换 ModelLoader、注册自定义解码器等
    }
}
