package i3;

import android.transition.Fade;

/**
 * Stand-in for Material's motion transitions (such as MaterialSharedAxis; an AAR only), on the
 * framework's Fade, with the duration in the field g_4.
 */
public class b_2 extends Fade {
    /** The duration in milliseconds; -1 for the default. */
    public long g_4 = -1;

    @Override
    public long getDuration() {
        return g_4;
    }
}
