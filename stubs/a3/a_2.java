package a3;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** Stand-in for Material's RippleUtils (an AAR only). */
public final class a_2 {
    private a_2() {
    }

    /** sanitizeRippleDrawableColor: a ripple needs a colour, so none becomes transparent. */
    public static ColorStateList a(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
