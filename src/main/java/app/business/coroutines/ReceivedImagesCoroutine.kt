/*
 * Turns received URIs into a side effect. More than one URI gives ReceivedImagesAction with the
 * whole list, and exactly one gives SingleImageAction with that URI. An empty list dispatches
 * nothing.
 */
package app.business.coroutines

import android.net.Uri
import app.store.StoreScope
import app.store.StoreDispatcher

class ReceivedImagesCoroutine(
    private val uris: List<Uri>,
) {
    suspend operator fun invoke(scope: StoreScope<ViewState>) {
        if (uris.isNotEmpty()) {
            StoreDispatcher.dispatch(
                scope,
                when (uris.size > 1) {
                    true -> SideEffect.ReceivedImagesAction(uris)
                    else -> SideEffect.SingleImageAction(uris.first())
                },
            )
        }
    }
}
