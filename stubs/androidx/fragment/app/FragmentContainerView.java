package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX Fragment's FragmentContainerView (an AAR only), on the framework's
 * FrameLayout.
 */
public class FragmentContainerView extends android.widget.FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
