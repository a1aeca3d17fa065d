package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;

import ui.sheet.SheetAnimationListener;

/**
 * Stand-in for Material's BottomSheetBehavior (an AAR only): the sheet's state (3 expanded, 4
 * collapsed, 5 hidden, ...) and its background, whose corners flatten as the sheet expands and
 * round again as it leaves, animated through SheetAnimationListener.
 */
public class BottomSheetBehavior {
    public com.google.android.material.shape.MaterialShapeDrawable materialShapeDrawable;
    public int state = 4;
    private final ValueAnimator interpolatorAnimator = new ValueAnimator();

    public BottomSheetBehavior() {
        interpolatorAnimator.addUpdateListener(new SheetAnimationListener(this));
    }

    public void setState(int state) {
        boolean expanded = state == 3;
        if (expanded != (this.state == 3) && materialShapeDrawable != null) {
            interpolatorAnimator.setFloatValues(expanded ? 1f : 0f, expanded ? 0f : 1f);
            interpolatorAnimator.start();
        }
        this.state = state;
    }
}
