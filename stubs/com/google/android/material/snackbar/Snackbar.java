package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.none.tom.exiferaser.R;

/** Stand-in for Material Components' Snackbar (an AAR only): a bar with a message, shown at the bottom. */
public final class Snackbar extends BaseTransientBottomBar {
    /** The theme attributes that pick the Material content layout when both are set. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }
}
