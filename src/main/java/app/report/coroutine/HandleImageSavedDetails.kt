/*
 * Finds an image by id, resolves its document path and dispatches that path as a SummaryAction to
 * the report store. The path query runs on the image repository's dispatcher, and nothing is
 * dispatched when the image is missing.
 */
package app.report.coroutine

import app.store.StoreDispatcher
import app.store.StoreScope
import app.util.findImageById
import com.none.tom.exiferaser.report.business.ReportViewModel
import image.data.DocumentPathQuery
import kotlinx.coroutines.withContext

class HandleImageSavedDetails(private val imageId: Int, private val viewModel: ReportViewModel) {
    suspend operator fun invoke(scope: StoreScope<ReportState>) {
        val image = scope.state.imageSummaries.findImageById(imageId) ?: return
        val path = withContext(viewModel.imageRepository.dispatcher) {
            DocumentPathQuery(viewModel.imageRepository, image.uri, null).invokeSuspend(Unit) as String?
        }

        // A null or empty path yields no event.
        if(path.isNullOrEmpty()) return
        val event = ReportAction.SummaryAction(path)
        StoreDispatcher.dispatch(
            scope,
            event
        )
    }
}
