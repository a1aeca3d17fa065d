package settings.data

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.support.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * The settings and the save-path history, kept in a preferences store. Each value is written by
 * its saver (paths by [PathSaver]) and read here, with its default while none is stored. An empty
 * path Uri means no path.
 */
class HistoryRepository(
    @JvmField val context: Context,
    @JvmField val dataStore: DataStore<Preferences>,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    @JvmField val defaultPathOpenKey = AppUtils.stringPreferenceKey("default_path_open")
    @JvmField val defaultPathSaveKey = AppUtils.stringPreferenceKey("default_path_save")
    /** The save folder last chosen on the save path screen. */
    @JvmField val savePathHistoryKey = AppUtils.stringPreferenceKey("save_path_history")
    @JvmField val preserveOrientationKey = AppUtils.booleanPreferenceKey("preserve_orientation")
    @JvmField val shareByDefaultKey = AppUtils.booleanPreferenceKey("share_by_default")
    @JvmField val displayNameSuffixKey = AppUtils.stringPreferenceKey("display_name_suffix")
    @JvmField val nightModeKey = AppUtils.intPreferenceKey("night_mode")

    suspend fun getDefaultOpenPath(): Uri = Uri.parse(get(defaultPathOpenKey, ""))

    suspend fun getDefaultSavePath(): Uri = Uri.parse(get(defaultPathSaveKey, ""))

    suspend fun getSavePathHistory(): Uri = Uri.parse(get(savePathHistoryKey, ""))

    suspend fun getPreserveOrientation(): Boolean = get(preserveOrientationKey, false)

    suspend fun getShareByDefault(): Boolean = get(shareByDefaultKey, false)

    suspend fun getDisplayNameSuffix(): String = get(displayNameSuffixKey, "")

    /** An AppCompatDelegate night mode; -1 (follow the system) while none is stored. */
    suspend fun getNightMode(): Int = get(nightModeKey, -1)

    private suspend fun <T> get(key: Preferences.Key<T>, default: T): T = dataStore.data.first()[key] ?: default
}
