package z;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX core's ResourcesCompat (an AAR only): font resources loaded through the
 * framework's Resources.getFont, kept per resource and style; c_2 is its FontCallback.
 */
public final class e_2 {
    /** The shared scratch TypedValue. */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    private static final Map<String, Typeface> loaded = new HashMap<>();

    private e_2() {
    }

    /** getFont: null in a restricted context; NotFoundException when the font cannot be loaded. */
    public static Typeface a(Context context, int id) {
        return context.isRestricted() ? null : b(context, id, new TypedValue(), 0, null, null, false, false);
    }

    /**
     * loadFont: a font loaded before is returned (and reported to the callback); with cachedOnly
     * nothing else is tried. Otherwise it is loaded, and the callback told on handler (else the main
     * thread); with no callback a failure throws NotFoundException.
     */
    public static Typeface b(Context context, int id, TypedValue value, int style, c_2 callback,
            Handler handler, boolean fromInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        String key = id + "/" + style;
        Typeface typeface = loaded.get(key);
        if (typeface == null && !cachedOnly) {
            try {
                typeface = resources.getFont(id);
                loaded.put(key, typeface);
            } catch (RuntimeException e) {
                typeface = null;
            }
            if (typeface == null && callback == null) {
                throw new Resources.NotFoundException(
                        "Font resource ID #0x" + Integer.toHexString(id) + " could not be retrieved.");
            }
        }
        if (callback != null && typeface != null) {
            callback.b(typeface, handler);
        } else if (callback != null && !cachedOnly) {
            callback.a(-3, handler);
        }
        return typeface;
    }

    /** FontCallback: e when the font loads, d with the reason when it does not. */
    public abstract static class c_2 {
        public abstract void d(int reason);

        public abstract void e(Typeface typeface);

        /** callbackFailAsync */
        public final void a(int reason, Handler handler) {
            post(handler, () -> d(reason));
        }

        /** callbackSuccessAsync */
        public final void b(Typeface typeface, Handler handler) {
            post(handler, () -> e(typeface));
        }

        private static void post(Handler handler, Runnable runnable) {
            (handler != null ? handler : new Handler(Looper.getMainLooper())).post(runnable);
        }
    }
}
