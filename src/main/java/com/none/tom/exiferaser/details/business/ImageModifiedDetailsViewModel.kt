package com.none.tom.exiferaser.details.business

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** An image's details from the screen's arguments: name, path, make, model, date taken, width, height. */
class ImageModifiedDetailsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val details = KEYS.map { savedStateHandle.get<Any>(it) ?: "" }

    companion object {
        @JvmField
        val KEYS = listOf("name", "path", "make", "model", "date_taken", "width", "height")
    }
}
