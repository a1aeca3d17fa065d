package app.business.coroutines

import android.net.Uri
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.withContext
import p6.a_2
import p6.b_2
import p6.d_2

class ImagesSelectionCoroutine(
    private val skipIfBusy: Boolean,
    private val model: MainViewModel,
    private val uris: List<Uri>?,
    private val uriArray: Array<Uri>?,
) {
    suspend operator fun invoke(scope: b_2<ViewState, SideEffect>) {
        if (skipIfBusy || scope.a().isBusy) {
            return
        }

        // isBusy is set before the selection is resolved, so even the case with neither input
        // toggles it.
        d_2.c(scope, ImagesSelectionStartReducer)
        // Falls back to the array form when no list was given
        val selection = uris ?: uriArray?.toList()
        // With neither a list nor an array, nothing is stored and no ClearSelectionAction follows.
        // An empty list is still passed to storeUris.
        val storeResult = if (selection == null) {
            false
        } else {
            withContext(model.selectionRepository.dispatcher) {
                model.selectionRepository.storeUris(selection)
            }
        }
        d_2.c(scope, ImagesSelectionEndReducer)

        if (storeResult) {
            d_2.b(scope, SideEffect.ClearSelectionAction)
        }
    }

    private object ImagesSelectionStartReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context
            .state
            .copy(isBusy = true)
    }

    private object ImagesSelectionEndReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context
            .state
            .copy(isBusy = false)
    }
}
