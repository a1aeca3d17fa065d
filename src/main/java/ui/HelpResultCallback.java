package ui;

import com.none.tom.exiferaser.main.ui.HelpFragment;

public final class HelpResultCallback implements androidx.activity.result.b_2 {

    /**
     * Shared instance; the constructor's id argument is never stored.
     */
    public static final HelpResultCallback INSTANCE = new HelpResultCallback(1);

    public HelpResultCallback(int id) {
    }

    @Override
    public void a(Object result) {
        Boolean granted = (Boolean) result;
        int i = HelpFragment.initMarker;
    }

}
