package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' TextInputEditText (an AAR only), on the framework's EditText.
 */
public class TextInputEditText extends android.widget.EditText {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
