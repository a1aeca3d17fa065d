package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's MaterialShapeDrawable (an AAR only): a rounded rectangle with the model's
 * corner size (scaled by the interpolation), filled with the tint and outlined with the stroke.
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {
    /** The drawable's state. */
    public static final class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
    }

    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public float strokeWidth;
    public float interpolation = 1f;
    public float elevation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        drawableState.shapeAppearanceModel = model;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        drawableState.shapeAppearanceModel = model;
        invalidateSelf();
    }

    /** The dark-theme elevation overlay is not drawn here. */
    public void initializeElevationOverlay(Context context) {
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }

    /** The share of the corner size drawn, 0 (square) to 1. */
    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
        invalidateSelf();
    }

    /** With one colour. */
    public void setStroke(float width, int color) {
        setStroke(width, ColorStateList.valueOf(color));
    }

    public void setStroke(float width, ColorStateList color) {
        strokeWidth = width;
        strokeColor = color;
        invalidateSelf();
    }

    /**
     * In Material's MaterialShapeDrawable the tint filters a separate fill colour, but this stub
     * uses the tint list itself as the fill.
     */
    @Override
    public void setTintList(ColorStateList tint) {
        fillColor = tint;
        invalidateSelf();
    }

    private void paint(Paint.Style style, ColorStateList color) {
        paint.setStyle(style);
        paint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
        paint.setAlpha(paint.getAlpha() * alpha / 255);
    }

    private float radius() {
        return drawableState.shapeAppearanceModel.cornerSize * interpolation;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        if (fillColor != null) {
            paint(Paint.Style.FILL, fillColor);
            canvas.drawRoundRect(rect, radius(), radius(), paint);
        }
        if (strokeWidth > 0 && strokeColor != null) {
            paint(Paint.Style.STROKE, strokeColor);
            paint.setStrokeWidth(strokeWidth);
            float half = strokeWidth / 2;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, Math.max(0, radius() - half), Math.max(0, radius() - half), paint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), radius());
    }

    @Override
    public boolean isStateful() {
        return (fillColor != null && fillColor.isStateful()) || (strokeColor != null && strokeColor.isStateful());
    }

    /**
     * Material's version updates its colours and reports whether they changed, but this stub asks
     * for a redraw whenever any colour is stateful and picks colours at draw time.
     */
    @Override
    protected boolean onStateChange(int[] state) {
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
