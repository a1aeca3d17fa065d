/*
 * One-off requests the report screen acts on: view an image, open its details, or show where its
 * copy was saved.
 */
package app.report.coroutine

import android.net.Uri

/** What the report screen is asked to do once. */
sealed class ReportAction {
    data class ViewImageAction(val uri: Uri) : ReportAction()

    /**
     * Every field but id becomes an argument of the details screen.
     */
    data class ImageDetailsAction(
        val id: Int,
        val name: String,
        val path: String,
        val make: String?,
        val model: String?,
        val dateTaken: String?,
        val width: Int,
        val height: Int,
    ) : ReportAction()

    data class SummaryAction(val path: String) : ReportAction()
}
