package com.none.tom.exiferaser.details.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ImageModifiedDetailsViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : ViewModel()
