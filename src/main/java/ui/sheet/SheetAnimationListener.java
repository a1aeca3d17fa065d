/*
 * Forwards each frame of a ValueAnimator to a bottom sheet behavior, using the animated value as
 * the interpolation of the behavior's background shape drawable.
 */
package ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; the cast fails on any other type.
        float slideOffset = (float) valueAnimator.getAnimatedValue();
        MaterialShapeDrawable background = behavior.materialShapeDrawable;
        // Nothing is forwarded while behavior.materialShapeDrawable is null.
        if (background != null) {
            background.setInterpolation(slideOffset);
        }

    }
}
