/*
 * Receives the outcome of an asynchronous font load for a TextAppearance and forwards it. A
 * failure in d only marks the font resolved. A success in e stores the typeface restyled with the
 * appearance's style, marks it resolved and passes it on with flag false.
 */
package text.appearance;

import android.graphics.Typeface;

public class TextAppearanceCallback extends z.e_2.c_2 {
  public final i.c_2 callback;
  public final TextAppearance textAppearance;

  @Override
  public void d(int i) {
    this.textAppearance.fontResolved = true;
    this.callback.b(i);
  }

  @Override
  public void e(Typeface typeface) {
    this.textAppearance.typeface = Typeface.create(typeface, this.textAppearance.style);
    this.textAppearance.fontResolved = true;
    this.callback.c(this.textAppearance.typeface, false);
  }

  public TextAppearanceCallback(TextAppearance textAppearance, i.c_2 callback) {
    this.textAppearance = textAppearance;
    this.callback = callback;
  }
}
