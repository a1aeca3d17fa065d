package com.none.tom.exiferaser.main.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.coroutines.ViewState
import app.store.Container
import app.store.StoreDispatcher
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

    val container = Container(viewModelScope, ViewState())

    init {
        container.intent {
            val sources = withContext(imageSourcesRepository.dispatcher) { imageSourcesRepository.getImageSources() }
            StoreDispatcher.reduce(this) { state.copy(imageSources = sources) }
        }
    }
}
