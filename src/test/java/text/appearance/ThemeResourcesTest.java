/*
 * Tests ThemeResources helpers: resolving a TypedArray dimension that points to a theme attribute
 * through the context's theme, and the font scale checks for large and extra-large sizes.
 */
package text.appearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.none.tom.exiferaser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aThemeAttributeDimensionIsResolvedAgainstTheContextsTheme() {
        // A bare theme leaves the style's ?android:attr/listPreferredItemHeight unresolved.
        TypedArray array = context.getResources().newTheme()
                .obtainStyledAttributes(R.style.ExifEraser_ThemeTextSize, new int[] {android.R.attr.textSize});
        // The expected size resolves listPreferredItemHeight against the context's theme and
        // converts it with the display metrics. Index 0 is textSize, the only requested attribute;
        // -1 is the value passed for a miss.
        TypedValue expected = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, expected, true);
        assertEquals(TypedValue.complexToDimensionPixelSize(expected.data, context.getResources().getDisplayMetrics()),
                ThemeResources.getDimensionPixelSize(context, array, 0, -1));
    }

    @Test
    public void fontScaleThresholdsAreInclusive() {
        // 1.3 counts as large but not extra large; 2 counts as extra large.
        RuntimeEnvironment.setFontScale(1.3f);
        assertTrue(ThemeResources.isLargeFontScale(context));
        assertFalse(ThemeResources.isExtraLargeFontScale(context));
        RuntimeEnvironment.setFontScale(2f);
        assertTrue(ThemeResources.isExtraLargeFontScale(context));
    }
}
