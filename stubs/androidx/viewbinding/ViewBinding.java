package androidx.viewbinding;

import android.view.View;

/** Stand-in for AndroidX ViewBinding's ViewBinding (an AAR only): a binding's root view. */
public interface ViewBinding {
    View getRoot();
}
