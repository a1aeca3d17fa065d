package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' Chip (an AAR only), a checkable label on the framework's
 * CheckBox.
 */
public class Chip extends android.widget.CheckBox {
    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
