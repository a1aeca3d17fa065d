package androidx.navigation;

import android.view.View;

import com.none.tom.exiferaser.R;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for AndroidX Navigation's Navigation (an AAR only): a NavController kept in a view's tag,
 * and the steps of the walk that finds it: a view to its parent view, a view to its controller.
 */
public final class Navigation {
    public static void setViewNavController(View view, NavController controller) {
        view.setTag(R.id.nav_controller_view_tag, controller);
    }

    public static final class ViewTransform implements Function1<View, View> {
        public static final ViewTransform INSTANCE = new ViewTransform();

        @Override
        public View invoke(View view) {
            return view.getParent() instanceof View ? (View) view.getParent() : null;
        }
    }

    public static final class IdTransform implements Function1<View, NavController> {
        public static final IdTransform INSTANCE = new IdTransform();

        @Override
        public NavController invoke(View view) {
            return (NavController) view.getTag(R.id.nav_controller_view_tag);
        }
    }
}
