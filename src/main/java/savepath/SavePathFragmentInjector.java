package savepath;

import com.none.tom.exiferaser.savepath.ui.SavePathFragment;

/** Implemented by the fragment component; called when a SavePathFragment is attached. */
public interface SavePathFragmentInjector {
    void injectSavePathFragment(SavePathFragment fragment);
}
