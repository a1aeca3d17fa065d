package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Stand-in for AndroidX Navigation's NavHostFragment (an AAR only): a fragment whose view, under the
 * fragment's own id, is the container its NavController shows the destinations in, as child
 * fragments. The view and its container keep the controller in their tags; the controller's state is
 * saved across a recreation.
 */
public class NavHostFragment extends Fragment {
    private static final String KEY_NAV_CONTROLLER_STATE = "android-support-nav:fragment:navControllerState";
    private NavController navController;

    /** The controller, made when the fragment is added. */
    public final NavController getNavController() {
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(this, getId());
        if (savedInstanceState != null) {
            navController.restoreState(savedInstanceState.getBundle(KEY_NAV_CONTROLLER_STATE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBundle(KEY_NAV_CONTROLLER_STATE, navController.saveState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        return view;
    }

    /** Keeps the controller in the view's tag, and in its container's, for Navigation's view walk. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navController);
        if (view.getParent() instanceof View && ((View) view.getParent()).getId() == getId()) {
            Navigation.setViewNavController((View) view.getParent(), navController);
        }
    }

    /** The controller of the nearest NavHostFragment among the fragment and its parents. */
    public static NavController findNavController(Fragment fragment) {
        for (Fragment parent = fragment; parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof NavHostFragment) {
                return ((NavHostFragment) parent).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
