/*
 * Holds view and clipboard helpers. applyWindowInsets handles insets for a view. showSnackbar
 * picks a parent, sets an anchor and ties display to the view tree's lifecycle. collectImageUris
 * and hasImageMimeType filter clip data for image URIs and check MIME types. The snackbar helper
 * works directly on fields of the Material snackbar classes, such as the duration, the anchor, and
 * the manager's lock and records.
 */
package app.di;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.none.tom.exiferaser.SnackbarLifecycleObserver;
import com.none.tom.exiferaser.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.collections.ArraysKt;
import insetter.AttachListener;
import insetter.InsetsListener;
import insetter.Insetter;
import insetter.SideTypes;
import insetter.ViewState;
import kotlin.jvm.internal.Intrinsics;
import lifecycleowner.ViewTrees;
import kotlin.jvm.internal.Ref.ObjectRef;
import viewsupport.ViewSupport;

public final class SnackbarKt {
    /**
     * Repeat calls on one view share the ViewState recorded on the first call, stored as a view
     * tag, instead of recording a new one.
     */
    public static final void applyWindowInsets(View $this$applyWindowInsets) {
        final SideTypes initialState = new SideTypes();
        final SideTypes initialPadding = new SideTypes();
        // All four padding sides get the same type bits, while the first SideTypes is left with no
        // bits set.
        initialPadding.left |= 3;
        initialPadding.top |= 3;
        initialPadding.right |= 3;
        initialPadding.bottom = 3 | initialPadding.bottom;
        final Insetter windowInsetter = new Insetter(initialState, initialPadding, null, 0, 0, new ArrayList(), null);
        
        // Reuse the initial view state stored on the view, or record it now
        final Object tag = $this$applyWindowInsets.getTag(R.id.insetter_initial_state);
        ViewState insetterDetails = (ViewState)((tag instanceof ViewState) ? tag : null);

        if (insetterDetails == null) {
            insetterDetails = new ViewState($this$applyWindowInsets);
            $this$applyWindowInsets.setTag(R.id.insetter_initial_state, (Object)insetterDetails);
        }

        final InsetsListener listener = new InsetsListener(windowInsetter, insetterDetails);
        ViewSupport.ListenerImpl.setOnApplyWindowInsetsListener($this$applyWindowInsets, listener);
        
        $this$applyWindowInsets.addOnAttachStateChangeListener(new AttachListener());
        // An already attached view asks for a new insets pass right away, so the listener set
        // above takes effect without waiting for an attach event.
        if (ViewSupport.AttachImpl.isAttachedToWindow($this$applyWindowInsets)) {
            ViewSupport.InsetsImpl.requestApplyInsets($this$applyWindowInsets);
        }
    }
    
    /**
     * Shows a snackbar whose text is a string resource. Passing 0 as mask keeps the given anchor
     * and length. For example, mask 5 sets both bits, giving no anchor and a length of -1.
     */
    public static void showSnackbar(View $this$showSnackbar, View anchorView, int message, int length, int mask) {
        // Default-argument mask: bit 0 drops the anchor, bit 2 selects the default length
        if ((mask & 0x1) != 0x0) {
            anchorView = null;
        }
        if ((mask & 0x4) != 0x0) {
            length = -1;
        }

        final ObjectRef<Snackbar> snackbarRef = new ObjectRef<>();
        final CharSequence text = $this$showSnackbar.getResources().getText(message);

        // The walk starts at the view itself. A CoordinatorLayout ends the search at once, as does
        // a FrameLayout with the id checked below. Any other FrameLayout is kept as a fallback and
        // replaced by each later one, so the outermost plain FrameLayout wins. For example, with
        // FrameLayout A inside FrameLayout B and no coordinator or id match, B is used.
        View current = $this$showSnackbar;
        android.view.ViewGroup viewGroup = null;

        while (true) {
            if (current instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup)current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == 16908290) {
                    viewGroup = (ViewGroup)current;
                    break;
                }

                // Second best candidate, we want to remember this one if we don't find one better
                viewGroup = (ViewGroup)current;
            }
            // A parent that is not a View, such as the view root, ends the walk.
            final ViewParent parent = current.getParent();
            if (parent instanceof View) {
                current = (View)parent;
            } else {
                current = null;
            }

