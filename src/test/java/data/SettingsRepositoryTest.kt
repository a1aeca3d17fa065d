/*
 * Checks the image-source order kept in a DataStore of repeated packed messages. An empty file
 * gives the default four sources, with a packed empty CameraSource last. An order written in one
 * session is read back by a new session on the same file, as after a restart.
 */
package data

import androidx.datastore.core.DataStoreFactory
import app.di.CameraSource
import com.squareup.wire.AnyMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "settings")
    /**
     * A factory, so each session builds a fresh repository and store on the same file.
     */
    private val open = { scope: CoroutineScope ->
        SettingsRepository(DataStoreFactory.create(RepeatedSerializer(AnyMessage.ADAPTER), scope = scope) { file }, Dispatchers.IO)
    }

    @Test
    fun anEmptyStoreGivesTheDefaultOrder() = runBlocking {
        val sources = session(open) { it.getImageSources() }
        assertEquals(
            listOf(SettingsRepository.IMAGE_FILE, SettingsRepository.IMAGE_FILES, SettingsRepository.IMAGE_DIRECTORY, CameraSource.ADAPTER.typeUrl),
            sources.map { it.typeUrl },
        )
        // The camera entry unpacks to a default CameraSource.
        assertEquals(CameraSource(), sources.last().unpack(CameraSource.ADAPTER))
    }

    @Test
    fun anUpdatedOrderIsKeptAcrossInstances() = runBlocking {
        // The reversed default differs from the default, so reading the default back would fail
        // the check.
        val reordered = SettingsRepository.DEFAULT_IMAGE_SOURCES.reversed()
        assertTrue(session(open) { it.updateImages(reordered) })
        assertEquals(reordered, session(open) { it.getImageSources() })
    }
}
