/*
 * Creates a camera image URI through the image repository while the view state is marked busy,
 * then passes a valid URI on as an ImageUriAction side effect. invoke sets busy, waits for the
 * repository, clears busy and only then checks and dispatches the URI.
 */
package app.business.coroutines

import app.di.SnackbarKt
import com.none.tom.exiferaser.main.business.MainViewModel
import app.store.StoreContext
import app.store.StoreScope
import app.store.StoreDispatcher

class CameraLaunchCoroutine(
    private val skipIfBusy: Boolean,
    private val model: MainViewModel,
    private val directoryName: String,
    private val fileNamePrefix: String,
) {
    suspend operator fun invoke(scope: StoreScope<ViewState>) {
        if (skipIfBusy || scope.state.isBusy) {
            return
        }

        StoreDispatcher.reduce(scope, LaunchStartedReducer)
        // This call runs on the caller's dispatcher, because no withContext switch is made here.
        val savedUri = model.imageRepository.createCameraImageUri(
            directoryName,
            fileNamePrefix,
        )
        // Busy is cleared before the URI check, so it is reset whether or not a side effect
        // follows.
        StoreDispatcher.reduce(scope, LaunchFinishedReducer)

        // An invalid URI ends the call silently with no side effect.
        if (SnackbarKt.isValidUri(savedUri)) {
            StoreDispatcher.dispatch(scope, SideEffect.ImageUriAction(savedUri))
        }
    }

    /**
     * The reducers only flip isBusy and leave the rest of the state unchanged through copy.
     */
    private object LaunchStartedReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context.state.copy(isBusy = true)
    }

    private object LaunchFinishedReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context.state.copy(isBusy = false)
    }
}
