package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Dagger's MapBuilder as the component uses it: a map of the expected size, filled in order. */
public final class s_2 {
    @SuppressWarnings("rawtypes")
    public final Map a;

    public s_2(int expectedSize) {
        a = new LinkedHashMap<>(expectedSize * 4 / 3 + 1);
    }
}
