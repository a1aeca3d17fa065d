package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' MaterialCheckBox (an AAR only), on the framework's CheckBox.
 */
public class MaterialCheckBox extends android.widget.CheckBox {
    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
