/*
 * Builds the settings screen from rows in the container layout and wires each row to the settings
 * view model. A click on a path, suffix or night mode row asks the view model for the current
 * value. That value comes back as a side effect that opens a folder picker or a dialog. Folder
 * picks are stored directly. Dialog choices go out as fragment results under a key and come back
 * through listeners registered here, which then store them. State emissions fill the rows, and
 * every side effect also shows the current state again.
 */
package com.none.tom.exiferaser.settings.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.di.InjectableFragment
import app.di.SnackbarKt
import app.filepicker.PickerAction
import app.filepicker.SettingsState
import app.support.AppUtils
import app.ui.binding.CheckBoxPreferenceBinding
import app.ui.binding.ContainerBinding
import app.ui.binding.PreferenceBinding
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.savepath.ui.keepFolder
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import settings.SettingsFragmentInjector
import ui.ImagePickerContract

/** The settings: default paths, preserve orientation, share by default, display-name suffix, night mode. */
class SettingsFragment : InjectableFragment<ContainerBinding>(R.layout.container) {

    /**
     * Set in onViewCreated; the activity result callbacks and the row listeners use it.
     */
    private lateinit var viewModel: SettingsViewModel

    /**
     * Registered when the fragment is constructed, because activity result launchers must be
     * registered before the fragment is created. The callback stores only when keepFolder returns
     * a non-null URI.
     */
    private val openTree = registerForActivityResult(FOLDER_PICKER) { keepFolder(it)?.let(viewModel::storeDefaultPathOpen) }

    private val saveTree = registerForActivityResult(FOLDER_PICKER) { keepFolder(it)?.let(viewModel::storeDefaultPathSave) }

    override fun inject(component: Any) = (component as SettingsFragmentInjector).injectSettingsFragment(this)

