/*
 * Reads a text appearance style into fields and applies it to a TextPaint, including a font that
 * may load asynchronously. The constructor reads size, colors, style, font family and shadow from
 * one attribute set, and letter spacing from a second. updateDrawState and applyFontAsync set the
 * paint's typeface, color and shadow. When no font is ready at once, they apply a fallback first
 * and then request the font through fetchFont; its callbacks later set typeface and fontResolved.
 * Once fontResolved is true, the cached typeface is reused instead of loading again.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public class TextAppearance {
  
  public final String fontFamily;
  public final int style;
  public final int fontFamilyIndex;
  /**
   * Font resource id, or 0 when the attribute holds no resource; 0 makes hasFontResource false and
   * lets fetchFont skip loading.
   */
  public final int fontId;
  public final boolean hasLetterSpacing;
  public final float letterSpacing;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public float textSize;
  public ColorStateList textColor;
  public Typeface typeface;
  /**
   * Once true, loadTypeface returns the cached typeface and fetchFont reports it at once.
   */
  public boolean fontResolved;

  public TextAppearance(Context context, int textAppearanceId) {
    this.fontResolved = false;
    TypedArray appearance = context.obtainStyledAttributes(textAppearanceId, app.support.StyleableIds.fontAttrs);
    textSize = appearance.getDimension(0, 0.0F);
    textColor = ThemeResources.getColorStateList(context, appearance, 3);
    ThemeResources.getColorStateList(context, appearance, 4);
    ThemeResources.getColorStateList(context, appearance, 5);
    style = appearance.getInt(2, 0);
    // Defaults to 1, which resolveFallbackTypeface maps to sans-serif.
    fontFamilyIndex = appearance.getInt(1, 1);
    // Index 12 is preferred when present, otherwise 10, for both the resource id and the family
    // name.
    int fontIndex = appearance.hasValue(12) ? 12 : 10;
    fontId = appearance.getResourceId(fontIndex, 0);
    fontFamily = appearance.getString(fontIndex);
    appearance.getBoolean(14, false);
    shadowColor = ThemeResources.getColorStateList(context, appearance, 6);
    shadowDx = appearance.getFloat(7, 0.0F);
    shadowDy = appearance.getFloat(8, 0.0F);
    shadowRadius = appearance.getFloat(9, 0.0F);
    // recycle releases the array, so every read from it must come before this call.
    appearance.recycle();
    TypedArray androidAppearance = context.obtainStyledAttributes(textAppearanceId, f2.a_2.y);
    // Records whether the style sets letter spacing at all, so applyTypefaceToPaint leaves the
    // paint's own spacing alone otherwise.
    hasLetterSpacing = androidAppearance.hasValue(0);
    letterSpacing = androidAppearance.getFloat(0, 0.0F);
    androidAppearance.recycle();
  }

  public void updateDrawState(Context context, TextPaint textPaint, i.c_2 fontCallback) {
    applyFontAsync(context, textPaint, fontCallback);
    // Without a color list the paint gets the fixed value -16777216. With one, it gets the color
    // matching the paint's drawableState, or the list's default when no state matches.
    textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : -16777216);
    float radius = this.shadowRadius;
    float dx = this.shadowDx;
    float dy = this.shadowDy;
    // A missing shadow color leaves 0, and setShadowLayer still runs with the stored radius and
    // offsets.
    int shadowColor = 0;
    if (this.shadowColor != null) {
      shadowColor = this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor());
    }
    textPaint.setShadowLayer(radius, dx, dy, shadowColor);
  }

  public void applyFontAsync(Context context, TextPaint textPaint, i.c_2 fontCallback) {
    // A font that is available synchronously is applied directly. Otherwise the fallback is
    // applied first, and TextPaintCallback reapplies the real font to this paint when it arrives.
    if (hasFontResource(context)) {
      applyTypefaceToPaint(textPaint, loadTypeface(context));
    } else {
      resolveFallbackTypeface();
      applyTypefaceToPaint(textPaint, this.typeface);
      fetchFont(context, new TextPaintCallback(this, textPaint, fontCallback));
    }
  }

  public final void resolveFallbackTypeface() {
    Typeface typeface = this.typeface;
    Typeface font = Typeface.DEFAULT;
    // The family name is tried only when no typeface is set yet; for example, the family serif
    // with style 1 gives a bold serif face.
    if (typeface == null && this.fontFamily != null) {
      this.typeface = Typeface.create(this.fontFamily, this.style);
    }
    if (this.typeface == null) {
      // Index 1 maps to SANS_SERIF, 2 to SERIF and 3 to MONOSPACE; any other value keeps
      // Typeface.DEFAULT.
      switch (this.fontFamilyIndex) {
        case 1:
          font = Typeface.SANS_SERIF;
          break;
        case 2:
          font = Typeface.SERIF;
          break;
        case 3:
          font = Typeface.MONOSPACE;
          break;
      }
      this.typeface = Typeface.create(font, this.style);
    }
  }

  public void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
    textPaint.setTypeface(typeface);
    // Style bits the typeface lacks are faked. With style 3 on a bold-only face, 3 & ~1 = 2, so
    // only the -0.25 skew is applied and fake bold stays off.
    int newStyle = this.style & (~typeface.getStyle());
    textPaint.setFakeBoldText((newStyle & 1) != 0);
    textPaint.setTextSkewX((newStyle & 2) != 0 ? -0.25F : 0.0F);
    textPaint.setTextSize(this.textSize);
    if (this.hasLetterSpacing) {
      textPaint.setLetterSpacing(this.letterSpacing);
    }
  }

  /**
   * Loads the font resource synchronously at most once and applies the style to it. It falls back
   * when loading fails or yields null.
   */
  public Typeface loadTypeface(Context context) {
    if (this.fontResolved) {
      return this.typeface;
    } else {
      if (!context.isRestricted()) {
        // UnsupportedOperationException and NotFoundException are ignored silently and other
        // errors are logged; in every case the fallback below supplies a typeface.
        try {
          this.typeface = z.e_2.a(context, this.fontId);
          if (this.typeface != null) {
            this.typeface = Typeface.create(this.typeface, this.style);
          }
        } catch (UnsupportedOperationException | Resources.NotFoundException e2) {
        } catch (Exception e3) {
          Log.d("TextAppearance", new StringBuilder("Error loading font ").append(this.fontFamily).toString(), e3);
        }
      }

      resolveFallbackTypeface();
      // Set even after a failure, so a missing font is not retried on later calls.
      this.fontResolved = true;
      return this.typeface;
    }
  }

  public void fetchFont(Context context, i.c_2 fontCallback) {
    if (hasFontResource(context)) {
      loadTypeface(context);
    } else {
      resolveFallbackTypeface();
    }

    // With no font resource there is nothing to fetch, so the current typeface counts as final.
    if (this.fontId == 0) {
      this.fontResolved = true;
    }

    if (this.fontResolved) {
      // Reported with flag true here, while a typeface delivered later through
      // TextAppearanceCallback.e is reported with false.
      fontCallback.c(this.typeface, true);
    } else {
      try {
        z.e_2.c_2 requestCallback = new TextAppearanceCallback(this, fontCallback);
        ThreadLocal<TypedValue> tempValue = z.e_2.a;
        if (context.isRestricted()) {
          // a restricted context cannot load the font, so report the failure through the callback
          requestCallback.a(-4, null);
        } else {
          // Starts the asynchronous load; TextAppearanceCallback later stores the result, sets
          // fontResolved and forwards to fontCallback.
          z.e_2.b(context, this.fontId, new TypedValue(), 0, requestCallback, null, false, false);
        }
      } catch (Resources.NotFoundException e) {
        // Marked resolved on failure too, so the next call does not try again; codes 1 and -3 tell
        // a missing resource apart from other errors.
        this.fontResolved = true;
        fontCallback.b(1);
      } catch (Exception e2) {
        Log.d("TextAppearance", new StringBuilder("Error loading font ").append(this.fontFamily).toString(), e2);
        this.fontResolved = true;
        fontCallback.b(-3);
      }
    }
  }

  /**
   * True when z.e_2.b returns a typeface for fontId without a callback; false for fontId 0 or a
   * restricted context.
   */
  public final boolean hasFontResource(Context context) {
    Typeface font = null;
    if (this.fontId != 0) {
      ThreadLocal<TypedValue> tempValue = z.e_2.a;
      if (!context.isRestricted()) {
        font = z.e_2.b(context, this.fontId, new TypedValue(), 0, null, null, false, true);
      }
    }

    return font != null;
  }
}
