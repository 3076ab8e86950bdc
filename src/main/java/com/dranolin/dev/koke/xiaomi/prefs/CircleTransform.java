/*
 * Cuts the largest centred square out of the source and paints it as a filled circle onto a new
 * ARGB_8888 bitmap, so every pixel outside the circle stays transparent.
 */
package com.dranolin.dev.koke.xiaomi.prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops a picture to the largest centred circle; outside it the result is transparent.
 */
public class CircleTransform extends BitmapTransformation {

    public CircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int size = Math.min(source.getWidth(), source.getHeight());
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix centre = new Matrix();
        // Shifts the shader so that the middle of the source lands in the middle of the square.
        // For a 200 x 120 source, size is 120 and the shift is (-40, 0), so 40 columns are dropped
        // on each side.
        centre.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
        shader.setLocalMatrix(centre);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // The output's size follows the source's shorter edge; outWidth and outHeight play no
        // part.
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        float radius = size / 2f;
        // A circle of radius size / 2 centred in the square touches all four edges, so the corners
        // stay transparent.
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The runtime class name gives each subclass, such as PhotoTransformation, its own id.
        return getClass().getName();
    }
}
