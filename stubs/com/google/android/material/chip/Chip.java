package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' Chip (an AAR only), a checkable rounded label on the
 * framework's CheckBox.
 */
public class Chip extends android.widget.CheckBox {
    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A chip shows as a rounded label, not a check box.
        setButtonDrawable(null);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(getResources().getDisplayMetrics().density * 16);
        shape.setStroke((int) getResources().getDisplayMetrics().density, getCurrentTextColor());
        setBackground(shape);
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        setPadding(padding, padding / 2, padding, padding / 2);
    }
}
