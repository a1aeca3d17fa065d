/*
 * Replaces the report state's image summaries with the given list through a store reduce, keeping
 * every other field of the copied state.
 */
package app.report.coroutine

import app.store.StoreDispatcher
import app.store.StoreScope
import image.data.ImageSummary

class HandleImageSummaries(private val imageSummaries: List<ImageSummary>) {
    suspend operator fun invoke(scope: StoreScope<ReportState>) {
        StoreDispatcher.reduce(
            scope
        ) {
            state.copy(imageSummaries = imageSummaries)
        }
    }
}