            if (current == null) {
                break;
            }
        }

        // This is reached when neither a CoordinatorLayout nor a FrameLayout was found on the
        // path.
        if (viewGroup == null) {
            throw new IllegalArgumentException(
                "No suitable parent found from the given view. " +
                        "Please provide a valid view."
            );
        }

        final Context context = viewGroup.getContext();
        final LayoutInflater from = LayoutInflater.from(context);

        // Now we need to check that the parent has the required attrs
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);

        // Both content style attributes must resolve for the Material layout; if either is missing
        // (-1), the design layout is inflated instead. The TypedArray is recycled right after
        // reading.
        final int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        final int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        final boolean b = resourceId != -1 && resourceId2 != -1;
        obtainStyledAttributes.recycle();

        // Inflated without attaching to the parent; the Snackbar constructor takes both the parent
        // and the content view.
        final SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)from.inflate(
                b ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
            (ViewGroup)viewGroup,
            false
        );

        final Snackbar snackbar = new Snackbar(context, (ViewGroup)viewGroup, (View)snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);

        snackbar.duration = length;

        // Any anchor already on the snackbar is unanchored before the new one is set.
        final BaseTransientBottomBar.Anchor previousAnchor = snackbar.anchor;

        if (previousAnchor != null) {
            previousAnchor.unanchor();
        }

        BaseTransientBottomBar.Anchor anchor;
        if (anchorView == null) {
            anchor = null;
        }
        else {
            anchor = new BaseTransientBottomBar.Anchor(snackbar, anchorView);
            // The global-layout listener is registered only when the anchor view is attached now;
            // the attach-state listener is added either way.
            if (ViewSupport.AttachImpl.isAttachedToWindow(anchorView)) {
                anchorView.getViewTreeObserver().addOnGlobalLayoutListener(anchor);
            }
            anchorView.addOnAttachStateChangeListener(anchor);
        }

        snackbar.anchor = anchor;

        snackbarRef.element = snackbar;

        // Without a lifecycle owner in the view tree, the snackbar is never handed to the manager
        // and the reference is cleared, so nothing is shown.
        final LifecycleOwner viewTreeLifecycleOwner = ViewTrees.findLifecycleOwner($this$showSnackbar);
        Lifecycle lifecycle;

        if (viewTreeLifecycleOwner == null) {
            lifecycle = null;
        }
        else {
            lifecycle = viewTreeLifecycleOwner.getLifecycle();
        }
        if (lifecycle != null) {
            // The observer receives the same ObjectRef this method filled, so both refer to this
            // snackbar.
            lifecycle.addObserver(new SnackbarLifecycleObserver(lifecycle, snackbar, snackbarRef));
            final SnackbarManager manager = SnackbarManager.getInstance();
            final int duration = snackbar.getDuration();
            final SnackbarManager.Callback callback = snackbar.managerCallback;
            // All queue changes are made while holding the manager's lock.
            synchronized (manager.lock) {
                // If this snackbar is already current, only its duration and timeout change.
                if (manager.isCurrentSnackbarLocked(callback)) {
                    // Already showing: update the duration and restart the timeout
                    final SnackbarManager.SnackbarRecord currentRecord = manager.currentSnackbar;
                    currentRecord.duration = duration;
                    manager.handler.removeCallbacksAndMessages(currentRecord);
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);
                } else {
                    // Otherwise it becomes the next record, reusing the existing record if it is
                    // already next. If nothing is current, or cancelling the current record does
                    // not succeed, the current slot is cleared and the next record is shown at
                    // once.
                    if (manager.isNextSnackbarLocked(callback)) {
                        manager.nextSnackbar.duration = duration;
                    } else {
                        manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
                    }
                    final SnackbarManager.SnackbarRecord currentRecord = manager.currentSnackbar;
                    if (currentRecord == null || !manager.cancelSnackbarLocked(currentRecord, 4)) {
                        manager.currentSnackbar = null;
                        manager.showNextSnackbarLocked();
                    }
                }
            }
        }
        else {
            snackbarRef.element = null;
        }
    }

    /**
     * Adds each item's URI to dst if it is non-null and not Uri.EMPTY; items without a URI are
     * skipped. The LinkedHashSet keeps clip order and drops repeats, so two items with the same
     * URI add one entry.
     */
    public static final void collectImageUris(ClipData $this$collectImageUris, LinkedHashSet<Uri> dst) {

        final int itemCount = $this$collectImageUris.getItemCount();

        // The do-while runs at least once, so a clip with zero items must return here before
        // getItemAt(0) is called.
        if (itemCount <= 0) {
            return;
        }

        int index = 0;

        do {
            final int n = index + 1;
            final ClipData.Item item = $this$collectImageUris.getItemAt(index);
            Uri uri;

            if (item == null) {
                uri = null;
            }
            else {
                uri = item.getUri();
            }
            if (isValidUri(uri)) {
                dst.add(uri);
            }
            index = n;
        } while (index < itemCount);
    }

    /**
     * Returns true only if every MIME type is the wildcard image type or one listed in
     * MimeTypes.SUPPORTED; the first other type returns false. A description with no types counts
     * as a match.
     */
    public static final boolean hasImageMimeType(ClipDescription $this$hasImageMimeType) {
        final int mimeTypeCount = $this$hasImageMimeType.getMimeTypeCount();

        if (mimeTypeCount <= 0) {
            return true;
        }

        int index = 0;
        do {
            final int n = index + 1;
            final String mimeType = $this$hasImageMimeType.getMimeType(index);

            if (!(Intrinsics.areEqual((Object)mimeType, (Object)"image/*") || ArraysKt.contains(MimeTypes.SUPPORTED, mimeType))) {
                return false;
            }

            index = n;
        } while (index < mimeTypeCount);

        return true;
    }


    /**
     * XOR with true acts as negation. A null URI also returns true here, since null is not equal
     * to Uri.EMPTY.
     */
    public static final boolean isNonEmptyUri(Uri $this$isNonEmptyUri) {
        return Intrinsics.areEqual((Object)$this$isNonEmptyUri, (Object)Uri.EMPTY) ^ true;
    }

    /**
     * The null check has to come first, because isNonEmptyUri alone accepts null.
     */
    public static final boolean isValidUri(Uri $this$isValidUri) {
        return $this$isValidUri != null && isNonEmptyUri($this$isValidUri);
    }
    
}
