package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for AndroidX CoordinatorLayout (an AAR only), on the framework's FrameLayout. */
public class CoordinatorLayout extends android.widget.FrameLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
