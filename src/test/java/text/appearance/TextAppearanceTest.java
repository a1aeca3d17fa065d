/*
 * Tests TextAppearance, which reads a text-appearance style and applies it to a TextPaint, with
 * Recorder as the font callback logging what it is told. Covers values taken straight from the
 * style, italic synthesized for a typeface lacking it, and a font resource loaded through the main
 * looper then reused. Also covers the failure path under a restricted context. Native graphics
 * make measureText reflect real glyph widths.
 */
package text.appearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;

import com.none.tom.exiferaser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    /** Records what a font callback is told: typeface and whether at once, or the failure reason. */
    static class Recorder extends i.c_2 {
        /**
         * A flat log: a typeface and a boolean per delivered font, or an int reason per failure.
         */
        final List<Object> calls = new ArrayList<>();

        Recorder() {
            super(2);
        }

        @Override
        public void b(int reason) {
            calls.add(reason);
        }

        @Override
        public void c(Typeface typeface, boolean z) {
            calls.addAll(Arrays.asList(typeface, z));
        }
    }

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * In a monospace face a narrow and a wide glyph have equal advance; this tells the loaded font
     * from the fallback.
     */
    static boolean monospaced(TextPaint paint) {
        return paint.measureText("i") == paint.measureText("W");
    }

    @Test
    public void aStyleIsAppliedToThePaint() {
        TextPaint paint = new TextPaint();
        Recorder recorder = new Recorder();
        // The style's size, colour, shadow layer and letter spacing all land on the paint.
        new TextAppearance(context, R.style.TextAppearance_ExifEraser).updateDrawState(context, paint, recorder);
        assertEquals(20f, paint.getTextSize(), 0f);
        assertEquals(0xFF336699, paint.getColor());
        assertEquals(0x80FF0000, paint.getShadowLayerColor());
        assertEquals(3f, paint.getShadowLayerRadius(), 0f);
        assertEquals(1.5f, paint.getShadowLayerDx(), 0f);
        assertEquals(2f, paint.getShadowLayerDy(), 0f);
        assertEquals(0.1f, paint.getLetterSpacing(), 1e-6f);
        // The family name gives an italic monospace typeface, so nothing is synthesized.
        assertEquals(Typeface.create("monospace", Typeface.ITALIC), paint.getTypeface());
        // No skew is added, because the typeface is already italic.
        assertEquals(0f, paint.getTextSkewX(), 0f);
        // true means the typeface was handed over at once, during updateDrawState.
        assertEquals(Arrays.asList(paint.getTypeface(), true), recorder.calls);
    }

    @Test
    public void aStyleTheTypefaceLacksIsSynthesized() {
        TextPaint paint = new TextPaint();
        // DEFAULT has no italic, so italic is synthesized as a -0.25 skew; no fake bold, so the
        // style asks for no bold.
        new TextAppearance(context, R.style.TextAppearance_ExifEraser).applyTypefaceToPaint(paint, Typeface.DEFAULT);
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
        assertFalse(paint.isFakeBoldText());
    }

    @Test
    public void aFontResourceReplacesTheFallbackOnceLoadedAndIsThenAppliedAtOnce() {
        TextPaint paint = new TextPaint();
        Recorder recorder = new Recorder();
        // Until the looper runs, the callback hears nothing and the paint keeps a proportional
        // fallback.
        new TextAppearance(context, R.style.TextAppearance_ExifEraser_Font).updateDrawState(context, paint, recorder);
        assertTrue(recorder.calls.isEmpty());
        assertFalse(monospaced(paint));
        // Running the posted work finishes the load: the paint turns monospace and the callback
        // gets the typeface with false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(monospaced(paint));
        assertEquals(Arrays.asList(paint.getTypeface(), false), recorder.calls);

        TextPaint again = new TextPaint();
        // A second appearance gets the very same typeface during updateDrawState, so the loaded
        // font is reused across instances.
        new TextAppearance(context, R.style.TextAppearance_ExifEraser_Font).updateDrawState(context, again, new Recorder());
        assertSame(paint.getTypeface(), again.getTypeface());
    }

    @Test
    public void aRestrictedContextReportsTheFailureAndKeepsTheFallback() {
        // isRestricted returning true makes the font load fail.
        Context restricted = new ContextWrapper(context) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        TextPaint paint = new TextPaint();
        Recorder recorder = new Recorder();
        TextAppearance appearance = new TextAppearance(restricted, R.style.TextAppearance_ExifEraser_Font);
        appearance.updateDrawState(restricted, paint, recorder);
        Typeface fallback = paint.getTypeface();
        shadowOf(Looper.getMainLooper()).idle();
        // Failure reason -4 arrives after the looper runs; the paint keeps the fallback, and
        // loadTypeface returns it too.
        assertEquals(Arrays.asList(-4), recorder.calls);
        assertSame(fallback, paint.getTypeface());
        assertSame(fallback, appearance.loadTypeface(restricted));
    }
}
