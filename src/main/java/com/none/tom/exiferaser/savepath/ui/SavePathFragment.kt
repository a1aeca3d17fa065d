package com.none.tom.exiferaser.savepath.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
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

/** Asks for the folder to save into with the document tree picker, then goes back. */
class SavePathFragment : InjectableFragment<ListRowBinding>(R.layout.list_row) {

    private val picker = registerForActivityResult(object : b.a_2() {
        override fun a(context: Context, input: Any?) = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

        override fun c(resultCode: Int, intent: Intent?) = intent?.data.takeIf { resultCode == Activity.RESULT_OK }
    }) { folder ->
        if (folder is Uri) {
            requireContext().contentResolver.takePersistableUriPermission(
                folder, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
                viewModel(SavePathViewModel::class.java).choose(folder as Uri?)
    }

    override fun inject(component: Any) = (component as SavePathFragmentInjector).injectSavePathFragment(this)

    override fun createBinding(view: View) = ListRowBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        picker.launch(null)
    }

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        SnackbarKt.applyWindowInsets(binding!!.root)
        setupToolbar(binding!!.nestedBinding.view as Toolbar, R.string.save_path)
        viewModel(SavePathViewModel::class.java).container.sideEffectFlow
            .onEach { NavHostFragment.findNavController(this).m() }
            .launchIn(getViewLifecycleOwner().lifecycleScope)
    }
}
