package selection;

import com.none.tom.exiferaser.selection.ui.SelectionFragment;

/** Implemented by the fragment component; called when a SelectionFragment is attached. */
public interface SelectionFragmentInjector {
    void injectSelectionFragment(SelectionFragment fragment);
}
