package app.di;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

/** An activity hosting a graph of two screens: START, with an action TO_SECOND, and SECOND. */
public class NavTestActivity extends AppCompatActivity {
    static final int ROOT = 1;
    static final int START = 2;
    static final int SECOND = 3;
    static final int TO_SECOND = 4;
    private final NavHostFragment host = new NavHostFragment();

    /** A screen that is a toolbar, set up as the app's screens do. */
    public static class Screen extends BaseBindingFragment<ViewBinding> {
        public Screen() {
            super(0);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new Toolbar(inflater.getContext());
        }

        @Override
        public ViewBinding createBinding(View view) {
            return () -> view;
        }

        @Override
        public void j0(View view, Bundle bundle) {
            super.j0(view, bundle);
            setupToolbar((Toolbar) view, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        getSupportFragmentManager().add(root.getId(), host);
        NavGraph graph = new NavGraph(ROOT);
        graph.p = START;
        NavDestination start = new NavDestination(START, Screen.class.getName());
        start.putAction(TO_SECOND, SECOND);
        graph.addDestination(start);
        graph.addDestination(new NavDestination(SECOND, Screen.class.getName()));
        host.getNavController().setGraph(graph);
    }

    NavController controller() {
        return host.getNavController();
    }

    Screen screen() {
        return (Screen) host.B().getFragments().get(0);
    }
}
