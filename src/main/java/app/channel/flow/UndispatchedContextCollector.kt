/*
 * Wraps a downstream collector so that each emit passes the value, the stored context and that
 * context's precomputed thread-context state to withContextUndispatched, which runs the downstream
 * emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    // Thread context elements of the emit context, computed once
    private val oldContextState: Any? = threadContextElements(context)
    /**
     * Built once per collector, so every emit reuses this same lambda.
     */
    private val block: suspend (T) -> Unit = {
        downstream.emit(it)
    }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, oldContextState, block)
    }
}
