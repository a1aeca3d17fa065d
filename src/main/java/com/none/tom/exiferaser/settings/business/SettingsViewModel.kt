package com.none.tom.exiferaser.settings.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import settings.data.HistoryRepository

class SettingsViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val historyRepository: HistoryRepository,
) : ViewModel()
