/*
 * Runs the processing screen. A list of processed names and a progress bar follow the selection
 * view model's state, and one-off effects become snackbars, navigation or a share chooser. Both
 * flows are collected in the view lifecycle scope, so they stop with the view. process is called
 * only after both collectors are launched.
 */
package com.none.tom.exiferaser.selection.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.InjectableFragment
import app.di.SnackbarKt
import app.ui.binding.ProgressScreenBinding
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.selection.business.SelectionEffect
import com.none.tom.exiferaser.selection.business.SelectionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import selection.SelectionFragmentInjector
import ui.FabIconToggle
import ui.TextRowAdapter

/** The processing screen: the images done so far, the progress, and a FAB that turns to done. */
class SelectionFragment : InjectableFragment<ProgressScreenBinding>(R.layout.progress_screen) {

    /**
     * A component of any other type makes this cast throw a ClassCastException.
     */
    override fun inject(component: Any) = (component as SelectionFragmentInjector).injectSelectionFragment(this)

    override fun createBinding(view: View) = ProgressScreenBinding.bind(view)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = binding!!
        SnackbarKt.applyWindowInsets(binding.root)
        setupToolbar(binding.toolbar as Toolbar, R.string.selection)
        val viewModel = viewModel(SelectionViewModel::class.java)
        val names = TextRowAdapter()
        binding.recyclerView.setAdapter(names)
        // The tag records the icon resource now shown, because the image view cannot report which
        // resource it holds. The state collector compares this tag before running the toggle.
        binding.fab.setImageResource(android.R.drawable.ic_popup_sync)
        binding.fab.tag = android.R.drawable.ic_popup_sync
        val fabIcon = FabIconToggle(binding.fab, android.R.drawable.ic_popup_sync, android.R.drawable.ic_menu_view)
        val scope = getViewLifecycleOwner().lifecycleScope
        viewModel.container.stateFlow.onEach { state ->
            binding.progressIndicator.max = state.total
            binding.progressIndicator.progress = state.summaries.size
            names.lines = state.summaries.map { it.name }
            // Runs the toggle when every image is done. total must be positive, so an empty
            // selection (0 of 0) never counts as done. The tag must also still equal
            // fabIcon.iconRes.
            if (state.total > 0 && state.summaries.size == state.total && binding.fab.tag == fabIcon.iconRes) {
                fabIcon.onAnimationEnd(binding.fab.drawable)
            }
        }.launchIn(scope)
        viewModel.container.sideEffectFlow.onEach { effect ->
            when (effect) {
                SelectionEffect.NothingToProcess -> SnackbarKt.showSnackbar(view, null, R.string.nothing_to_process, 0, 0x5)
                SelectionEffect.NoSavePath -> SnackbarKt.showSnackbar(view, null, R.string.no_save_path, 0, 0x5)
                SelectionEffect.ChooseSavePath -> navigateTo(ActionOnlyNavDirections(R.id.action_selection_to_save_path))
                is SelectionEffect.Share -> requireActivity().startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND_MULTIPLE)
                    .setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(effect.uris))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
                is SelectionEffect.Report -> navigateTo(object : NavDirections {
                    override fun getActionId() = R.id.action_selection_to_report
                    // The report screen receives the summaries as a parcelable list under the key
                    // image_summaries.
                    override fun getArguments() = Bundle().apply { putParcelableArrayList("image_summaries", ArrayList(effect.summaries)) }
                })
            }
        }.launchIn(scope)
        // Starts the work once both flows are being collected.
        viewModel.process()
    }
}
