package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' MaterialTextView (an AAR only), on the framework's TextView.
 */
public class MaterialTextView extends android.widget.TextView {
    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
