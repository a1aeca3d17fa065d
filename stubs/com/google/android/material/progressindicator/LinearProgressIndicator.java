package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' LinearProgressIndicator (an AAR only): the framework's
 * horizontal ProgressBar.
 */
public class LinearProgressIndicator extends android.widget.ProgressBar {
    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
