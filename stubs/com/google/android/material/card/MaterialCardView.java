package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' MaterialCardView (an AAR only), on the framework's FrameLayout.
 */
public class MaterialCardView extends android.widget.FrameLayout {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
