/*
 * Keeps the main screen's state in a store container and turns each user request into an intent on
 * it. On creation it loads the image sources on their repository's dispatcher and puts them in the
 * state. The picking, camera, receiving, shortcut and settings requests each run a coroutine
 * object, and some of these are given this view model for its repositories. Reordering writes the
 * new order to the state before it is passed on to be stored.
 */
package com.none.tom.exiferaser.main.business

import android.net.Uri
import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.coroutines.CameraLaunchCoroutine
import app.business.coroutines.ImageDirectorySelectionCoroutine
import app.business.coroutines.ImageSourcesCoroutine
import app.business.coroutines.ImagesSelectionCoroutine
import app.business.coroutines.ReceivedImagesCoroutine
import app.business.coroutines.SettingsCoroutine
import app.business.coroutines.ShortcutCoroutine
import app.business.coroutines.ViewState
import app.store.Container
import app.store.StoreDispatcher
import com.squareup.wire.AnyMessage
import data.PreferencesRepository
import data.SettingsRepository
import image.data.ImageRepository
import kotlinx.coroutines.withContext
import settings.data.HistoryRepository

/** The main screen: the image sources in their stored order, and the jobs their cards start. */
class MainViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val imageRepository: ImageRepository,
    @JvmField val imageSourcesRepository: SettingsRepository,
    @JvmField val selectionRepository: PreferencesRepository,
    @JvmField val historyRepository: HistoryRepository,
) : ViewModel() {

    /**
     * Starts from an empty, idle state, with viewModelScope as the container's scope.
     */
    val container = Container(viewModelScope, ViewState())

    init {
        container.intent {
            // The read runs on the repository's own dispatcher, and the state is updated back in
            // the intent.
            val sources = withContext(imageSourcesRepository.dispatcher) { imageSourcesRepository.getImageSources() }
            StoreDispatcher.reduce(this) { state.copy(imageSources = sources) }
        }
    }

    /** Where the pickers start; empty when no default open path is set. */
    suspend fun defaultOpenPath(): Uri = withContext(historyRepository.dispatcher) { historyRepository.getDefaultOpenPath() }

    /**
     * A null list, as from a cancelled picker, is passed on as it is.
     */
    fun selectImages(uris: List<Uri>?) = container.intent { ImagesSelectionCoroutine(false, this@MainViewModel, uris, null)(this) }

    fun selectDirectory(uri: Uri) = container.intent { ImageDirectorySelectionCoroutine(false, uri, this@MainViewModel)(this) }

    fun launchCamera() = container.intent {
        CameraLaunchCoroutine(false, this@MainViewModel, Environment.DIRECTORY_PICTURES, "IMG_")(this)
    }

    /** The dragged order becomes the state's, then the store's. */
    fun reorder(images: List<AnyMessage>) = container.intent {
        // The adapter has already moved the item, so updating the state first keeps the two equal.
        // The fragment's state collector then finds nothing to resubmit.
        StoreDispatcher.reduce(this) { state.copy(imageSources = images) }
        ImageSourcesCoroutine(this@MainViewModel, images)(this)
    }

    fun receive(uris: List<Uri>) = container.intent { ReceivedImagesCoroutine(uris)(this) }

    fun shortcut(type: String) = container.intent { ShortcutCoroutine(type)(this) }

    fun openSettings() = container.intent { SettingsCoroutine()(this) }
}
