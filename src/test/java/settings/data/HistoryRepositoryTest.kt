/*
 * Tests that HistoryRepository settings persist in a Preferences DataStore file. open returns a
 * factory lambda that session invokes with a coroutine scope; each invocation builds a new
 * DataStore over the same file. A second session reading the values back shows they were written
 * to the file. Each saver wraps one setting, and its save reports success as a boolean.
 */
package settings.data

import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import data.session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A lambda is returned rather than a repository because the DataStore needs the scope that
     * session supplies; repository work uses Dispatchers.IO.
     */
    private fun open(file: File) = { scope: CoroutineScope ->
        HistoryRepository(context, PreferenceDataStoreFactory.create(scope = scope) { file }, Dispatchers.IO)
    }

    @Test
    fun savedSettingsAreReadBackByANewRepository() = runBlocking {
        val file = File(context.filesDir, "history.preferences_pb")
        val saved = session(open(file)) {
            // Defaults before any save: night mode -1 and an empty save path.
            assertEquals(-1, it.getNightMode())
            assertEquals(Uri.EMPTY, it.getDefaultSavePath())
            // The five results are returned out of the session. PathSaver writes under
            // defaultPathSaveKey, which feeds getDefaultSavePath but not getDefaultOpenPath.
            listOf(
                NightModeSaver(it, 2).save(),
                DisplayNameSuffixSaver(it, "_clean").save(),
                PreserveOrientationSaver(it, true).save(),
                ShareByDefaultSaver(it, true).save(),
                PathSaver(it, it.defaultPathSaveKey, Uri.parse("content://docs/tree/a")).save(),
            )
        }
        assertEquals(listOf(true, true, true, true, true), saved)
        // A new repository over the same file sees every saved value.
        session(open(file)) {
            assertEquals(2, it.getNightMode())
            assertEquals("_clean", it.getDisplayNameSuffix())
            assertEquals(true, it.getPreserveOrientation())
            assertEquals(true, it.getShareByDefault())
            assertEquals(Uri.parse("content://docs/tree/a"), it.getDefaultSavePath())
            // Only the save path was stored, so the open path keeps its empty default.
            assertEquals(Uri.EMPTY, it.getDefaultOpenPath())
        }
    }

    @Test
    fun aFailedSaveReturnsFalseAndIsLogged() = runBlocking {
        // "plain" is a file, so the DataStore file cannot be created under it and the save fails.
        val notADirectory = File(context.filesDir, "plain").apply { writeText("") }
        session(open(File(notADirectory, "history.preferences_pb"))) {
            assertFalse(ShareByDefaultSaver(it, true).save())
        }
        // The failure leaves exactly one log entry under the tag checked here.
        assertEquals(1, ShadowLog.getLogsForTag("ExifEraser").size)
    }
}
