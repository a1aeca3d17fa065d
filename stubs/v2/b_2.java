package v2;

import text.appearance.ApplyFontCallback;

/** Stand-in for the CollapsingTextHelper lambda (Material, an AAR only) that takes a loaded font into a. */
public final class b_2 implements ApplyFontCallback.FontTarget {
    public final c_2 a;

    public b_2(c_2 a) {
        this.a = a;
    }
}
