package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX vectordrawable-animated's Animatable2Compat (an AAR only). */
public interface Animatable2Compat {
    /** Told when a drawable's animation ends, through the framework's callback. */
    abstract class AnimationCallback {
        private Animatable2.AnimationCallback platformCallback;

        public abstract void onAnimationEnd(Drawable drawable);

        Animatable2.AnimationCallback platform() {
            if (platformCallback == null) {
                platformCallback = new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        AnimationCallback.this.onAnimationEnd(drawable);
                    }
                };
            }
            return platformCallback;
        }
    }
}
