package contextfix;

import java.util.Set;

/** Stand-in for Hilt's fragment getContext fix: the application component's flags that disable it. */
public final class ContextFix {
    public interface EntryPoint {
        Set<Boolean> getDisabledFlags();
    }
}
