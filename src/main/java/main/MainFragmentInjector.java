package main;

import com.none.tom.exiferaser.main.ui.MainFragment;

/** Implemented by the fragment component; called when a MainFragment is attached. */
public interface MainFragmentInjector {
    void injectMainFragment(MainFragment fragment);
}
