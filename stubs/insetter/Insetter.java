package insetter;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

/**
 * Stand-in for Insetter's Insetter (the Insetter library is not served): pads a view by the window
 * insets of the types asked for each side, on top of its initial padding. The app asks for no
 * margins, no consuming, no animation and no listener, so those arguments are not acted on.
 */
public final class Insetter {
    private final SideTypes padding;

    public Insetter(SideTypes margin, SideTypes padding, Object onApplyInsetsListener, int consume,
            int animatingTypes, List<View> animateSyncViews, Object persistentTypes) {
        this.padding = padding;
    }

    void apply(View view, WindowInsets insets, ViewState initial) {
        view.setPadding(
                initial.left + side(insets, padding.left).left,
                initial.top + side(insets, padding.top).top,
                initial.right + side(insets, padding.right).right,
                initial.bottom + side(insets, padding.bottom).bottom);
    }

    private static Insets side(WindowInsets insets, int types) {
        return types == 0 ? Insets.NONE : insets.getInsets(types);
    }
}
