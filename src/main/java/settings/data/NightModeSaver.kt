/*
 * Writes the given night-mode Int to the repository's preferences DataStore, returning true on
 * success and false after logging any failure.
 */
package settings.data

import androidx.datastore.preferences.core.edit
import logging.Logger

class NightModeSaver(private val repository: HistoryRepository, private val nightMode: Int) {
    suspend fun save(): Boolean = runCatching {
        repository.dataStore.edit { it[repository.nightModeKey] = nightMode }
        true
    }.onFailure(Logger::handle).getOrDefault(false)
}
