/*
 * Ties a shown snackbar to a lifecycle. When that lifecycle is destroyed, the observer dismisses
 * the snackbar, clears the shared reference to it and removes itself from the lifecycle.
 */
package com.none.tom.exiferaser;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Ref;

/** Dismisses a snackbar shown by SnackbarKt.showSnackbar when its view tree's lifecycle ends. */
public final class SnackbarLifecycleObserver implements DefaultLifecycleObserver {
    private final Lifecycle lifecycle;
    private final Snackbar snackbar;
    /**
     * A holder shared with the caller. It is set to null on destroy so that it stops referring to
     * the dismissed snackbar.
     */
    private final Ref.ObjectRef<Snackbar> snackbarRef;

    public SnackbarLifecycleObserver(Lifecycle lifecycle, Snackbar snackbar, Ref.ObjectRef<Snackbar> snackbarRef) {
        this.lifecycle = lifecycle;
        this.snackbar = snackbar;
        this.snackbarRef = snackbarRef;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        snackbar.dismiss();
        snackbarRef.element = null;
        lifecycle.removeObserver(this);
    }
}
