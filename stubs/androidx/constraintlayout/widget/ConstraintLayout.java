package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX ConstraintLayout (an AAR only), on the framework's RelativeLayout: children
 * are placed by its relative layout attributes.
 */
public class ConstraintLayout extends android.widget.RelativeLayout {
    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
