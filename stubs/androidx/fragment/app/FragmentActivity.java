package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Stand-in for AndroidX's FragmentActivity (an AAR only): an activity whose fragments follow its
 * lifecycle and come back after a recreation.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentActivity() {
        // Fragments follow each of the host's lifecycle events through this observer, whereas the
        // library's FragmentActivity dispatches them from its own lifecycle callbacks.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragments.destroyAll();
            } else {
                fragments.moveTo(event.getTargetState());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragments.restoreState(savedInstanceState.getBundle(Fragment.FRAGMENTS_TAG));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(Fragment.FRAGMENTS_TAG, fragments.saveState());
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
