/*
 * Shows one image's details as a single formatted text. The details list from
 * ImageModifiedDetailsViewModel is spread as the format arguments of R.string.image_details.
 * Subclasses can replace the injection and keep the same screen.
 */
package details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.di.InjectableFragment
import app.di.SnackbarKt
import app.ui.binding.DetailScreenBinding
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.details.business.ImageModifiedDetailsViewModel

/** An image's details: name, path, make, model, date taken, width and height. */
open class DetailsFragment : InjectableFragment<DetailScreenBinding>(R.layout.detail_screen) {

    /**
     * Open to overriding, so a subclass can use a different injector while this screen stays the
     * same.
     */
    override fun inject(component: Any) = (component as DetailsFragmentInjector).injectDetailsFragment(this)

    override fun createBinding(view: View) = DetailScreenBinding.bind(view)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = binding!!
        setupToolbar(binding.nestedBinding.view as Toolbar, R.string.details)
        SnackbarKt.applyWindowInsets(binding.root)
        val details = viewModel(ImageModifiedDetailsViewModel::class.java).details
        // The list's order must match the placeholders in the string. Extra items are ignored, and
        // too few throw while formatting.
        binding.subtitleText.text = requireContext().getString(R.string.image_details, *details.toTypedArray())
    }
}
