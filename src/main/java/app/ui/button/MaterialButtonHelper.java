/*
 * Keeps a button's style values and assembles them into a nested background. The outer layer is a
 * RippleDrawable. Its content is an InsetDrawable around a LayerDrawable of two shapes: an
 * untinted shape carrying only a stroke, then the tinted main shape. Its mask is a white shape.
 * The getters reach into that nesting by fixed index and return null until createBackground has
 * stored the ripple in backgroundLayer. setShapeAppearanceModel and updateBackground change those
 * existing drawables in place. updateInsets moves the padding and calls createBackground while
 * initialized is false.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.view.ViewCompat;

import support.AppSupport;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import com.google.android.material.button.MaterialButton;
import com.none.tom.exiferaser.R;

/** Builds and updates the background drawables of a {@link MaterialButton}. */
public class MaterialButtonHelper {
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public ShapeAppearanceModel shapeAppearanceModel;
  public int cornerRadius;
  public int strokeWidth;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public Drawable rippleMask;
  public boolean checkable;
  public int elevation;
  /**
   * Typed LayerDrawable but createBackground stores the RippleDrawable here, which is a
   * LayerDrawable subclass; null before then.
   */
  public LayerDrawable backgroundLayer;
  /**
   * Chooses the inner shape's stroke colour: the theme surface colour when true, transparent
   * otherwise.
   */
  public boolean useSurfaceColor = false;
  public final MaterialButton button;

  public boolean initialized = false;
  public boolean pending = false;

  public MaterialButtonHelper(
      MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * The field is updated first, so a later createBackground uses the new model even when no
   * drawables exist yet.
   */
  public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;

    // The shape drawables take the new model in place and redraw.
    if (getBackgroundShape() != null) {
      MaterialShapeDrawable backgroundShape = getBackgroundShape();
      backgroundShape.drawableState.shapeAppearanceModel = shapeAppearanceModel;
      backgroundShape.invalidateSelf();
    }
    if (getInnerShape() != null) {
      MaterialShapeDrawable innerShape = getInnerShape();
      innerShape.drawableState.shapeAppearanceModel = shapeAppearanceModel;
      innerShape.invalidateSelf();
    }
    if (getStrokeShape() != null) {
      getStrokeShape().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  public Shapeable getStrokeShape() {
    // The ripple built by createBackground has two layers, content and mask, so this returns the
    // mask shape; a third layer is taken instead when present.
    if (backgroundLayer != null && backgroundLayer.getNumberOfLayers() > 1) {
      return backgroundLayer.getNumberOfLayers() > 2
          ? (Shapeable) backgroundLayer.getDrawable(2)
          : (Shapeable) backgroundLayer.getDrawable(1);
    }
    return null;
  }

  public MaterialShapeDrawable getBackgroundShape() {
    return getShapeLayer(false);
  }

  public final MaterialShapeDrawable getShapeLayer(boolean inner) {
    if (backgroundLayer != null && backgroundLayer.getNumberOfLayers() > 0) {
      // Layer 0 of the ripple is the InsetDrawable; its wrapped LayerDrawable holds the untinted
      // shape at index 0 and the tinted shape at index 1.
      LayerDrawable layerDrawable =
          (LayerDrawable) ((InsetDrawable) backgroundLayer.getDrawable(0)).getDrawable();
      return (MaterialShapeDrawable) layerDrawable.getDrawable(inner ? 0 : 1);
    }
    return null;
  }

  public final MaterialShapeDrawable getInnerShape() {
    return getShapeLayer(true);
  }

  /** Updates the strokes of the shape drawables. */
  public final void updateBackground() {
    MaterialShapeDrawable backgroundShape = getBackgroundShape();
    MaterialShapeDrawable innerShape = getInnerShape();
    // The inner stroke is updated only when the main shape exists, since both come from the same
    // LayerDrawable.
    if (backgroundShape != null) {
      backgroundShape.setStroke(strokeWidth, strokeColor);
      if (innerShape != null) {
        innerShape.setStroke(
            strokeWidth, useSurfaceColor ? AppSupport.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }

  /** Updates the insets of the button background. */
  public final void updateInsets(int newInsetTop, int newInsetBottom) {
    // Padding is read before the insets change, so the old insets can be subtracted below.
    int paddingStart = ViewCompat.PaddingCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.PaddingCompat.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;

    insetTop = newInsetTop;
    insetBottom = newInsetBottom;

    // createBackground runs after the new insets are stored, so the InsetDrawable uses them.
    if (!initialized) {
      createBackground();
    }

    // Padding moves by each inset's change. For example, top padding 10 with insetTop going from 4
    // to 6 becomes 10 + 6 - 4 = 12, keeping the content at the same distance from the inset edge.
    ViewCompat.PaddingCompat.setPaddingRelative(
        button,
        paddingStart,
        (paddingTop + newInsetTop) - oldInsetTop,
        paddingEnd,
        (paddingBottom + newInsetBottom) - oldInsetBottom);
  }

  public final void createBackground() {
    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    shapeDrawable.initializeElevationOverlay(button.getContext());

    shapeDrawable.setTintList(backgroundTint);

    // A null mode is skipped, leaving the drawable's own tint mode in place.
    if (backgroundTintMode != null) {
      shapeDrawable.setTintMode(backgroundTintMode);
    }
    shapeDrawable.setStroke(strokeWidth, strokeColor);

    MaterialShapeDrawable unelevatedShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    unelevatedShapeDrawable.setTint(Color.TRANSPARENT);
    unelevatedShapeDrawable.setStroke(
        strokeWidth, useSurfaceColor ? AppSupport.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

    MaterialShapeDrawable maskShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    // The white mask shape is stored as rippleMask and passed to the RippleDrawable below as its
    // mask.
    rippleMask = maskShapeDrawable;
    maskShapeDrawable.setTint(Color.WHITE);
    ColorStateList colorStateList = com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    Drawable layer = new LayerDrawable(new Drawable[] {unelevatedShapeDrawable, shapeDrawable});
    Drawable drawable =
        new InsetDrawable(layer, insetLeft, insetTop, insetRight, insetBottom);
    backgroundLayer = new RippleDrawable(colorStateList, drawable, rippleMask);
    button.setInternalBackground(backgroundLayer);
    // Elevation is set only after backgroundLayer is assigned, because getBackgroundShape reads
    // the shape through it.
    MaterialShapeDrawable materialShapeDrawable = getBackgroundShape();
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setElevation(elevation);
    }
  }
}
