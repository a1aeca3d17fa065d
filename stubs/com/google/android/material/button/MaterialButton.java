package com.google.android.material.button;

import android.content.Context;
import android.content.res.TypedArray;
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
        // This stub ignores the layout's tint and corner attributes, which Material reads, and
        // uses colorAccent with a fixed 4dp corner.
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        app.ui.button.MaterialButtonHelper helper = new app.ui.button.MaterialButtonHelper(
                this, new com.google.android.material.shape.ShapeAppearanceModel(getResources().getDisplayMetrics().density * 4));
        helper.backgroundTint = theme.getColorStateList(0);
        theme.recycle();
        helper.createBackground();
    }

    /** Sets the background MaterialButtonHelper built. */
    public void setInternalBackground(Drawable background) {
        setBackground(background);
    }
}
