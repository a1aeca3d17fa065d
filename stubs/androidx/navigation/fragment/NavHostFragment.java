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
 * Stand-in for AndroidX Navigation's NavHostFragment (an AAR only): a fragment whose view is the
 * container its NavController shows the destinations in, as child fragments. The view and its
 * container keep the controller in their tags.
 */
public class NavHostFragment extends Fragment {
    private final int containerId = View.generateViewId();
    private NavController navController;

    /** The controller, made when the fragment is added. */
    public final NavController getNavController() {
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(this, containerId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(containerId);
        return view;
    }

    /** Keeps the controller in the view's tag, and in its container's, for Navigation's view walk. */
    @Override
    public void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);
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
