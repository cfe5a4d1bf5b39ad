/*
 * Wraps Glide to load images into ImageViews either plainly or cropped to a circle with a border.
 * getGlide builds a new engine around a Context on every call. The circle path loads through that
 * context, while loadSquareImage uses a RequestManager that the caller supplies. CircleTransform
 * center-crops the bitmap to a square, paints it as a circle onto a pooled or new ARGB_8888
 * bitmap, then strokes a border on top.
 */
package com.example.x.hotelmanagement.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片加载（Glide）封装：圆形头像/Logo 和 普通图片
 */
public class GlideEngine {

    private final Context context;

    private GlideEngine(Context context) {
        this.context = context;
    }

    public static GlideEngine getGlide(Context context) {
        return new GlideEngine(context);
    }

    /**
     * 加载圆形图片
     *
     * @param model       网址、File 或 图片资源id
     * @param borderColor 圆形边框颜色
     */
    public void loadCircleImage(Object model, ImageView imageView, int borderColor) {
        Glide.with(context).load(model).transform(new CircleTransform(context, borderColor)).into(imageView);
    }

    /**
     * 加载普通图片
     *
     * @param model 网址、File、Uri 或 图片资源id
     */
    public void loadSquareImage(RequestManager glide, Object model, ImageView imageView) {
        // The request follows the lifecycle of whatever the caller built the RequestManager from.
        glide.load(model).into(imageView);
    }

    /**
     * 裁成圆形并描边
     */
    private static class CircleTransform extends BitmapTransformation {

        private static final int BORDER_WIDTH = 2;
        private final int borderColor;

        CircleTransform(Context context, int borderColor) {
            super(context);
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // These offsets center the square: a 300x200 bitmap gives size 200, x 50 and y 0.
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            // The pool may hold no bitmap of this size, so a new one is allocated.
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(BORDER_WIDTH);
            border.setColor(borderColor);
            // A stroke is centered on its path, so pulling the radius in by half the width keeps
            // the whole 2px border inside the bitmap: with r 100 the border spans 98 to 100.
            canvas.drawCircle(r, r, r - BORDER_WIDTH / 2f, border);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached transformed results by this id, so each border colour gets its own
            // cache entry.
            return "GlideEngine.CircleTransform" + borderColor;
        }
    }
}
