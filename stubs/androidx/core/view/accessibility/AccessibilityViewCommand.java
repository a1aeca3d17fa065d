package androidx.core.view.accessibility;

import android.view.View;

/** Stand-in for AndroidX core's AccessibilityViewCommand (an AAR only): an accessibility action's work. */
public interface AccessibilityViewCommand {
    /** True when the action was handled. */
    boolean perform(View view, CommandArguments arguments);

    /** The action's arguments (none are read here). */
    class CommandArguments {
    }
}
