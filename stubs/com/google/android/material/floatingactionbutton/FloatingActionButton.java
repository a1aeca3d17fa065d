package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' FloatingActionButton (an AAR only), on the framework's
 * ImageButton.
 */
public class FloatingActionButton extends android.widget.ImageButton {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
