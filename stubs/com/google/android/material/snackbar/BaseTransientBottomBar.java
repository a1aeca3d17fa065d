package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Stand-in for Material Components' BaseTransientBottomBar (an AAR only): a bar view at the bottom
 * of its parent, added when the {@link SnackbarManager} shows it and removed when it is dismissed.
 * It does not animate.
 */
public abstract class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_MANUAL = 3;

    /** Keeps the bar above a view of the screen while that view is attached and laid out. */
    public static final class Anchor implements ViewTreeObserver.OnGlobalLayoutListener,
            View.OnAttachStateChangeListener {
        private final BaseTransientBottomBar bar;
        private final View anchorView;

        public Anchor(BaseTransientBottomBar bar, View anchorView) {
            this.bar = bar;
            this.anchorView = anchorView;
        }

        /** Lifts the bar's bottom margin to the anchor's top edge within the parent. */
        @Override
        public void onGlobalLayout() {
            int[] anchorAt = new int[2];
            int[] parentAt = new int[2];
            anchorView.getLocationInWindow(anchorAt);
            bar.parent.getLocationInWindow(parentAt);
            int margin = Math.max(0, parentAt[1] + bar.parent.getHeight() - anchorAt[1]);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bar.view.getLayoutParams();
            if (params != null && params.bottomMargin != margin) {
                params.bottomMargin = margin;
                bar.view.requestLayout();
            }
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public void unanchor() {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            anchorView.removeOnAttachStateChangeListener(this);
        }
    }

    /** The bar's own layout, holding the content view. */
    public final FrameLayout view;
    public int duration;
    public Anchor anchor;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            showView();
        }

        @Override
        public void dismiss(int event) {
            hideView();
        }
    };
    private final ViewGroup parent;

    /** The content view callback animates the content in Material; here nothing animates. */
    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content,
            SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }

    public void dismiss() {
        SnackbarManager.getInstance().dismiss(managerCallback, DISMISS_EVENT_MANUAL);
    }

    private void showView() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        SnackbarManager.getInstance().onShown(managerCallback);
    }

    private void hideView() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        SnackbarManager.getInstance().onDismissed(managerCallback);
    }
}
