/*
 * Writes the share-by-default flag under its repository key in one DataStore edit, returning false
 * after logging any thrown failure.
 */
package settings.data

import androidx.datastore.preferences.core.edit
import logging.Logger

class ShareByDefaultSaver(
    private val repository: HistoryRepository,
    private val shareByDefault: Boolean
) {
    suspend fun save(): Boolean = runCatching {
        repository.dataStore.edit { it[repository.shareByDefaultKey] = shareByDefault }
        true
    }.onFailure(Logger::handle).getOrDefault(false)
}
