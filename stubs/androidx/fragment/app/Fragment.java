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
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.UUID;

/**
 * Stand-in for AndroidX's Fragment (an AAR only): a part of a screen with its own view, lifecycle and
 * view model store, run by a {@link FragmentManager}. Across a recreation of the activity it comes back
 * from its saved state, and its view models are kept in the activity's retained store under its who.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    /** Transitions, set by the app. */
    public static final class AnimationInfo {
        public Object mEnterTransition;
        public Object mReenterTransition;
        public Object mExitTransition;
        public Object mReturnTransition;
    }

    private static final String KEY_CLASS = "class";
    private static final String KEY_CONTAINER = "container";
    private static final String KEY_ARGUMENTS = "arguments";
    private static final String KEY_WHO = "who";
    private static final String KEY_STATE = "state";
    /** The key of a FragmentManager's saved state, in an activity's or a parent fragment's. */
    static final String FRAGMENTS_TAG = "android:support:fragments";

    /** Set by onDestroyView to show the super call ran. */
    public boolean mCalled;
    private final int contentLayoutId;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewOwner viewOwner;
    /** The fragment's unique key, kept across a recreation. */
    private String who = UUID.randomUUID().toString();
    /** The state saved before a recreation; null on a first creation. */
    private Bundle savedState;

    /** The fragment's view models, in the activity's store so that they outlive a recreation. */
    private static final class RetainedViewModels extends ViewModel {
        final ViewModelStore store = new ViewModelStore();

        @Override
        protected void onCleared() {
            store.clear();
        }
    }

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

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
    }

    /** Saves what the fragment needs when it is created again after a recreation. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** A new instance of the named fragment class, with the arguments. */
    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Fragment fragment = (Fragment) Class.forName(fname).getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + fname, e);
        }
    }

    /** A launcher for the contract; launch it once the fragment is attached. */
    public final androidx.activity.result.ActivityResultLauncher registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContract contract, androidx.activity.result.ActivityResultCallback callback) {
        return new androidx.activity.result.ActivityResultLauncher(this, contract, callback);
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    /** The transitions this fragment enters and leaves with. */
    public final AnimationInfo ensureAnimationInfo() {
        if (animationInfo == null) {
            animationInfo = new AnimationInfo();
        }
        return animationInfo;
    }

    public final FragmentActivity requireActivity() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return manager.host;
    }

    public final Fragment requireParentFragment() {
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

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(requireActivity(), this);
        }
        return childManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final FragmentActivity getActivity() {
        return manager != null ? manager.host : null;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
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
        ViewModelStore activityStore = requireActivity().getViewModelStore();
        String key = "androidx.fragment:" + who;
        if (activityStore.get(key) == null) {
            activityStore.put(key, new RetainedViewModels());
        }
        return ((RetainedViewModels) activityStore.get(key)).store;
    }

    // Driven by FragmentManager.

    /** The fragment as saved for a recreation: its class, container, arguments, who and state, with its children's. */
    Bundle saveState() {
        Bundle state = new Bundle();
        onSaveInstanceState(state);
        if (childManager != null) {
            state.putBundle(FRAGMENTS_TAG, childManager.saveState());
        }
        Bundle saved = new Bundle();
        saved.putString(KEY_CLASS, getClass().getName());
        saved.putInt(KEY_CONTAINER, containerId);
        saved.putBundle(KEY_ARGUMENTS, arguments);
        saved.putString(KEY_WHO, who);
        saved.putBundle(KEY_STATE, state);
        return saved;
    }

    /** The fragment saveState saved, to be created again. */
    static Fragment restore(Context context, Bundle saved) {
        Fragment fragment = instantiate(context, saved.getString(KEY_CLASS), saved.getBundle(KEY_ARGUMENTS));
        fragment.containerId = saved.getInt(KEY_CONTAINER);
        fragment.who = saved.getString(KEY_WHO);
        fragment.savedState = saved.getBundle(KEY_STATE);
        return fragment;
    }

    void performCreate(Context context) {
        onAttach(context);
        onCreate(savedState);
        if (savedState != null && savedState.getBundle(FRAGMENTS_TAG) != null) {
            getChildFragmentManager().restoreState(savedState.getBundle(FRAGMENTS_TAG));
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performCreateView(ViewGroup container) {
        view = onCreateView(LayoutInflater.from(container != null ? container.getContext() : requireActivity()), container, savedState);
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            viewOwner = new ViewOwner();
            viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            view.setTag(com.none.tom.exiferaser.R.id.view_tree_lifecycle_owner, viewOwner);
            onViewCreated(view, savedState);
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
            onDestroyView();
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
        if (!requireActivity().isChangingConfigurations()) {
            getViewModelStore().clear();
        }
    }
}
