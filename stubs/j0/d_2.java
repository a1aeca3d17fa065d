package j0;

import android.view.View;

/** Stand-in for AndroidX core's AccessibilityViewCommand (an AAR only): an accessibility action's work. */
public interface d_2 {
    /** perform; true when the action was handled. */
    boolean a(View view, a_2 arguments);

    /** CommandArguments: the action's arguments (none are read here). */
    class a_2 {
    }
}
