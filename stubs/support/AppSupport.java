package support;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for library helpers the code calls through AppSupport: findChildViewById is AndroidX
 * ViewBinding's ViewBindings.findChildViewById (an AAR only); getColor is Material's MaterialColors.getColor.
 */
public final class AppSupport {
    private AppSupport() {
    }

    /** The first view with the id below root's children, or null; root itself is not matched. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** The colour the view's theme gives the attribute; IllegalArgumentException when it gives none. */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme sets no colour for attribute 0x" + Integer.toHexString(attr));
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
