package com.google.android.material.transition;

import android.transition.Fade;

/**
 * Stand-in for MaterialVisibility, the base of Material's motion transitions (such as
 * MaterialSharedAxis; an AAR only), on the framework's Fade.
 */
public class MaterialVisibility extends Fade {
    /** The duration in milliseconds; -1 for the default. */
    public long mDuration = -1;

    @Override
    public long getDuration() {
        return mDuration;
    }
}
