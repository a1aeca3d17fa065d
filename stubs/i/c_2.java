package i;

import android.graphics.Typeface;

/** Stand-in for Material's TextAppearanceFontCallback (an AAR only): told when a font loads or fails. */
public abstract class c_2 {
    /** The shrunk library passes a merged-class kind number here; it has no meaning of its own. */
    public c_2(int kind) {
    }

    /** onFontRetrievalFailed, with the reason code. */
    public abstract void b(int reason);

    /** onFontRetrieved; z is true when the font was resolved without waiting. */
    public abstract void c(Typeface typeface, boolean z);
}
