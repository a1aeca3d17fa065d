package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' MaterialButton (an AAR only), for now a plain framework Button.
 */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
