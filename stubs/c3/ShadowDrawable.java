// Stand-in for Material's shape drawable with a shadow (an AAR only): a rectangle whose shadow is as
// deep as its own offset (elevation) and its parents' offset together.
package c3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import s2.ShadowInfo;

public class ShadowDrawable extends Drawable {
    public static final class State {
        public float offset;
        public float parentOffset;
        public ShadowInfo info;
    }

    public final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Redraws with the shadow of the current offsets. */
    public void invalidateShadow() {
        float z = state.offset + state.parentOffset;
        paint.setShadowLayer(z, 0, z / 2, Color.argb(64, 0, 0, 0));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
