/*
 * Suspend callable that hands a producer scope to the channel flow's collectTo.
 */
package app.channel.flow

import kotlinx.coroutines.channels.ProducerScope

internal class ChannelFlowCollectToFun<T>(private val channelFlow: ChannelFlow<T>) {
    suspend operator fun invoke(value: ProducerScope<T>) = channelFlow.collectTo(value)
}
