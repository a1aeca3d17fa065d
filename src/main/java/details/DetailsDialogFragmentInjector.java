package details;

/** Implemented by the fragment component; called when a DetailsDialogFragment is attached. */
public interface DetailsDialogFragmentInjector {
    void injectDetailsDialogFragment(DetailsDialogFragment fragment);
}
