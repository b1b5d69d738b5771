// Stand-in for the uCrop fork's mosaic editor (not in the served uCrop 2.2.0): shows an image,
// rotates it, lets a finger paint pixelated strokes over it (with undo), and saves the result.
package com.yalantis.ucrop.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.task.SaveBitmapTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class DrawMosaicView extends View {
    /** Told when an image is ready or failed, and whether there is a stroke to undo. */
    public interface LoadFinishCallback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailure(Exception e);

        void onUndoStateChanged(boolean canUndo);
    }

    private static final int MAX_SIZE = 2048;
    private static final int MOSAIC_CELL = 24;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Path> strokes = new ArrayList<>();
    private final Matrix drawMatrix = new Matrix();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LoadFinishCallback callback;
    private Bitmap bitmap;
    private Bitmap mosaic;
    private Path currentStroke;
    private Uri outputUri;
    private boolean enabled;
    private float brushWidth;

    public DrawMosaicView(Context context) {
        this(context, null);
    }

    public DrawMosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        setMosaicBrushWidth(15);
    }

    /** Brush width in dp. */
    public void setMosaicBrushWidth(int width) {
        brushWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
    }

    public void setLoadFinishCallback(LoadFinishCallback callback) {
        this.callback = callback;
    }

    /** Loads the image to edit; saveBitmap later writes to output. The callback tells the result. */
    public void setImageUri(Uri input, Uri output) throws Exception {
        outputUri = output;
        strokes.clear();
        Bitmap decoded = decode(input.getPath());
        if (decoded == null) {
            final Exception e = new FileNotFoundException("Image could not be read: " + input);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onLoadFailure(e);
                    }
                }
            });
            return;
        }
        setBitmap(decoded);
        notifyLoaded();
        notifyUndoState();
    }

    /** Drawing with a finger paints mosaic only while enabled; enabling reports the image ready. */
    public void setEnableMaSaiKe(boolean enable) {
        enabled = enable;
        if (enable && bitmap != null) {
            notifyLoaded();
        }
    }

    /** Turns the image by angle degrees clockwise, keeping strokes painted so far. */
    public void rotate(int angle, String path) {
        if (bitmap == null) {
            Bitmap decoded = decode(path);
            if (decoded == null) {
                return;
            }
            setBitmap(decoded);
        }
        Bitmap composed = compose();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        strokes.clear();
        setBitmap(Bitmap.createBitmap(composed, 0, 0, composed.getWidth(), composed.getHeight(), matrix, true));
        notifyUndoState();
    }

    /** Drops every stroke. */
    public void clear() {
        strokes.clear();
        notifyUndoState();
        invalidate();
    }

    /** Drops the last stroke. */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
        }
        notifyUndoState();
        invalidate();
    }

    /** Writes the image with its strokes to the output Uri (or to path when none was given). */
    public void saveBitmap(String path, int quality, BitmapCropCallback callback) {
        if (bitmap == null) {
            callback.onCropFailure(new IllegalStateException("No image loaded"));
            return;
        }
        String target = outputUri != null ? outputUri.getPath() : path;
        new SaveBitmapTask(compose(), target, quality, callback, true).execute();
    }

    /** Frees the bitmaps. */
    public void release() {
        strokes.clear();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (mosaic != null) {
            mosaic.recycle();
            mosaic = null;
        }
    }

    private Bitmap decode(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap.isMutable() ? newBitmap : newBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = Math.max(1, bitmap.getWidth() / MOSAIC_CELL);
        int h = Math.max(1, bitmap.getHeight() / MOSAIC_CELL);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, false);
        mosaic = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        strokePaint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        requestLayout();
        invalidate();
    }

    /** The image with its strokes painted in. */
    private Bitmap compose() {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        strokePaint.setStrokeWidth(brushWidth / scale());
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
        return result;
    }

    private float scale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private void notifyLoaded() {
        final Bitmap loaded = bitmap;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoadComplete(loaded);
                }
            }
        });
    }

    private void notifyUndoState() {
        if (callback != null) {
            callback.onUndoStateChanged(!strokes.isEmpty());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        canvas.save();
        canvas.concat(drawMatrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        strokePaint.setStrokeWidth(brushWidth / scale);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
        if (currentStroke != null) {
            canvas.drawPath(currentStroke, strokePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || bitmap == null) {
            return super.onTouchEvent(event);
        }
        Matrix inverse = new Matrix();
        drawMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Path();
                currentStroke.moveTo(point[0], point[1]);
                currentStroke.lineTo(point[0] + 0.1f, point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    strokes.add(currentStroke);
                    currentStroke = null;
                    notifyUndoState();
                }
                break;
            default:
                currentStroke = null;
                break;
        }
        invalidate();
        return true;
    }
}
