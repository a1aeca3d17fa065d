/*
 * Wraps another callback so a loaded typeface is first applied to one TextPaint, with the
 * appearance's style, size and spacing, and is then forwarded unchanged. Failure codes pass
 * straight through.
 */
package text.appearance;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TextPaintCallback extends i.c_2 {
  public final i.c_2 callback;
  public final TextAppearance textAppearance;
  public final TextPaint paint;

  public TextPaintCallback(TextAppearance textAppearance, TextPaint textPaint, i.c_2 callback) {
    super(2);
    this.textAppearance = textAppearance;
    this.paint = textPaint;
    this.callback = callback;
  }

  @Override
  public void c(Typeface typeface, boolean z) {
    this.textAppearance.applyTypefaceToPaint(this.paint, typeface);
    this.callback.c(typeface, z);
  }

  @Override
  public void b(int i) {
    this.callback.b(i);
  }
}
