/*
 * Tests FabIconToggle, which at each animation end swaps a floating action button between two
 * icons; the button's tag holds the id of the icon shown. The start state has both image and tag
 * set to icon.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FabIconToggleTest {

    @Test
    public void eachEndOfTheAnimationSwapsTheIcon() {
        FloatingActionButton fab = new FloatingActionButton(RuntimeEnvironment.getApplication());
        int icon = android.R.drawable.ic_media_play;
        int altIcon = android.R.drawable.ic_media_pause;
        fab.setImageResource(icon);
        fab.setTag(icon);
        FabIconToggle toggle = new FabIconToggle(fab, icon, altIcon);

        // The first end shows altIcon: tag and drawable resource both change.
        toggle.onAnimationEnd(fab.getDrawable());
        assertEquals(altIcon, fab.getTag());
        assertEquals(altIcon, shadowOf(fab.getDrawable()).getCreatedFromResId());

        // The second end swaps back to icon.
        toggle.onAnimationEnd(fab.getDrawable());
        assertEquals(icon, fab.getTag());
        assertEquals(icon, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }
}
