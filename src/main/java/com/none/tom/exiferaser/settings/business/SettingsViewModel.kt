/*
 * Keeps the settings screen's state in a store container and turns each user action into an
 * intent. A choose action reads the current stored value and posts it as a side effect, so the
 * screen can open a picker or dialog at that value. A store action writes through a saver and then
 * reloads the whole state, whether or not the write succeeded. All repository work runs on the
 * repository's dispatcher through withContext.
 */
package com.none.tom.exiferaser.settings.business

import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filepicker.PickerAction
import app.filepicker.SettingsState
import app.store.Container
import app.store.StoreDispatcher
import app.store.StoreScope
import com.none.tom.exiferaser.R
import kotlinx.coroutines.withContext
import settings.data.DisplayNameSuffixSaver
import settings.data.HistoryRepository
import settings.data.NightModeSaver
import settings.data.PathSaver
import settings.data.PreserveOrientationSaver
import settings.data.ShareByDefaultSaver

/**
 * The settings screen: its state is read from the history store; each change is saved by its saver
 * and read back. A failed save is posted as the matching result with success false, or as false
 * where no result matches.
 */
class SettingsViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val historyRepository: HistoryRepository,
) : ViewModel() {

    /**
     * Starts from a default SettingsState until the first load replaces it.
     */
    val container = Container(viewModelScope, SettingsState())

    init {
        // Loads the stored settings once, when the view model is created.
        container.intent { load() }
    }

    /**
     * Each choose reads one stored value and dispatches it inside the matching PickerAction, for
     * example the current open path for the folder picker to start from.
     */
    fun chooseDefaultPathOpen() = choose { PickerAction.DefaultPathOpenSelect(it.getDefaultOpenPath()) }

    fun chooseDefaultPathSave() = choose { PickerAction.DefaultPathSaveSelect(it.getDefaultSavePath()) }

    fun chooseDisplayNameSuffix() = choose { PickerAction.NavigateToDefaultDisplayNameSuffix(it.getDisplayNameSuffix()) }

    fun chooseNightMode() = choose { PickerAction.NavigateToDefaultNightMode(it.getNightMode()) }

    fun storeDefaultPathOpen(uri: Uri) =
        store(PickerAction.DefaultPathOpenStore(false)) { PathSaver(it, it.defaultPathOpenKey, uri).save() }

    /**
     * Clearing stores Uri.EMPTY, and load then shows an empty name for this path.
     */
    fun clearDefaultPathOpen() =
        store(PickerAction.DefaultPathOpenClear(false)) { PathSaver(it, it.defaultPathOpenKey, Uri.EMPTY).save() }

    fun storeDefaultPathSave(uri: Uri) =
        store(PickerAction.DefaultPathSaveStore(false)) { PathSaver(it, it.defaultPathSaveKey, uri).save() }

    fun clearDefaultPathSave() =
        store(PickerAction.DefaultPathSaveClear(false)) { PathSaver(it, it.defaultPathSaveKey, Uri.EMPTY).save() }

    fun storePreserveOrientation(preserve: Boolean) =
        store(PickerAction.PreserveOrientation(false)) { PreserveOrientationSaver(it, preserve).save() }

    fun storeShareByDefault(share: Boolean) =
        store(PickerAction.ShareByDefault(false)) { ShareByDefaultSaver(it, share).save() }

    /**
     * The suffix and the night mode have no matching PickerAction, so a failed save dispatches
     * plain false.
     */
    fun storeDisplayNameSuffix(suffix: String) = store(false) { DisplayNameSuffixSaver(it, suffix).save() }

    /** The night mode applies at once when it is saved. */
    fun storeNightMode(nightMode: Int) =
        store(false, { AppCompatDelegate.setDefaultNightMode(nightMode) }) { NightModeSaver(it, nightMode).save() }

    private fun choose(action: suspend (HistoryRepository) -> PickerAction) = container.intent {
        StoreDispatcher.dispatch(this, withContext(historyRepository.dispatcher) { action(historyRepository) })
    }

    /**
     * Runs saver on the repository dispatcher and reloads the state whatever the outcome. It then
     * runs onSaved on success, or dispatches failed as a side effect. Because of the reload, the
     * state matches what is stored even after a failure.
     */
    private fun store(failed: Any, onSaved: () -> Unit = {}, saver: suspend (HistoryRepository) -> Boolean) =
        container.intent {
            val saved = withContext(historyRepository.dispatcher) { saver(historyRepository) }
            // The reload comes before onSaved, so the state already holds the new value when, for
            // example, the night mode is applied.
            load()
            if (saved) onSaved() else StoreDispatcher.dispatch(this, failed)
        }

    /**
     * Reads every setting on the repository dispatcher and replaces the whole state in one reduce.
     */
    private suspend fun StoreScope<SettingsState>.load() {
        val history = historyRepository
        val state = withContext(history.dispatcher) {
            // Each path shows only its last path segment, or empty when there is none. The night
            // mode name is the resource array entry at the mode's index in NIGHT_MODES, so
            // MODE_NIGHT_NO (index 1) shows the array's second entry.
            SettingsState(
                history.getDefaultOpenPath().lastPathSegment.orEmpty(),
                history.getDefaultSavePath().lastPathSegment.orEmpty(),
                history.getPreserveOrientation(),
                history.getShareByDefault(),
                history.getDisplayNameSuffix(),
                history.context.resources.getStringArray(R.array.settings_night_modes)[NIGHT_MODES.indexOf(history.getNightMode())]
            )
        }
        // Swaps in the new state whole; no field of the old state is kept.
        StoreDispatcher.reduce(this) { state }
    }

    companion object {
        /** The night modes in the order of R.array.settings_night_modes. */
        @JvmField
        val NIGHT_MODES = listOf(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES
        )
    }
}
