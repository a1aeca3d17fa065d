package app.business.coroutines

import android.net.Uri
import p6.b_2
import p6.d_2

class ReceivedImagesCoroutine(
    private val uris: List<Uri>,
) {
    suspend operator fun invoke(scope: b_2<ViewState, SideEffect>) {
        // An empty list emits nothing. One URI takes the single-image action, and two or more send
        // the whole list.
        if (uris.isNotEmpty()) {
            d_2.b(
                scope,
                when (uris.size > 1) {
                    true -> SideEffect.ReceivedImagesAction(uris)
                    else -> SideEffect.SingleImageAction(uris.first())
                },
            )
        }
    }
}
