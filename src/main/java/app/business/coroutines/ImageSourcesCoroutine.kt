package app.business.coroutines

import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.withContext
import p6.a_2
import p6.b_2
import p6.d_2

class ImageSourcesCoroutine(
    private val model: MainViewModel,
    private val images: List<f4.b_2>,
) {
    /**
     * Has no busy check, so it always runs and sets isBusy true then false, even when isBusy was
     * already true before.
     */
    suspend operator fun invoke(scope: b_2<ViewState, SideEffect>) {
        d_2.c(scope, ImageSourcesStartReducer)
        withContext(model.imageSourcesRepository.dispatcher) {
            model.imageSourcesRepository.updateImages(images)
        }
        d_2.c(scope, ImageSourcesEndReducer)
    }

    private object ImageSourcesStartReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context
            .state
            .copy(isBusy = true)
    }

    private object ImageSourcesEndReducer : (a_2<ViewState>) -> ViewState {
        override fun invoke(context: a_2<ViewState>) = context
            .state
            .copy(isBusy = false)
    }
}
