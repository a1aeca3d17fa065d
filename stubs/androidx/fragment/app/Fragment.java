package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stand-in for AndroidX's Fragment (an AAR only): a part of a screen with its own view, lifecycle and
 * view model store, run by a {@link FragmentManager}. Obfuscated members keep the names the app calls.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    /** Transitions, set by the app: i enter, j reenter, k exit, l return. */
    public static final class AnimationInfo {
        public Object i;
        public Object j;
        public Object k;
        public Object l;
    }

    /** Set by onDestroyView (Z) to show the super call ran. */
    public boolean I;
    private final int contentLayoutId;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private ViewOwner viewOwner;

    /** The lifecycle of one view of this fragment. */
    private static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
    private AnimationInfo animationInfo;
    private Bundle arguments;
    FragmentManager manager;
    FragmentManager childManager;
    Fragment parent;
    View view;
    int containerId;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    /** onViewCreated. */
    public void j0(View view, Bundle savedInstanceState) {
    }

    /** onDestroyView. */
    public void Z() {
        I = true;
    }

    public void onDestroy() {
    }

    /** A launcher for the contract; launch it once the fragment is attached. */
    public final androidx.activity.result.ActivityResultLauncher registerForActivityResult(
            b.a_2 contract, androidx.activity.result.b_2 callback) {
        return new androidx.activity.result.ActivityResultLauncher(this, contract, callback);
    }

    /** getResources. */
    public final Resources M() {
        return requireContext().getResources();
    }

    /** The transitions this fragment enters and leaves with. */
    public final AnimationInfo A() {
        if (animationInfo == null) {
            animationInfo = new AnimationInfo();
        }
        return animationInfo;
    }

    /** requireActivity. */
    public final q_2 p0() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return manager.host;
    }

    /** requireParentFragment. */
    public final Fragment r0() {
        if (parent == null) {
            throw new IllegalStateException("Fragment " + this + " is not a child fragment.");
        }
        return parent;
    }

    /** The id of the container the fragment is in. */
    public final int getId() {
        return containerId;
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    /** getChildFragmentManager. */
    public final FragmentManager B() {
        if (childManager == null) {
            childManager = new FragmentManager(p0(), this);
        }
        return childManager;
    }

    /** getParentFragmentManager. */
    public final FragmentManager J() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final q_2 getActivity() {
        return manager != null ? manager.host : null;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return p0();
    }

    public final View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View.");
        }
        return view;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final boolean isAdded() {
        return manager != null;
    }

    /** The lifecycle of the current view; valid between view creation and onDestroyView. */
    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    // Driven by FragmentManager.

    void performCreate(Context context) {
        onAttach(context);
        onCreate(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performCreateView(ViewGroup container) {
        view = onCreateView(LayoutInflater.from(container != null ? container.getContext() : p0()), container, null);
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            viewOwner = new ViewOwner();
            viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            view.setTag(com.none.tom.exiferaser.R.id.view_tree_lifecycle_owner, viewOwner);
            j0(view, null);
            if (childManager != null) {
                childManager.restoreViews();
            }
        }
    }

    void moveTo(Lifecycle.State state) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.setCurrentState(state);
        }
        if (viewOwner != null) {
            viewOwner.registry.setCurrentState(state);
        }
        if (childManager != null) {
            childManager.moveTo(state);
        }
    }

    void performDestroyView() {
        if (childManager != null) {
            childManager.destroyViews();
        }
        if (view != null) {
            viewOwner.registry.setCurrentState(Lifecycle.State.DESTROYED);
            viewOwner = null;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            Z();
            view = null;
        }
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    void performDestroy() {
        performDestroyView();
        if (childManager != null) {
            childManager.destroyAll();
        }
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
        viewModelStore.clear();
    }
}
