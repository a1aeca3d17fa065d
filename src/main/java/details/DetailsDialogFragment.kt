package details

/** The details shown as a dialog destination: the same screen. */
class DetailsDialogFragment : DetailsFragment() {

    override fun inject(component: Any) = (component as DetailsDialogFragmentInjector).injectDetailsDialogFragment(this)
}
