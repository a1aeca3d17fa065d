// Stand-in for fragment-ktx's FragmentResultListener adapter (an AAR only): passes each result to
// the Kotlin block.
package androidx.fragment.app;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentResultListenerAdapter implements FragmentResultListener {
    private final Function2<? super String, ? super Bundle, Unit> block;

    public FragmentResultListenerAdapter(Function2<? super String, ? super Bundle, Unit> block) {
        this.block = block;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        block.invoke(requestKey, result);
    }
}
