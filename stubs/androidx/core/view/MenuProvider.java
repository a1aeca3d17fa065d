package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Stand-in for AndroidX core's MenuProvider (an AAR only): items a screen adds to the options menu. */
public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater inflater);

    boolean onMenuItemSelected(MenuItem item);
}
