/*
 * Saves the preserve-orientation flag into the repository's DataStore; save logs through
 * Logger.handle and returns false if the edit throws.
 */
package settings.data

import androidx.datastore.preferences.core.edit
import logging.Logger

class PreserveOrientationSaver(
    private val repository: HistoryRepository,
    private val preserveOrientation: Boolean
) {
    suspend fun save(): Boolean = runCatching {
        repository.dataStore.edit { it[repository.preserveOrientationKey] = preserveOrientation }
        true
    }.onFailure(Logger::handle).getOrDefault(false)
}
