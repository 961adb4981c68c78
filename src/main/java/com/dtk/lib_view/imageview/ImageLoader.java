/*
 * Loads images into ImageViews with Glide and can clip them to rounded corners. with() makes a
 * loader bound to a context. load() starts a Glide request and adds the RoundedCorners
 * transformation only when radius is positive. RoundedCorners turns the dp radius into pixels and
 * redraws the decoded bitmap through a shader.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** Loads url into view, its corners rounded by radius dp when radius is above 0. */
    public void load(String url, ImageView view, float radius) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (radius > 0) {
            request = request.transform(new RoundedCorners(context, radius));
        }
        request.into(view);
    }

    private static class RoundedCorners extends BitmapTransformation {
        private final float radiusPx;

        RoundedCorners(Context context, float radiusDp) {
            super(context);
            // Converts dp to px by screen density: 8 dp on a density 3 screen gives 24 px.
            radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Draws at the source's own size, not outWidth by outHeight, and takes a new bitmap
            // instead of one from the pool.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader fills the round rect with the source pixels; outside the corners
            // the ARGB result stays transparent.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radiusPx, radiusPx, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide caches by this id, so each radius is cached apart from the others.
            return "RoundedCorners" + radiusPx;
        }
    }
}
