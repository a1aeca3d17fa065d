package n1;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX vectordrawable-animated's AnimatedVectorDrawableCompat static helpers (an
 * AAR only): a registers and b unregisters an animation callback on an animated drawable; other
 * drawables are left alone.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(Drawable drawable, b_2 callback) {
        if (drawable instanceof Animatable2) {
            ((Animatable2) drawable).registerAnimationCallback(callback.platform());
        }
    }

    public static boolean b(Drawable drawable, b_2 callback) {
        return drawable instanceof Animatable2
                && ((Animatable2) drawable).unregisterAnimationCallback(callback.platform());
    }
}
