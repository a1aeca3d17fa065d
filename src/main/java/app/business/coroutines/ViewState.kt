package app.business.coroutines

import android.net.Uri
import com.squareup.wire.AnyMessage

/** The main screen's state: its image sources in their order, and whether a job is running. */
data class ViewState(val imageSources: List<AnyMessage> = emptyList(), val isBusy: Boolean = false)

/** One-off outcomes of the main screen's jobs. */
sealed class SideEffect {
    object ClearSelectionAction : SideEffect()
    data class ImageUriAction(val uri: Uri) : SideEffect()
    data class ReceivedImagesAction(val uris: List<Uri>) : SideEffect()
    data class SingleImageAction(val uri: Uri) : SideEffect()
    object SettingsAction : SideEffect()
}

/** Opens the image source that a launcher shortcut names. */
data class ShortcutAction(val shortcutType: String)
