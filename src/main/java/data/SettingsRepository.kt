package data

import androidx.datastore.core.DataStore
import app.di.CameraSource
import com.squareup.wire.AnyMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import logging.Logger
import okio.ByteString

/**
 * The image-sources store: the main screen's cards in their order, each a packed message. The
 * camera's is a packed CameraSource; the other three carry no fields, so they are told apart by
 * their type URLs alone.
 */
class SettingsRepository(
    private val dataStore: DataStore<List<AnyMessage>>,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    /** The stored order, or [DEFAULT_IMAGE_SOURCES] while none has been stored. */
    suspend fun getImageSources(): List<AnyMessage> = dataStore.data.first().ifEmpty { DEFAULT_IMAGE_SOURCES }

    /** Replaces the stored order; false means the write failed and was logged. */
    suspend fun updateImages(images: List<AnyMessage>): Boolean = runCatching {
        dataStore.updateData { images }
        true
    }.onFailure(Logger::handle).getOrDefault(false)

    companion object {
        const val IMAGE_FILE = "type.googleapis.com/exiferaser.ImageProto"
        const val IMAGE_FILES = "type.googleapis.com/exiferaser.ImagesProto"
        const val IMAGE_DIRECTORY = "type.googleapis.com/exiferaser.ImageDirectoryProto"

        @JvmField
        val DEFAULT_IMAGE_SOURCES = listOf(
            AnyMessage(IMAGE_FILE, ByteString.EMPTY),
            AnyMessage(IMAGE_FILES, ByteString.EMPTY),
            AnyMessage(IMAGE_DIRECTORY, ByteString.EMPTY),
            AnyMessage(CameraSource.ADAPTER.typeUrl!!, CameraSource.ADAPTER.encodeByteString(CameraSource()))
        )
    }
}
