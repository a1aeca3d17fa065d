/*
 * Looks up a summary by id: the first match, or null.
 */
package app.util

import image.data.ImageSummary

fun List<ImageSummary>.findImageById(id: Int) = firstOrNull { it.id == id }
