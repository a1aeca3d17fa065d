package details;

/** Implemented by the fragment component; called when a DetailsFragment is attached. */
public interface DetailsFragmentInjector {
    void injectDetailsFragment(DetailsFragment fragment);
}
