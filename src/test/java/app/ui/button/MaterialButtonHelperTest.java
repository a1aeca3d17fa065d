/*
 * Tests how MaterialButtonHelper builds a button's layered background and keeps it in step with
 * stroke, surface and shape changes. The instance initializer gives every test the same start:
 * padding 5/10/5/10, a blue tint, a 2px red stroke, elevation 4 and 8f corners. The first
 * updateInsets call builds the background as a RippleDrawable whose first layer is an
 * InsetDrawable carrying the vertical insets, and it adds those insets to the padding. Later calls
 * to updateBackground and setShapeAppearanceModel push changes into the existing shapes.
 */
package app.ui.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.button.MaterialButton;
import com.none.tom.exiferaser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    final MaterialButton button = new MaterialButton(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ThemeOverlay_ExifEraser_Surface));
    final MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel(8f));

    {
        button.setPaddingRelative(5, 10, 5, 10);
        helper.backgroundTint = ColorStateList.valueOf(Color.BLUE);
        helper.strokeWidth = 2;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.elevation = 4;
    }

    @Test
    public void theFirstInsetUpdateBuildsTheLayeredBackgroundAndShiftsThePadding() {
        // Top 4 and bottom 6 appear as the inset padding Rect(0, 4, 0, 6), and the button's
        // padding grows to 10 + 4 = 14 and 10 + 6 = 16; the start padding stays 5.
        helper.updateInsets(4, 6);
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        Rect insets = new Rect();
        ((InsetDrawable) ripple.getDrawable(0)).getPadding(insets);
        assertEquals(new Rect(0, 4, 0, 6), insets);
        MaterialShapeDrawable shape = helper.getBackgroundShape();
        assertEquals(Color.BLUE, shape.fillColor.getDefaultColor());
        assertEquals(Color.RED, shape.strokeColor.getDefaultColor());
        assertEquals(4f, shape.elevation, 0f);
        assertEquals(Color.TRANSPARENT, helper.getInnerShape().fillColor.getDefaultColor());
        // The ripple mask is the very same object as the stroke shape.
        assertSame(helper.rippleMask, helper.getStrokeShape());
        assertEquals(14, button.getPaddingTop());
        assertEquals(16, button.getPaddingBottom());
        assertEquals(5, button.getPaddingStart());

        // The padding becomes 16 = 10 + 6 and 10 = 10 + 0, counted from the original 10, not added
        // to the 14 and 16 left by the first call.
        helper.updateInsets(6, 0);
        assertEquals(16, button.getPaddingTop());
        assertEquals(10, button.getPaddingBottom());
    }

    @Test
    public void strokeUpdatesReachBothShapesAndTheInnerOneTakesTheSurfaceColourWhenAsked() {
        // This calls updateBackground both before and after the layers exist. The width and colour
        // changes reach the background shape, and with useSurfaceColor the inner shape's stroke
        // takes 0xFFFAFAFA instead of the stroke colour.
        helper.updateBackground();
        helper.updateInsets(0, 0);
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        helper.useSurfaceColor = true;
        helper.updateBackground();
        assertEquals(3f, helper.getBackgroundShape().strokeWidth, 0f);
        assertEquals(Color.GREEN, helper.getBackgroundShape().strokeColor.getDefaultColor());
        assertEquals(0xFFFAFAFA, helper.getInnerShape().strokeColor.getDefaultColor());
    }

    @Test
    public void aNewShapeReachesEveryShapeLayer() {
        ShapeAppearanceModel model = new ShapeAppearanceModel(2f);
        // A model set before the layers exist and one set after both apply. All three shapes end
        // with 12f corners, so the later model is pushed into each existing shape.
        helper.setShapeAppearanceModel(model);
        helper.updateInsets(0, 0);
        helper.setShapeAppearanceModel(new ShapeAppearanceModel(12f));
        for (MaterialShapeDrawable shape : new MaterialShapeDrawable[] {helper.getBackgroundShape(), helper.getInnerShape(), (MaterialShapeDrawable) helper.getStrokeShape()}) {
            assertEquals(12f, shape.drawableState.shapeAppearanceModel.cornerSize, 0f);
        }
    }
}
