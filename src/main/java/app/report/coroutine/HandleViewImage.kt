/*
 * Looks up an image's URI by id and dispatches a ViewImageAction only when SnackbarKt.isValidUri
 * accepts it.
 */
package app.report.coroutine

import app.di.SnackbarKt
import app.store.StoreDispatcher
import app.store.StoreScope
import app.util.findImageById

class HandleViewImage(private val imageId: Int) {
    suspend operator fun invoke(scope: StoreScope<ReportState>) {
        // Returns early when the image is missing or the URI check fails.
        val imageUri = scope.state.imageSummaries
            .findImageById(imageId)
            ?.uri
            .takeIf { SnackbarKt.isValidUri(it) }
            ?: return

        val event = ReportAction.ViewImageAction(imageUri)
        StoreDispatcher.dispatch(
            scope,
            event
        )
    }
}
