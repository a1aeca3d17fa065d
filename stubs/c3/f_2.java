package c3;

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
public class f_2 extends Drawable implements m_2 {
    /** The drawable's state; a is its model. */
    public static final class State {
        public i_2 a;
    }

    public final State e = new State();
    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public float strokeWidth;
    public float interpolation = 1f;
    public float elevation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public f_2(i_2 model) {
        e.a = model;
    }

    @Override
    public void setShapeAppearanceModel(i_2 model) {
        e.a = model;
        invalidateSelf();
    }

    /** initializeElevationOverlay: the dark-theme elevation overlay is not drawn here. */
    public void o(Context context) {
    }

    /** setElevation */
    public void q(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }

    /** setInterpolation: the share of the corner size drawn, 0 (square) to 1. */
    public void s(float interpolation) {
        this.interpolation = interpolation;
        invalidateSelf();
    }

    /** setStroke with one colour */
    public void u(float width, int color) {
        v(width, ColorStateList.valueOf(color));
    }

    /** setStroke */
    public void v(float width, ColorStateList color) {
        strokeWidth = width;
        strokeColor = color;
        invalidateSelf();
    }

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
        return e.a.cornerSize * interpolation;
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
