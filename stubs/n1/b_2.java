package n1;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX vectordrawable-animated's Animatable2Compat.AnimationCallback (an AAR
 * only): a(drawable) is told when the drawable's animation ends, through the framework's callback.
 */
public abstract class b_2 {
    private Animatable2.AnimationCallback platformCallback;

    public abstract void a(Drawable drawable);

    Animatable2.AnimationCallback platform() {
        if (platformCallback == null) {
            platformCallback = new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    a(drawable);
                }
            };
        }
        return platformCallback;
    }
}
