package com.none.tom.exiferaser.report.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import image.data.ImageRepository

class ReportViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    @JvmField val imageRepository: ImageRepository,
) : ViewModel()
