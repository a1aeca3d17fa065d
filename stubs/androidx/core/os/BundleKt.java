package androidx.core.os;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/** Stand-in for AndroidX Core's bundleOf (BundleKt; an AAR only): a Bundle of key-value pairs. */
public final class BundleKt {
    private BundleKt() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            Object value = pair.getSecond();
            if (value instanceof Parcelable) {
                bundle.putParcelable(pair.getFirst(), (Parcelable) value);
            } else if (value == null || value instanceof Serializable) {
                // Strings, numbers and null all go in through putSerializable here; bundleOf uses
                // each type's own put method.
                bundle.putSerializable(pair.getFirst(), (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + pair.getFirst() + "\"");
            }
        }
        return bundle;
    }
}
