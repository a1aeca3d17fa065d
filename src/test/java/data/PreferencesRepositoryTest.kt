/*
 * Checks the selection store round trip on a real DataStore file with a repeated string
 * serializer: two URIs stored come back in the same order, and clearing leaves an empty list.
 * session() opens the repository on its own scope and closes it afterwards.
 */
package data

import android.net.Uri
import androidx.datastore.core.DataStoreFactory
import com.squareup.wire.ProtoAdapter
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
class PreferencesRepositoryTest {
    @Test
    fun storesReadsAndClearsTheSelection() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "preferences")
        // The out-of-order ids show that the given order is kept, not sorted.
        val uris = listOf(Uri.parse("content://media/2"), Uri.parse("content://media/1"))
        session({ PreferencesRepository(DataStoreFactory.create(RepeatedSerializer(ProtoAdapter.STRING), scope = it) { file }, Dispatchers.IO) }) {
            assertTrue(it.storeUris(uris))
            assertEquals(uris, it.getSelection())
            assertTrue(it.clearSelection())
            assertEquals(emptyList<Uri>(), it.getSelection())
        }
    }
}
