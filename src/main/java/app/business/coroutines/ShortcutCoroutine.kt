package app.business.coroutines

import p6.b_2
import p6.d_2

class ShortcutCoroutine(
    private val shortcutType: String,
) {
    /**
     * The shortcut type is forwarded as given, without validation or any state change.
     */
    suspend operator fun invoke(scope: b_2<ViewState, SideEffect>) {
        d_2.b(scope, ShortcutAction(shortcutType))
    }
}
