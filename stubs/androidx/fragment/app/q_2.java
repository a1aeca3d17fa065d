package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** Stand-in for AndroidX's FragmentActivity (an AAR only): an activity whose fragments follow its lifecycle. */
public class q_2 extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this, null);

    public q_2() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragments.destroyAll();
            } else {
                fragments.moveTo(event.getTargetState());
            }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
