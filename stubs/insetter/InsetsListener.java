package insetter;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for Insetter's insets listener (the Insetter library is not served): applies on each dispatch. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    private final Insetter insetter;
    private final ViewState initial;

    public InsetsListener(Insetter insetter, ViewState initial) {
        this.insetter = insetter;
        this.initial = initial;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        insetter.apply(view, insets, initial);
        return insets;
    }
}