    override fun createBinding(view: View) = ContainerBinding.bind(view)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Must be set before the rows below are built, because their listeners take references to
        // its methods.
        viewModel = viewModel(SettingsViewModel::class.java)
        val binding = binding!!
        setupToolbar(binding.nestedBinding.view as Toolbar, R.string.settings)
        SnackbarKt.applyWindowInsets(binding.root)
        // For a path row, a click on its check box clears the stored path. The click on the row
        // itself is wired just below.
        val pathOpen = path(view, R.id.path_open_preference, R.string.settings_default_path_open, viewModel::clearDefaultPathOpen)
        val pathSave = path(view, R.id.path_save_preference, R.string.settings_default_path_save, viewModel::clearDefaultPathSave)
        pathOpen.root.setOnClickListener { viewModel.chooseDefaultPathOpen() }
        pathSave.root.setOnClickListener { viewModel.chooseDefaultPathSave() }
        val preserve = checkBox(view, R.id.preserve_orientation_preference, R.string.settings_preserve_orientation, viewModel::storePreserveOrientation)
        val share = checkBox(view, R.id.share_by_default_preference, R.string.settings_share_by_default, viewModel::storeShareByDefault)
        // The suffix row comes from the binding. The night mode row is looked up by id and bound
        // here.
        val suffix = preference(binding.preferenceBinding, R.string.settings_display_name_suffix, viewModel::chooseDisplayNameSuffix)
        val nightMode = preference(PreferenceBinding.bindPreference(view.findViewById(R.id.night_mode_preference)),
            R.string.settings_night_mode, viewModel::chooseNightMode)
        // The dialog's OK button always puts a string under KEY_SUFFIX, which the !! depends on.
        // The same key names both the request and the bundle entry.
        AppUtils.setFragmentResultListener(this, KEY_SUFFIX) { _, result -> viewModel.storeDisplayNameSuffix(result.getString(KEY_SUFFIX)!!) }
        // The int under KEY_NIGHT_MODE is already an AppCompatDelegate mode taken from
        // NIGHT_MODES, not a row index.
        AppUtils.setFragmentResultListener(this, KEY_NIGHT_MODE) { _, result -> viewModel.storeNightMode(result.getInt(KEY_NIGHT_MODE)) }
        // Writes every row from one state. Check boxes are set from the state too, so a box the
        // user toggled is reset if the stored value differs.
        val show = { state: SettingsState ->
            pathOpen.summaryText.text = state.defaultPathOpenName
            pathSave.summaryText.text = state.defaultPathSaveName
            (preserve.checkBox as MaterialCheckBox).isChecked = state.initialPreserveOrientation
            (share.checkBox as MaterialCheckBox).isChecked = state.initialShareByDefault
            suffix.text = state.defaultDisplayNameSuffix
            nightMode.text = state.defaultNightModeName
        }
        // Collected in the view lifecycle scope, so updates stop when the view is destroyed.
        viewModel.container.stateFlow.onEach(show).launchIn(getViewLifecycleOwner().lifecycleScope)
        // A failed save leaves the state as it was, so nothing is emitted: the views show the stored values again.
        viewModel.container.sideEffectFlow.onEach { handle(it); show(viewModel.container.stateFlow.value) }
            .launchIn(getViewLifecycleOwner().lifecycleScope)
    }

    /**
     * Turns a side effect into a picker launch, a dialog or a snackbar.
     */
    private fun handle(effect: Any) {
        // Any other effect, including the failed-save results and plain false, shows the not-saved
        // snackbar.
        when (effect) {
            is PickerAction.DefaultPathOpenSelect -> openTree.launch(effect.uri)
            is PickerAction.DefaultPathSaveSelect -> saveTree.launch(effect.uri)
            is PickerAction.NavigateToDefaultDisplayNameSuffix -> {
                // The text field starts with the current suffix, so pressing OK without editing
                // stores it again unchanged.
                val input = EditText(requireContext())
                input.setText(effect.defaultDisplayNameSuffix)
                AlertDialog.Builder(requireContext()).setTitle(R.string.settings_display_name_suffix).setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ -> setResult(KEY_SUFFIX) { putString(KEY_SUFFIX, input.text.toString()) } }
                    .setNegativeButton(android.R.string.cancel, null).show()
            }
            is PickerAction.NavigateToDefaultNightMode -> AlertDialog.Builder(requireContext()).setTitle(R.string.settings_night_mode)
                .setSingleChoiceItems(R.array.settings_night_modes, SettingsViewModel.NIGHT_MODES.indexOf(effect.defaultNightMode)) { dialog, which ->
                    dialog.dismiss()
                    // which is the chosen row. It maps back through NIGHT_MODES, which is in the
                    // same order as the array, so row 2 gives MODE_NIGHT_YES. The dialog is
                    // dismissed first.
                    setResult(KEY_NIGHT_MODE) { putInt(KEY_NIGHT_MODE, SettingsViewModel.NIGHT_MODES[which]) }
                }.show()
            else -> SnackbarKt.showSnackbar(requireView(), null, R.string.settings_not_saved, 0, 0x5)
        }
    }

    /**
     * Posts a bundle, built by result, under key on the parent fragment manager.
     */
    private fun setResult(key: String, result: Bundle.() -> Unit) = getParentFragmentManager().setFragmentResult(key, Bundle().apply(result))

    /**
     * Binds a full-screen preference row and sets its title. The check box click clears the path,
     * while the row's own click is set by the caller.
     */
    private fun path(view: View, id: Int, title: Int, clear: () -> Any) =
        CheckBoxPreferenceBinding.bindFullScreenPreference(view.findViewById(id)).apply {
            titleText.setText(title)
            (checkBox as View).setOnClickListener { clear() }
        }

    /**
     * Stores the box's checked state as read inside the click listener. A failed save is undone by
     * show on the next side effect.
     */
    private fun checkBox(view: View, id: Int, title: Int, store: (Boolean) -> Any) =
        CheckBoxPreferenceBinding.bindCheckBoxPreference(view.findViewById(id)).apply {
            titleText.setText(title)
            (checkBox as MaterialCheckBox).setOnClickListener { store((it as MaterialCheckBox).isChecked) }
        }

    /** Sets the row's title and click, and returns its summary. */
    private fun preference(row: PreferenceBinding, title: Int, click: () -> Any): TextView {
        (row.titleText as TextView).setText(title)
        (row.root as View).setOnClickListener { click() }
        // Returns the summary view so the caller can fill it from the state.
        return row.summaryText as TextView
    }

    private companion object {
        /** The document tree picker, starting at the given folder. */
        val FOLDER_PICKER = ImagePickerContract(Intent.ACTION_OPEN_DOCUMENT_TREE, false)
        /**
         * The same string serves as the fragment result key and as the bundle key.
         */
        const val KEY_SUFFIX = "display_name_suffix"
        const val KEY_NIGHT_MODE = "night_mode"
    }
}
