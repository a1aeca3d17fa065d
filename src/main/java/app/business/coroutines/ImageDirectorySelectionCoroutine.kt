package app.business.coroutines

import android.net.Uri
import app.di.isValidUri
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.withContext
import p6.a_2
import p6.b_2
import p6.d_2

class ImageDirectorySelectionCoroutine(
    private val skipIfBusy: Boolean,
    private val uri: Uri,
    private val model: MainViewModel,
) {
    suspend operator fun invoke(scope: b_2<ViewState, SideEffect>) {
        if (skipIfBusy || scope.a().isBusy) {
            return
        }

        // An invalid URI skips the read but still runs the end reducer, leaving isBusy false.
        if (uri.isValidUri().not()) {
            return d_2.c(scope, DirectorySelectionEndReducer)
        }

        // Reading and storing each run on their repository's own dispatcher while isBusy stays
        // true.
        d_2.c(scope, DirectorySelectionStartReducer)
        val directory = withContext(model.imageRepository.dispatcher) {
            model.imageRepository.readDirectory(uri)
        }
        // An unreadable directory is treated as a failed selection
        val storeResult = if (directory == null) {
            false
        } else {
            withContext(model.selectionRepository.dispatcher) {
                model.selectionRepository.storeDirectory(directory)
            }
        }
        // Runs on both the stored and the failed path, so isBusy is always reset here.
        d_2.c(scope, DirectorySelectionEndReducer)

        // Emitted only when the directory was readable and the store returned true.
        if (storeResult) {
            d_2.b(scope, SideEffect.ClearSelectionAction)
        }
    }

    private object DirectorySelectionStartReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context
            .state
            .copy(isBusy = true)
    }

    private object DirectorySelectionEndReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context
            .state
            .copy(isBusy = false)
    }
}
