package viewsupport;

import android.view.View;

/** Stand-in for AndroidX core's ViewCompat helpers (an AAR only), on the framework's View calls. */
public final class ViewSupport {
    public static final class ListenerImpl {
        public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }

    public static final class AttachImpl {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }

    public static final class InsetsImpl {
        public static void requestApplyInsets(View view) {
            view.requestApplyInsets();
        }
    }
}
