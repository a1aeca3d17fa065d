/*
 * Stores a directory the user picked as the current selection. The URI is checked first. The
 * directory is then read on the image repository's dispatcher and stored on the selection
 * repository's dispatcher, with isBusy held true around both steps. A successful store ends with a
 * ClearSelectionAction side effect.
 */
package app.business.coroutines

import android.net.Uri
import app.di.SnackbarKt
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.withContext
import app.store.StoreContext
import app.store.StoreScope
import app.store.StoreDispatcher

class ImageDirectorySelectionCoroutine(
    private val skipIfBusy: Boolean,
    private val uri: Uri,
    private val model: MainViewModel,
) {
    suspend operator fun invoke(scope: StoreScope<ViewState>) {
        if (skipIfBusy || scope.state.isBusy) {
            return
        }

        // An invalid URI still runs the end reducer, so isBusy is set false even though the start
        // reducer never ran.
        if (SnackbarKt.isValidUri(uri).not()) {
            return StoreDispatcher.reduce(scope, DirectorySelectionEndReducer)
        }

        StoreDispatcher.reduce(scope, DirectorySelectionStartReducer)
        val directory = withContext(model.imageRepository.dispatcher) {
            model.imageRepository.readDirectory(uri)
        }
        // An unreadable directory is treated as a failed selection
        val storeResult = if (directory == null) {
            false
        } else {
            // This is only reached with a readable directory, and its Boolean result decides
            // whether the clear side effect is sent.
            withContext(model.selectionRepository.dispatcher) {
                model.selectionRepository.storeDirectory(directory)
            }
        }
        // Busy is cleared here whether storing succeeded, failed or was skipped.
        StoreDispatcher.reduce(scope, DirectorySelectionEndReducer)

        if (storeResult) {
            StoreDispatcher.dispatch(scope, SideEffect.ClearSelectionAction)
        }
    }

    /**
     * The start and end reducers form a pair that toggles isBusy and keeps the other fields
     * through copy.
     */
    private object DirectorySelectionStartReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context
            .state
            .copy(isBusy = true)
    }

    private object DirectorySelectionEndReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context
            .state
            .copy(isBusy = false)
    }
}
