/*
 * Reads colors, drawables and dimension sizes from styled attribute arrays, and checks the font
 * scale. The dimension reader follows a theme attribute reference rather than a resource id. The
 * two font-scale checks compare the configuration's fontScale against fixed thresholds.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

/**
 * Attribute readers that first resolve the attribute's resource id through AppCompatResources. They fall back
 * to the array's own value when there is no id or that lookup returns null.
 */
public class ThemeResources {
  
  public static ColorStateList getTintColorStateList(Context context, TintTypedArray typedArray, int index) {
    if (typedArray.b.hasValue(index)) {
      int res = typedArray.b.getResourceId(index, 0);
      // An id of 0 means the attribute holds an inline value such as a literal color, so the
      // AppCompat lookup is skipped.
      if (res != 0) {
        ColorStateList color = AppCompatResources.getColorStateList(context, res);
        if (color != null) {
          return color;
        }
      }
    }

    return typedArray.c(index);
  }

  public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
    if (typedArray.hasValue(index)) {
      int res = typedArray.getResourceId(index, 0);
      // An inline color value has no resource id, so it goes straight to
      // typedArray.getColorStateList.
      if (res != 0) {
        ColorStateList color = AppCompatResources.getColorStateList(context, res);
        if (color != null) {
          return color;
        }
      }
    }

    return typedArray.getColorStateList(index);
  }

  public static int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defValue) {
    TypedValue value = new TypedValue();
    if (typedArray.getValue(index, value)) {
      // A reference to a theme attribute is resolved against the context's theme; if that
      // attribute holds 16dp, its pixel size is returned, and defValue is returned when the theme
      // lacks it.
      if (value.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {value.data});
        int size = a.getDimensionPixelSize(0, defValue);
        // The temporary array is recycled right after its single read.
        a.recycle();
        return size;
      }
    }

    return typedArray.getDimensionPixelSize(index, defValue);
  }

  public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
    if (typedArray.hasValue(index)) {
      int res = typedArray.getResourceId(index, 0);
      // For an inline value with no resource id, the array's own getDrawable supplies the result.
      if (res != 0) {
        Drawable drawable = AppCompatResources.getDrawable(context, res);
        if (drawable != null) {
          return drawable;
        }
      }
    }

    return typedArray.getDrawable(index);
  }

  public static boolean isLargeFontScale(Context context) {
    // A fontScale of 1.3 or more counts as large: 1.3 gives true and 1.15 gives false.
    return context.getResources().getConfiguration().fontScale >= 1.3F;
  }

  public static boolean isExtraLargeFontScale(Context context) {
    // 2.0 or more counts as extra large, so every extra-large scale is also large.
    return context.getResources().getConfiguration().fontScale >= 2.0F;
  }
  
}
