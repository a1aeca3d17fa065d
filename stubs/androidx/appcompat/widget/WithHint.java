// Stand-in for AppCompat's WithHint (an AAR only): a view that supplies the hint of the text fields in it.
package androidx.appcompat.widget;

public interface WithHint {
    CharSequence getHint();
}
