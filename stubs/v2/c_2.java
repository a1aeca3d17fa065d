package v2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import text.appearance.ApplyFontCallback;

/**
 * Stand-in for Material's CollapsingTextHelper (an AAR only): the typeface t its view's text is
 * drawn in, the font callback w waiting for it, and j to redraw with it.
 */
public class c_2 {
    public final View view;
    public final TextPaint paint = new TextPaint();
    public Typeface t;
    public ApplyFontCallback w;

    public c_2(View view) {
        this.view = view;
    }

    /** recalculate */
    public void j() {
        paint.setTypeface(t);
        view.invalidate();
    }
}
