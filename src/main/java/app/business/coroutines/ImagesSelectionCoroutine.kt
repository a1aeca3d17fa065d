/*
 * Stores selected image URIs in the selection repository while marked busy. The URIs come either
 * as a list or as an array. When storing succeeds, it dispatches ClearSelectionAction.
 */
package app.business.coroutines

import android.net.Uri
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.withContext
import app.store.StoreContext
import app.store.StoreScope
import app.store.StoreDispatcher

class ImagesSelectionCoroutine(
    private val skipIfBusy: Boolean,
    private val model: MainViewModel,
    private val uris: List<Uri>?,
    private val uriArray: Array<Uri>?,
) {
    suspend operator fun invoke(scope: StoreScope<ViewState>) {
        if (skipIfBusy || scope.state.isBusy) {
            return
        }

        StoreDispatcher.reduce(scope, ImagesSelectionStartReducer)
        // Falls back to the array form when no list was given
        val selection = uris ?: uriArray?.toList()
        // When both inputs are null, nothing is stored and storeResult is false, but busy is still
        // switched on and then off.
        val storeResult = if (selection == null) {
            false
        } else {
            // Storing runs on the selection repository's dispatcher, and its Boolean result gates
            // the side effect.
            withContext(model.selectionRepository.dispatcher) {
                model.selectionRepository.storeUris(selection)
            }
        }
        // Busy is reset before the side effect, whatever the store result was.
        StoreDispatcher.reduce(scope, ImagesSelectionEndReducer)

        if (storeResult) {
            StoreDispatcher.dispatch(scope, SideEffect.ClearSelectionAction)
        }
    }

    /**
     * Both reducers change only isBusy through copy.
     */
    private object ImagesSelectionStartReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context
            .state
            .copy(isBusy = true)
    }

    private object ImagesSelectionEndReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context
            .state
            .copy(isBusy = false)
    }
}
