package lifecycleowner;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

import com.none.tom.exiferaser.R;

/**
 * Stand-in for AndroidX lifecycle-runtime's ViewTreeLifecycleOwner (an AAR only): the owner set on
 * the view or its nearest parent under the tag R.id.view_tree_lifecycle_owner, else null.
 */
public final class ViewTrees {
    public static LifecycleOwner findLifecycleOwner(View view) {
        while (true) {
            Object owner = view.getTag(R.id.view_tree_lifecycle_owner);
            if (owner instanceof LifecycleOwner) {
                return (LifecycleOwner) owner;
            }
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                return null;
            }
            view = (View) parent;
        }
    }
}
