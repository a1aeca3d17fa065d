package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidX's FragmentManager (an AAR only): adds, replaces and pops fragments in a
 * container view at once, keeps the back stack in {@code mBackStack}, moves its fragments through the host's
 * lifecycle, saves and restores them and the back stack across a recreation, and passes fragment
 * results between them.
 */
public class FragmentManager {
    /** The back stack, oldest first. */
    public final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    final FragmentActivity host;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private final Map<String, Bundle> results = new HashMap<>();
    private final Map<String, FragmentResultListener> listeners = new HashMap<>();
    private final Map<String, LifecycleOwner> listenerOwners = new HashMap<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private static final String KEY_FRAGMENTS = "fragments";
    private static final String KEY_SHOWN = "shown";
    private static final String KEY_BACK_STACK = "backStack";

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        if (parent != null) {
            state = parent.getLifecycle().getCurrentState();
        }
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentById(int containerId) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == containerId) {
                return added.get(i);
            }
        }
        return null;
    }

    /** Adds the fragment to the container (0: no view), or with no container view as a headless fragment. */
    public void add(int containerId, Fragment fragment) {
        fragment.containerId = containerId;
        create(fragment);
        show(fragment);
    }

    private void create(Fragment fragment) {
        fragment.manager = this;
        fragment.parent = parent;
        fragment.performCreate(host);
    }

    private void show(Fragment fragment) {
        added.add(fragment);
        if (state.isAtLeast(Lifecycle.State.CREATED)) {
            createView(fragment);
            fragment.moveTo(state);
        }
    }

    /**
     * Replaces the container's fragment. With addToBackStack the old one keeps its state without a
     * view until popBackStack brings it back; else it is destroyed.
     */
    public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        Fragment current = findFragmentById(containerId);
        if (current != null) {
            added.remove(current);
            if (addToBackStack) {
                current.performDestroyView();
            } else {
                current.performDestroy();
            }
        }
        if (addToBackStack) {
            mBackStack.add(new BackStackRecord(containerId, current, fragment));
        }
        add(containerId, fragment);
    }

    public void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.performDestroy();
        }
    }

    /** Undoes the last replace on the back stack; false when it is empty. */
    public boolean popBackStack() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        BackStackRecord record = mBackStack.remove(mBackStack.size() - 1);
        remove(record.added);
        if (record.removed != null) {
            show(record.removed);
        }
        return true;
    }

    /** The fragments shown and those on the back stack, and the back stack's records. */
    Bundle saveState() {
        List<Fragment> all = getFragments();
        for (BackStackRecord record : mBackStack) {
            for (Fragment fragment : new Fragment[] {record.removed, record.added}) {
                if (fragment != null && !all.contains(fragment)) {
                    all.add(fragment);
                }
            }
        }
        ArrayList<Bundle> fragments = new ArrayList<>();
        for (Fragment fragment : all) {
            fragments.add(fragment.saveState());
        }
        int[] records = new int[mBackStack.size() * 3];
        for (int i = 0; i < mBackStack.size(); i++) {
            records[i * 3] = mBackStack.get(i).containerId;
            records[i * 3 + 1] = all.indexOf(mBackStack.get(i).removed);
            records[i * 3 + 2] = all.indexOf(mBackStack.get(i).added);
        }
        Bundle saved = new Bundle();
        saved.putParcelableArrayList(KEY_FRAGMENTS, fragments);
        saved.putInt(KEY_SHOWN, added.size());
        saved.putIntArray(KEY_BACK_STACK, records);
        return saved;
    }

    /** Creates the fragments saveState saved again, shows those that were shown, and restores the back stack. */
    void restoreState(Bundle saved) {
        List<Fragment> all = new ArrayList<>();
        for (Bundle fragment : saved.<Bundle>getParcelableArrayList(KEY_FRAGMENTS)) {
            all.add(Fragment.restore(host, fragment));
        }
        int[] records = saved.getIntArray(KEY_BACK_STACK);
        for (int i = 0; i < records.length; i += 3) {
            mBackStack.add(new BackStackRecord(records[i], records[i + 1] < 0 ? null : all.get(records[i + 1]), all.get(records[i + 2])));
        }
        for (int i = 0; i < all.size(); i++) {
            create(all.get(i));
            if (i < saved.getInt(KEY_SHOWN)) {
                show(all.get(i));
            }
        }
    }

    /** setFragmentResultListener: the listener gets results while its owner is started, until it is destroyed. */
    public void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        listeners.put(requestKey, listener);
        listenerOwners.put(requestKey, owner);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                deliver(requestKey);
            } else if (event == Lifecycle.Event.ON_DESTROY && listeners.get(requestKey) == listener) {
                listeners.remove(requestKey);
                listenerOwners.remove(requestKey);
            }
        });
    }

    public void setFragmentResult(String requestKey, Bundle result) {
        results.put(requestKey, result);
        deliver(requestKey);
    }

    private void deliver(String requestKey) {
        FragmentResultListener listener = listeners.get(requestKey);
        Bundle result = results.get(requestKey);
        if (listener != null && result != null
                && listenerOwners.get(requestKey).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            results.remove(requestKey);
            listener.onFragmentResult(requestKey, result);
        }
    }

    private void createView(Fragment fragment) {
        if (fragment.containerId == 0) {
            return;
        }
        View root = parent != null ? parent.getView() : host.findViewById(android.R.id.content);
        ViewGroup container = root != null ? root.findViewById(fragment.containerId) : null;
        if (container != null) {
            fragment.performCreateView(container);
        }
    }

    /** Fragments without a view get one on the way to started, as those restored before the host's content was set. */
    void moveTo(Lifecycle.State newState) {
        boolean creating = !state.isAtLeast(Lifecycle.State.STARTED) && newState.isAtLeast(Lifecycle.State.CREATED);
        state = newState;
        for (Fragment fragment : getFragments()) {
            if (creating && fragment.getView() == null) {
                createView(fragment);
            }
            fragment.moveTo(newState);
        }
    }

    void restoreViews() {
        if (!state.isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        for (Fragment fragment : getFragments()) {
            if (fragment.getView() == null) {
                createView(fragment);
                fragment.moveTo(state);
            }
        }
    }

    void destroyViews() {
        for (Fragment fragment : getFragments()) {
            fragment.performDestroyView();
        }
    }

    void destroyAll() {
        for (Fragment fragment : getFragments()) {
            fragment.performDestroy();
        }
        added.clear();
        for (BackStackRecord record : mBackStack) {
            if (record.removed != null) {
                record.removed.performDestroy();
            }
        }
        mBackStack.clear();
        state = Lifecycle.State.DESTROYED;
    }
}
