/*
 * Forwards the shortcut type string unchanged as a ShortcutAction, without reading or changing the
 * view state.
 */
package app.business.coroutines

import app.store.StoreScope
import app.store.StoreDispatcher

class ShortcutCoroutine(
    private val shortcutType: String,
) {
    suspend operator fun invoke(scope: StoreScope<ViewState>) {
        StoreDispatcher.dispatch(scope, ShortcutAction(shortcutType))
    }
}
