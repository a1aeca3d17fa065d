package androidx.core.view;

import android.view.ContentInfo;
import android.view.View;

/** Stand-in for AndroidX core's ViewCompat (an AAR only): the framework's view calls it wraps. */
public class ViewCompat {
    /** Elevation calls. */
    public static class ElevationCompat {
        public static float getElevation(View view) {
            return view.getElevation();
        }

        public static void setElevation(View view, float elevation) {
            view.setElevation(elevation);
        }
    }

    /** Relative padding calls. */
    public static class PaddingCompat {
        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        public static int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }

    /**
     * setOnReceiveContentListener: content dropped or pasted on the view goes to the listener, and
     * what it returns goes on to the view (from API 31).
     */
    public static void setOnReceiveContentListener(View view, String[] mimeTypes, OnReceiveContentListener listener) {
        view.setOnReceiveContentListener(mimeTypes, (v, payload) -> {
            ContentInfoCompat rest = listener.onReceiveContent(v, new ContentInfoCompat(payload.getClip(), payload.getSource(), payload.getFlags()));
            return rest == null ? null : new ContentInfo.Builder(payload).setClip(rest.getClip()).build();
        });
    }
}
