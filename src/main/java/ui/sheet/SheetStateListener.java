package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j0.d_2;

public class SheetStateListener implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * The view and arguments are ignored; the state fixed at construction is passed to behavior.E
     * and the action always reports true.
     */
    @Override
    public boolean a(View view, d_2.a_2 arguments) {
        behavior.E(state);
        return true;
    }
}
