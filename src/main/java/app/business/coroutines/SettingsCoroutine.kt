/*
 * Dispatches SettingsAction every time, with no state change or busy check.
 */
package app.business.coroutines

import app.store.StoreScope
import app.store.StoreDispatcher

class SettingsCoroutine {
    suspend operator fun invoke(scope: StoreScope<ViewState>) {
        StoreDispatcher.dispatch(scope, SideEffect.SettingsAction)
    }
}
