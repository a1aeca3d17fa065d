// Stand-in for the Orbit MVI container (not served): a state flow, a side-effect channel, and
// intents that run on the owner's scope, changing state only through reducers.
package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class Container<S : Any>(private val scope: CoroutineScope, initialState: S) {
    internal val mutableState = MutableStateFlow(initialState)
    internal val sideEffects = Channel<Any>(Channel.BUFFERED)

    val stateFlow: StateFlow<S> = mutableState

    /** Side effects, each delivered once. */
    val sideEffectFlow: Flow<Any> = sideEffects.receiveAsFlow()

    fun intent(block: suspend StoreScope<S>.() -> Unit): Job = scope.launch { StoreScope(this@Container).block() }
}

/** What an intent sees: the current state. */
class StoreScope<S : Any>(internal val container: Container<S>) {
    val state: S get() = container.stateFlow.value
}

/** What a reducer sees: the state it changes. */
class StoreContext<S : Any>(val state: S)

object StoreDispatcher {
    /** Replaces the state with what the reducer makes of it. */
    @JvmStatic
    fun <S : Any> reduce(scope: StoreScope<S>, reducer: StoreContext<S>.() -> S) =
        scope.container.mutableState.update { StoreContext(it).reducer() }

    /** Posts a side effect. */
    @JvmStatic
    suspend fun <S : Any> dispatch(scope: StoreScope<S>, sideEffect: Any) = scope.container.sideEffects.send(sideEffect)
}
