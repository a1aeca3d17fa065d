package app.report.coroutine

import image.data.ImageSummary

/** The report screen's state: the processed images. */
data class ReportState(val imageSummaries: List<ImageSummary> = emptyList())
