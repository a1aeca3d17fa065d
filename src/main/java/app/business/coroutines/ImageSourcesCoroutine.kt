/*
 * Pushes a new list of image source messages into the image sources repository and holds isBusy
 * true while it does. There is no busy check and no side effect, so it runs even while another
 * operation has set busy.
 */
package app.business.coroutines

import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.withContext
import app.store.StoreContext
import app.store.StoreScope
import app.store.StoreDispatcher

class ImageSourcesCoroutine(
    private val model: MainViewModel,
    private val images: List<com.squareup.wire.AnyMessage>,
) {
    suspend operator fun invoke(scope: StoreScope<ViewState>) {
        StoreDispatcher.reduce(scope, ImageSourcesStartReducer)
        // The update runs on the repository's own dispatcher, and isBusy is reset only after it
        // returns.
        withContext(model.imageSourcesRepository.dispatcher) {
            model.imageSourcesRepository.updateImages(images)
        }
        StoreDispatcher.reduce(scope, ImageSourcesEndReducer)
    }

    /**
     * These two reducers only flip isBusy.
     */
    private object ImageSourcesStartReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context
            .state
            .copy(isBusy = true)
    }

    private object ImageSourcesEndReducer : (StoreContext<ViewState>) -> ViewState {
        override fun invoke(context: StoreContext<ViewState>) = context
            .state
            .copy(isBusy = false)
    }
}
