package data

import android.net.Uri
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import logging.Logger

/** The selection store: the URIs of the images chosen for processing, in their order. */
class PreferencesRepository(
    private val dataStore: DataStore<List<String>>,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    /** Replaces the selection; false means the write failed and was logged. */
    suspend fun storeUris(uris: List<Uri>): Boolean = store(uris.map(Uri::toString))

    /** Replaces the selection with a directory's images. */
    suspend fun storeDirectory(images: List<Uri>): Boolean = storeUris(images)

    suspend fun getSelection(): List<Uri> = dataStore.data.first().map(Uri::parse)

    suspend fun clearSelection(): Boolean = store(emptyList())

    private suspend fun store(uris: List<String>): Boolean = runCatching {
        dataStore.updateData { uris }
        true
    }.onFailure(Logger::handle).getOrDefault(false)
}
