/*
 * Tests ApplyFontCallback, made from a target and a fallback typeface. A loaded font is stored in
 * the text object's field t and set on its paint, and the callback held in field w is cancelled. A
 * cancelled callback later ignores what it is given, and a failed load applies the fallback.
 */
package text.appearance;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyFontCallbackTest {
    final v2.c_2 text = new v2.c_2(new View(RuntimeEnvironment.getApplication()));
    final v2.b_2 target = new v2.b_2(text);

    @Test
    public void aLoadedFontIsDrawnAndCancelsTheCallbackItReplaces() {
        ApplyFontCallback earlier = new ApplyFontCallback(target, Typeface.SERIF);
        // earlier is stored as the text object's current callback in w.
        text.w = earlier;
        // c delivers a loaded font; false marks it as not delivered at once.
        new ApplyFontCallback(target, Typeface.SERIF).c(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, text.t);
        assertSame(Typeface.MONOSPACE, text.paint.getTypeface());
        assertTrue(earlier.cancelled);
        // The cancelled callback's later font is ignored; MONOSPACE stays.
        earlier.c(Typeface.SANS_SERIF, false);
        assertSame(Typeface.MONOSPACE, text.t);
    }

    @Test
    public void aFailedLoadAppliesTheFallback() {
        // A failure reason of -3 leaves the SERIF fallback in t.
        new ApplyFontCallback(target, Typeface.SERIF).b(-3);
        assertSame(Typeface.SERIF, text.t);
    }
}
