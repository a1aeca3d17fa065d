package e;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's AppCompatResources (an AAR only), on the framework's Context. */
public final class a_2 {
    private a_2() {
    }

    /** getColorStateList */
    public static ColorStateList a(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    /** getDrawable */
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
