package app.business.coroutines

import p6.b_2
import p6.d_2

class SettingsCoroutine {
    /**
     * No guard and no state change; every invocation emits SettingsAction.
     */
    suspend operator fun invoke(scope: b_2<ViewState, SideEffect>) {
        d_2.b(scope, SideEffect.SettingsAction)
    }
}
