package settings.data

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import logging.Logger

/** The path twin of the savers: stores [path] under one of the repository's path keys. */
class PathSaver(
    private val repository: HistoryRepository,
    private val key: Preferences.Key<String>,
    private val path: Uri
) {
    /** Uri.EMPTY clears the path; false means the write failed and was logged. */
    suspend fun save(): Boolean = runCatching {
        repository.dataStore.edit { it[key] = path.toString() }
        true
    }.onFailure(Logger::handle).getOrDefault(false)
}
