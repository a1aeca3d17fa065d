package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' ShapeableImageView (an AAR only), on the framework's ImageView.
 */
public class ShapeableImageView extends android.widget.ImageView {
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
