package i0;

import android.view.ContentInfo;
import android.view.View;

import java.util.WeakHashMap;

/** Stand-in for AndroidX core's ViewCompat (an AAR only): the framework's view calls it wraps. */
public class ViewCompat {
    /** The animators handed out per view. */
    public static final WeakHashMap<View, y_2> a = new WeakHashMap<>();

    /** Elevation calls (the code also names this class i_2: getElevation i, setElevation s). */
    public static class ElevationCompat {
        public static float getElevation(View view) {
            return view.getElevation();
        }

        public static void s(View view, float elevation) {
            view.setElevation(elevation);
        }
    }

    /** Relative padding calls (the code also names this class v_2.e_2): start f, end e, set k. */
    public static class PaddingCompat {
        public static int f(View view) {
            return view.getPaddingStart();
        }

        public static int e(View view) {
            return view.getPaddingEnd();
        }

        public static void k(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }

    /**
     * setOnReceiveContentListener: content dropped or pasted on the view goes to the listener, and
     * what it returns goes on to the view (from API 31).
     */
    public static void setOnReceiveContentListener(View view, String[] mimeTypes, o_2 listener) {
        view.setOnReceiveContentListener(mimeTypes, (v, payload) -> {
            c_2 rest = listener.a(v, new c_2(payload.getClip(), payload.getSource(), payload.getFlags()));
            return rest == null ? null : new ContentInfo.Builder(payload).setClip(rest.b()).build();
        });
    }
}
