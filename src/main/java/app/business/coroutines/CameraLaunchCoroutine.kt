package app.business.coroutines

import app.di.isValidUri
import com.none.tom.exiferaser.main.business.MainViewModel
import p6.a_2
import p6.b_2
import p6.d_2

class CameraLaunchCoroutine(
    private val skipIfBusy: Boolean,
    private val model: MainViewModel,
    private val directoryName: String,
    private val fileNamePrefix: String,
) {
    suspend operator fun invoke(scope: b_2<ViewState, SideEffect>) {
        if (skipIfBusy || scope.a().isBusy) {
            return
        }

        // isBusy is held true around URI creation, so any busy-checking coroutine returns early in
        // the meantime.
        d_2.c(scope, LaunchStartedReducer)
        val savedUri = model.imageRepository.createCameraImageUri(
            directoryName,
            fileNamePrefix,
        )
        d_2.c(scope, LaunchFinishedReducer)

        // Only a URI that passes isValidUri yields ImageUriAction; otherwise the launch ends
        // quietly once isBusy is cleared.
        if (savedUri.isValidUri()) {
            d_2.b(scope, SideEffect.ImageUriAction(savedUri))
        }
    }

    private object LaunchStartedReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context.state.copy(isBusy = true)
    }

    private object LaunchFinishedReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context.state.copy(isBusy = false)
    }
}
