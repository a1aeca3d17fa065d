/*
 * Applies a loaded typeface to a target, or a preset typeface when loading fails. c receives a
 * loaded face and b a failure code, and both go through applyTypeface, which does nothing once
 * cancelled is set. Before it switches the typeface, it cancels the callback held in the target's
 * w. It calls the target's j only when the typeface actually changed.
 */
package text.appearance;

import android.graphics.Typeface;

public final class ApplyFontCallback extends i.c_2 {
    public final Typeface fontTypeface;
    public final FontTarget target;
    /**
     * Set by applyTypeface on whichever callback the target holds in w, so a later result for that
     * callback is dropped.
     */
    public boolean cancelled;

    public static interface FontTarget {
    }

    public ApplyFontCallback(FontTarget target, Typeface fontTypeface) {
        super(2);
        this.fontTypeface = fontTypeface;
        this.target = target;
    }

    @Override
    public void c(Typeface typeface, boolean z) {
        applyTypeface(typeface);
    }

    @Override
    public void b(int i) {
        applyTypeface(this.fontTypeface);
    }

    public final void applyTypeface(Typeface typeface) {
        FontTarget fontTarget = this.target;
        if (!this.cancelled) {
            v2.c_2 fontTextview = ((v2.b_2) fontTarget).a;
            ApplyFontCallback fontCallback = fontTextview.w;
            if (fontCallback != null) {
                // This may be the current instance itself, in which case any further result it
                // receives is ignored.
                fontCallback.cancelled = true;
            }
            boolean z = true;
            // Compared by reference, so j runs only when t is really replaced.
            if (fontTextview.t != typeface) {
                fontTextview.t = typeface;
            } else {
                z = false;
            }
            if (z) {
                fontTextview.j();
            }
        }
    }
}
