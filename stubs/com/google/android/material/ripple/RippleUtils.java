package com.google.android.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** Stand-in for Material's RippleUtils (an AAR only). */
public final class RippleUtils {
    private RippleUtils() {
    }

    /** A ripple needs a colour, so none becomes transparent. */
    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
