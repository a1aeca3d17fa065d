package androidx.core.view;

import android.view.View;

/**
 * Stand-in for AndroidX core's OnReceiveContentListener (an AAR only): it takes dropped or pasted
 * content and returns what it did not consume, or null.
 */
public interface OnReceiveContentListener {
    ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload);
}
