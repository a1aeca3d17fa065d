package i0;

import android.view.View;

/**
 * Stand-in for AndroidX core's OnReceiveContentListener (an AAR only): a() takes dropped or pasted
 * content and returns what it did not consume, or null.
 */
public interface o_2 {
    c_2 a(View view, c_2 payload);
}
