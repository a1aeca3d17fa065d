/*
 * Suspend callable that, given a scope, starts the channel flow's producer there and forwards each
 * received element to the wrapped collector.
 */
package app.channel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ChannelFlowCollect<T>(
    private val collector: FlowCollector<T>,
    private val channelFlow: ChannelFlow<T>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        collector.emitAll(channelFlow.produceImpl(scope))
    }
}
