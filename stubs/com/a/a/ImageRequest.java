package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.a.a.d.g;

/**
 * Stand-in for Glide's request builder for images shown in an ImageView.
 */
public final class ImageRequest {
    private final Context context;
    private final Object model;
    private g<Bitmap> transformation;
    private Drawable placeholder;

    ImageRequest(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** As a bitmap: every image here is decoded as one. */
    public ImageRequest b() {
        return this;
    }

    public ImageRequest a(g<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    /** Shown while there is no image. */
    public ImageRequest a(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Decodes the image, transforms it and shows it in the view; without one, the placeholder. */
    public void a(ImageView view) {
        Bitmap bitmap = null;
        if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        } else if (model != null && !"".equals(model)) {
            bitmap = BitmapFactory.decodeFile((String) model);
        }
        if (bitmap == null) {
            view.setImageDrawable(placeholder);
            return;
        }
        view.setImageBitmap(transformation == null ? bitmap : transformation.transform(bitmap));
    }
}
