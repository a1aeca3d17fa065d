/*
 * Stores the given suffix string under the repository's display-name suffix preference key.
 */
package settings.data

import androidx.datastore.preferences.core.edit
import logging.Logger

class DisplayNameSuffixSaver(private val repository: HistoryRepository, private val suffix: String) {
    /**
     * Returns true once the edit completes; any thrown failure goes to Logger.handle and yields
     * false.
     */
    suspend fun save(): Boolean = runCatching {
        repository.dataStore.edit { it[repository.displayNameSuffixKey] = suffix }
        true
    }.onFailure(Logger::handle).getOrDefault(false)
}
