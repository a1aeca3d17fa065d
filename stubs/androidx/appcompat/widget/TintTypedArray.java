package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Stand-in for AppCompat's TintTypedArray (an AAR only): a TypedArray, held in b, read through c. */
public class TintTypedArray {
    public TypedArray b;

    /** getColorStateList */
    public ColorStateList c(int index) {
        return b.getColorStateList(index);
    }
}
