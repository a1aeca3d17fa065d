package support;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for library helpers the code calls through AppSupport: findChildViewById is AndroidX
 * ViewBinding's ViewBindings.findChildViewById (an AAR only).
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
}
