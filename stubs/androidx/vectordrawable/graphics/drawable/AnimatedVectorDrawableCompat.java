package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX vectordrawable-animated's AnimatedVectorDrawableCompat static helpers (an
 * AAR only): they register and unregister an animation callback on an animated drawable; other
 * drawables are left alone.
 */
public final class AnimatedVectorDrawableCompat {
    private AnimatedVectorDrawableCompat() {
    }

    public static void registerAnimationCallback(Drawable drawable, Animatable2Compat.AnimationCallback callback) {
        if (drawable instanceof Animatable2) {
            ((Animatable2) drawable).registerAnimationCallback(callback.platform());
        }
    }

    public static boolean unregisterAnimationCallback(Drawable drawable, Animatable2Compat.AnimationCallback callback) {
        return drawable instanceof Animatable2
                && ((Animatable2) drawable).unregisterAnimationCallback(callback.platform());
    }
}
