package androidx.lifecycle;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for AndroidX's SavedStateHandle (an AAR only): a view model's key-value state, seeded with arguments. */
public final class SavedStateHandle {
    private final Map<String, Object> values = new HashMap<>();

    public SavedStateHandle(Bundle defaults) {
        if (defaults != null) {
            for (String key : defaults.keySet()) {
                values.put(key, defaults.get(key));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }
}
