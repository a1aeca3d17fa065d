/*
 * Holds the report screen's state in a store container. It runs each item request as an intent,
 * passing the item's id to a handler coroutine.
 */
package com.none.tom.exiferaser.report.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.coroutine.HandleImageModifiedDetails
import app.report.coroutine.HandleImageSavedDetails
import app.report.coroutine.HandleImageSummaries
import app.report.coroutine.HandleViewImage
import app.report.coroutine.ReportState
import app.store.Container
import image.data.ImageRepository
import image.data.ImageSummary

/** The report: the processed images, from the "image_summaries" argument, and what their items ask for. */
class ReportViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val imageRepository: ImageRepository,
) : ViewModel() {

    val container = Container(viewModelScope, ReportState())

    init {
        // A missing argument gives an empty list, which is handed on as it is.
        val summaries = savedStateHandle.get<ArrayList<ImageSummary>>("image_summaries").orEmpty()
        container.intent { HandleImageSummaries(summaries)(this) }
    }

    fun viewImage(id: Int) = container.intent { HandleViewImage(id)(this) }

    fun showDetails(id: Int) = container.intent { HandleImageModifiedDetails(id)(this) }

    /**
     * Unlike the other handlers, this one is also given this view model.
     */
    fun showSavedPath(id: Int) = container.intent { HandleImageSavedDetails(id, this@ReportViewModel)(this) }
}
