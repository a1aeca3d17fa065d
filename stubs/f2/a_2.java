package f2;

/**
 * Stand-in for Material Components' R.styleable (an AAR only): y is MaterialTextAppearance, whose
 * first entry is android:letterSpacing. (Its TextAppearance array is app.support.StyleableIds.fontAttrs.)
 */
public final class a_2 {
    public static final int[] y = {android.R.attr.letterSpacing};
}
