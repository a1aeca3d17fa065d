package com.none.tom.exiferaser.savepath.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import settings.data.HistoryRepository

class SavePathViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val historyRepository: HistoryRepository,
) : ViewModel()
