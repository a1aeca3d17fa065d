package ui.sheet;

import android.animation.ValueAnimator;

import c3.f_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        float slideOffset = (float) valueAnimator.getAnimatedValue();
        f_2 callback = behavior.i;
        // Nothing is forwarded while behavior.i is null.
        if (callback != null) {
            callback.s(slideOffset);
        }

    }
}
