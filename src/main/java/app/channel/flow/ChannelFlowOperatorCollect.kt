/*
 * Suspend callable that forwards a collector to the operator's flowCollect and returns its result
 * unchanged.
 */
package app.channel.flow

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelFlowOperatorCollect<T, V>(
    private val operator: ChannelFlowOperator<T, V>
) {
    suspend operator fun invoke(collector: FlowCollector<T>) = operator.flowCollect(collector)
}
