package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' MaterialButton (an AAR only), a plain framework Button whose
 * background MaterialButtonHelper builds.
 */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the background MaterialButtonHelper built. */
    public void setInternalBackground(Drawable background) {
        setBackground(background);
    }
}
