package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;

import ui.sheet.SheetAnimationListener;

/**
 * Stand-in for Material's BottomSheetBehavior (an AAR only): the sheet's state (3 expanded, 4
 * collapsed, 5 hidden, ...) and its background i, whose corners flatten as the sheet expands and
 * round again as it leaves, animated through SheetAnimationListener.
 */
public class BottomSheetBehavior {
    public c3.f_2 i;
    public int state = 4;
    private final ValueAnimator interpolatorAnimator = new ValueAnimator();

    public BottomSheetBehavior() {
        interpolatorAnimator.addUpdateListener(new SheetAnimationListener(this));
    }

    /** setState */
    public void E(int state) {
        boolean expanded = state == 3;
        if (expanded != (this.state == 3) && i != null) {
            interpolatorAnimator.setFloatValues(expanded ? 1f : 0f, expanded ? 0f : 1f);
            interpolatorAnimator.start();
        }
        this.state = state;
    }
}
