package settings;

import com.none.tom.exiferaser.settings.ui.SettingsFragment;

/** Implemented by the fragment component; called when a SettingsFragment is attached. */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
