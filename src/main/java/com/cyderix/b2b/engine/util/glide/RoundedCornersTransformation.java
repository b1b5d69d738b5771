/*
 * Rounds the corners of a Glide bitmap by painting the whole source through a shader into a
 * rounded rectangle of the same size, on a pooled or new bitmap.
 */
package com.cyderix.b2b.engine.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 自定义圆角裁剪Transformation
 *
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Set once by a constructor; the int given there is stored as is and used directly as the
     * drawing radius on the bitmap.
     */
    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        // Without a value the radius is 4.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        super(context);
        radius = dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return applyRoundedCorners(pool, toTransform);
    }

    private Bitmap applyRoundedCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        // A radius of 0 draws plain square corners; the same radius is used on both axes.
        canvas.drawRoundRect(rect, radius, radius, paint);

        return result;
    }

    @Override
    public String getId() {
        // Adding the rounded radius keeps results for different radii apart in Glide's cache;
        // radius 4 gives the class name followed by 4.
        return getClass().getName() + Math.round(radius);
    }
}
