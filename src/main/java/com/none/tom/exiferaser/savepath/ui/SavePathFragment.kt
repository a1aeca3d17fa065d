/*
 * Opens the document tree picker on first creation and hands the chosen folder to
 * SavePathViewModel. It leaves the screen once the view model posts its side effect. Before the
 * folder is passed on, keepFolder takes lasting read and write access to it.
 */
package com.none.tom.exiferaser.savepath.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.di.InjectableFragment
import app.di.SnackbarKt
import app.ui.binding.ListRowBinding
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.savepath.business.SavePathViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import savepath.SavePathFragmentInjector
import ui.ImagePickerContract

/** Asks for the folder to save into with the document tree picker, then goes back. */
class SavePathFragment : InjectableFragment<ListRowBinding>(R.layout.list_row) {

    private val picker = registerForActivityResult(ImagePickerContract(Intent.ACTION_OPEN_DOCUMENT_TREE, false)) {
        // A cancelled picker gives null, which choose still handles, so the screen closes either
        // way.
        viewModel(SavePathViewModel::class.java).choose(keepFolder(it))
    }

    override fun inject(component: Any) = (component as SavePathFragmentInjector).injectSavePathFragment(this)

    override fun createBinding(view: View) = ListRowBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker is not launched again on a recreation. There, the pending result comes back
        // to the registered callback.
        if (savedInstanceState == null) picker.launch(null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        SnackbarKt.applyWindowInsets(binding!!.root)
        setupToolbar(binding!!.nestedBinding.view as Toolbar, R.string.save_path)
        // Any side effect, which is posted once the folder has been handled, pops this screen.
        viewModel(SavePathViewModel::class.java).container.sideEffectFlow
            .onEach { NavHostFragment.findNavController(this).popBackStack() }
            .launchIn(getViewLifecycleOwner().lifecycleScope)
    }
}

/** The folder a document tree picker chose, whose access is kept across restarts; null when none was chosen. */
internal fun Fragment.keepFolder(result: Any?) = (result as List<Uri>?)?.get(0)?.also {
    // Without a persisted grant, access to the tree would end when the app's process does.
    requireContext().contentResolver.takePersistableUriPermission(
        it, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    )
}
