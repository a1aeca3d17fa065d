package com.none.tom.exiferaser.savepath.business

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Container
import app.store.StoreDispatcher
import settings.data.HistoryRepository
import settings.data.PathSaver

/** The save path screen: the folder chosen becomes the save-path history. */
class SavePathViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val historyRepository: HistoryRepository,
) : ViewModel() {

    val container = Container(viewModelScope, Unit)

    /** Remembers the folder (none when the picker was cancelled), then posts that the screen is done. */
    fun choose(folder: Uri?) = container.intent {
        if (folder != null) PathSaver(historyRepository, historyRepository.savePathHistoryKey, folder).save()
        StoreDispatcher.dispatch(this, Unit)
    }
}
