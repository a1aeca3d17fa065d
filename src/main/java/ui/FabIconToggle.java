/*
 * Animation callback that flips a floating action button between two drawable resources each time
 * its animated icon finishes, using the view tag to remember which one is shown.
 */
package ui;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabIconToggle extends Animatable2Compat.AnimationCallback {

    public final FloatingActionButton fab;
    public final int iconRes;
    public final int altIconRes;

    public FabIconToggle(FloatingActionButton fab, int iconRes, int altIconRes) {
        this.fab = fab;
        this.iconRes = iconRes;
        this.altIconRes = altIconRes;
    }

    // Swaps between the two icons each time the animation ends.
    @Override
    public void onAnimationEnd(Drawable drawable) {
        // The old drawable is replaced below, so the callback is moved to the new drawable after
        // the swap.
        AnimatedVectorDrawableCompat.unregisterAnimationCallback(drawable, this);
        // Any tag other than iconRes, including null, selects iconRes next.
        if (kotlin.jvm.internal.Intrinsics.areEqual(fab.getTag(), iconRes)) {
            fab.setImageResource(altIconRes);
            fab.setTag(altIconRes);
        } else {
            fab.setImageResource(iconRes);
            fab.setTag(iconRes);
        }
        AnimatedVectorDrawableCompat.registerAnimationCallback(fab.getDrawable(), this);
    }

}
