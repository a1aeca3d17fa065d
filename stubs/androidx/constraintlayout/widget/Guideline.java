package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for AndroidX ConstraintLayout's Guideline (an AAR only): a view that is never shown. */
public class Guideline extends android.view.View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
