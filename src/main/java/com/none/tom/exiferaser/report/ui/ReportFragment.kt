/*
 * Shows the report's cards and turns their taps into ReportViewModel intents. The view model is
 * fetched in onViewCreated before the state and side effect flows are collected in the view's
 * lifecycle scope, and the adapter's callbacks reach it after that. Side effects open the image in
 * a viewer, go to the details screen, or put the saved path in the title.
 */
package com.none.tom.exiferaser.report.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleKt
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import app.di.InjectableFragment
import app.di.SnackbarKt
import app.report.coroutine.ReportAction
import app.ui.binding.ReportScreenBinding
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.details.business.ImageModifiedDetailsViewModel
import com.none.tom.exiferaser.report.business.ReportViewModel
import e4.ReportAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import report.ReportFragmentInjector
import ui.SpacingDecoration

/** The report: a card per processed image; viewing it, its details and where its copy was saved. */
class ReportFragment : InjectableFragment<ReportScreenBinding>(R.layout.report_screen), ReportAdapter.Listener {

    private lateinit var viewModel: ReportViewModel

    override fun inject(component: Any) = (component as ReportFragmentInjector).injectReportFragment(this)

    override fun createBinding(view: View) = ReportScreenBinding.bind(view)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel = viewModel(ReportViewModel::class.java)
        val binding = binding!!
        setupToolbar(binding.toolbar as Toolbar, R.string.report)
        SnackbarKt.applyWindowInsets(binding.root)
        val adapter = ReportAdapter(this)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addItemDecoration(SpacingDecoration(getResources().getDimension(R.dimen.report_spacing)))
        val scope = getViewLifecycleOwner().lifecycleScope
        // Every state is submitted as it comes, with no check against the adapter's current list.
        viewModel.container.stateFlow.onEach { adapter.submit(it.imageSummaries) }.launchIn(scope)
        // The viewer is given temporary read access to the image's uri through
        // FLAG_GRANT_READ_URI_PERMISSION.
        viewModel.container.sideEffectFlow.onEach { action ->
            when (action) {
                is ReportAction.ViewImageAction -> requireContext().startActivity(
                    Intent(Intent.ACTION_VIEW, action.uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
                is ReportAction.ImageDetailsAction -> navigateTo(object : NavDirections {
                    override fun getActionId() = R.id.action_report_to_details

                    // Pairs each key in ImageModifiedDetailsViewModel.KEYS with the value at the
                    // same position, so both lists must keep one order. For example, the fifth
                    // key, date_taken, gets dateTaken. A null make, model or date shows as empty
                    // text on the details screen.
                    override fun getArguments() = BundleKt.bundleOf(*ImageModifiedDetailsViewModel.KEYS.zip(
                        listOf(action.name, action.path, action.make, action.model, action.dateTaken, action.width, action.height)
                    ).toTypedArray())
                })
                is ReportAction.SummaryAction -> binding.titleText.text = requireContext().getString(R.string.report_saved_to, action.path)
            }
        }.launchIn(scope)
    }

    override fun viewImage(id: Int) {
        viewModel.viewImage(id)
    }

    override fun showDetails(id: Int) {
        viewModel.showDetails(id)
    }

    override fun showSavedPath(id: Int) {
        viewModel.showSavedPath(id)
    }
}
