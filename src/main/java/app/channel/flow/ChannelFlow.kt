@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A flow whose values are produced into a channel, in [context], by a coroutine in the collector's
 * scope, and drained by the collector.
 */
abstract class ChannelFlow<T>(
    val context: CoroutineContext = EmptyCoroutineContext,
    val capacity: Int = Channel.BUFFERED
) : Flow<T> {

    internal abstract suspend fun collectTo(scope: ProducerScope<T>)

    internal fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity) { ChannelFlowCollectToFun(this@ChannelFlow)(this) }

    override suspend fun collect(collector: FlowCollector<T>) =
        coroutineScope { ChannelFlowCollect(collector, this@ChannelFlow)(this) }
}

/**
 * A channel flow over an upstream [flow]. Where [context] changes nothing, or keeps the collector's
 * dispatcher, the upstream is collected directly, without a channel.
 */
abstract class ChannelFlowOperator<T, S>(
    protected val flow: Flow<S>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED
) : ChannelFlow<T>(context, capacity) {

    internal abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collectTo(scope: ProducerScope<T>) =
        ChannelFlowOperatorCollect(this)(FlowCollector { scope.send(it) })

    override suspend fun collect(collector: FlowCollector<T>) {
        val collectContext = currentCoroutineContext()
        val newContext = collectContext + context
        if (newContext == collectContext) {
            return ChannelFlowOperatorCollect(this)(collector)
        }
        if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
            // Values are emitted back in the collector's own context.
            return withContextUndispatched(
                newContext, UndispatchedContextCollector(collector, collectContext), block = { flowCollect(it) }
            )
        }
        super.collect(collector)
    }
}

/** Runs [block] with [value] in [newContext] on the current thread, without dispatching. */
internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any? = threadContextElements(newContext),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val oldValue = updateThreadContext(newContext, countOrElement)
    try {
        block.startCoroutineUninterceptedOrReturn(value, object : Continuation<T> {
            override val context = newContext
            override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
        })
    } finally {
        restoreThreadContext(newContext, oldValue)
    }
}
