package details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.di.InjectableFragment
import app.ui.binding.DetailScreenBinding
import com.none.tom.exiferaser.R


class DetailsDialogFragment : InjectableFragment<DetailScreenBinding>(R.layout.detail_screen) {

    override fun inject(component: Any) = (component as DetailsDialogFragmentInjector).injectDetailsDialogFragment(this)

    override fun createBinding(view: View) = DetailScreenBinding.bind(view)

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        setupToolbar(binding!!.nestedBinding.view as Toolbar, R.string.details)
    }
}
