package insetter;

import android.view.View;

/** Stand-in for Insetter's ViewState (the Insetter library is not served): a view's padding before insets. */
public final class ViewState {
    final int left;
    final int top;
    final int right;
    final int bottom;

    public ViewState(View view) {
        left = view.getPaddingLeft();
        top = view.getPaddingTop();
        right = view.getPaddingRight();
        bottom = view.getPaddingBottom();
    }
}
