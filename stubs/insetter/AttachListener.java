package insetter;

import android.view.View;

/** Stand-in for Insetter's attach listener (the Insetter library is not served): asks for insets once attached. */
public final class AttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
