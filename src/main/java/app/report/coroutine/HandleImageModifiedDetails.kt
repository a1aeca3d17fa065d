/*
 * Looks up an image summary by id in the report state and, when one is found, dispatches an
 * ImageDetailsAction carrying its id, name, path, make, model, date taken, width and height. An
 * unknown id dispatches nothing.
 */
package app.report.coroutine

import app.store.StoreDispatcher
import app.store.StoreScope
import app.util.findImageById

class HandleImageModifiedDetails(private val imageId: Int) {
    suspend operator fun invoke(scope: StoreScope<ReportState>) {
        val summary = scope.state.imageSummaries.findImageById(imageId)
        summary?.let {
            val event = ReportAction.ImageDetailsAction(
                it.id,
                it.name,
                it.path,
                it.make,
                it.model,
                it.dateTaken,
                it.width,
                it.height
            )
            StoreDispatcher.dispatch(
                scope,
                event
            )
        }
    }
}
