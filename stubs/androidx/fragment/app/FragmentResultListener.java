package androidx.fragment.app;

import android.os.Bundle;

/** Stand-in for AndroidX's FragmentResultListener: receives a result set under a request key. */
public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle result);
}
