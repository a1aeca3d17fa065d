package com.none.tom.exiferaser.selection.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import data.PreferencesRepository
import image.data.ImageRepository
import settings.data.HistoryRepository

class SelectionViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val imageRepository: ImageRepository,
    @JvmField val selectionRepository: PreferencesRepository,
    @JvmField val historyRepository: HistoryRepository,
) : ViewModel()
