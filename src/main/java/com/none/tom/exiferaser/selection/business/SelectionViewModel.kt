package com.none.tom.exiferaser.selection.business

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Container
import app.store.StoreDispatcher
import data.PreferencesRepository
import image.data.DeleteExternalPicturesAction
import image.data.ImageRepository
import image.data.ImageSummary
import kotlinx.coroutines.withContext
import settings.data.HistoryRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The selection screen's state: how many images there are and the summaries of those done. */
data class SelectionState(val total: Int = 0, val summaries: List<ImageSummary> = emptyList())

/** One-off outcomes of processing the selection. */
sealed class SelectionEffect {
    object NothingToProcess : SelectionEffect()
    object ChooseSavePath : SelectionEffect()
    object NoSavePath : SelectionEffect()
    data class Share(val uris: List<Uri>) : SelectionEffect()
    data class Report(val summaries: List<ImageSummary>) : SelectionEffect()
}

/** Removes the metadata of the selected images and saves the copies into the save folder. */
class SelectionViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val imageRepository: ImageRepository,
    @JvmField val selectionRepository: PreferencesRepository,
    @JvmField val historyRepository: HistoryRepository,
) : ViewModel() {

    val container = Container(viewModelScope, SelectionState())
    private var askedForSavePath = false

    /**
     * Processes the selection once a save folder is known (the default save path, else the last one
     * chosen); without one, asks for it the first time.
     */
    fun process() = container.intent {
        if (state.total > 0) return@intent
        val selection = selectionRepository.getSelection()
        var folder = historyRepository.getDefaultSavePath()
        if (folder == Uri.EMPTY) folder = historyRepository.getSavePathHistory()
        val effect = when {
            selection.isEmpty() -> SelectionEffect.NothingToProcess
            folder != Uri.EMPTY -> null
            askedForSavePath -> SelectionEffect.NoSavePath
            else -> SelectionEffect.ChooseSavePath.also { askedForSavePath = true }
        }
        if (effect != null) return@intent StoreDispatcher.dispatch(this, effect)
        StoreDispatcher.reduce(this) { state.copy(total = selection.size) }
        val suffix = historyRepository.getDisplayNameSuffix()
        val preserveOrientation = historyRepository.getPreserveOrientation()
        for (uri in selection) {
            val summary = suspendCoroutineUninterceptedOrReturn<ImageSummary> {
                ImageRepository.exportPictures(imageRepository, uri, folder, suffix, preserveOrientation, it)
            }
            StoreDispatcher.reduce(this) { state.copy(summaries = state.summaries + summary) }
        }
        withContext(imageRepository.dispatcher) { DeleteExternalPicturesAction(imageRepository, null).invokeSuspend(Unit) }
        val saved = state.summaries.filter { it.saved }.map { it.uri }
        if (saved.isNotEmpty() && historyRepository.getShareByDefault()) {
            StoreDispatcher.dispatch(this, SelectionEffect.Share(saved))
        }
        StoreDispatcher.dispatch(this, SelectionEffect.Report(state.summaries))
    }
}
