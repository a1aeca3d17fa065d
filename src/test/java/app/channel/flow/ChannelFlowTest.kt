/*
 * Tests a ChannelFlowOperator subclass that records the coroutine name under which each upstream
 * value was mapped. It covers three cases: a context with another dispatcher, a context that only
 * adds a name, and an empty context. In each case the test checks where production ran and where
 * collection ran.
 */
package app.channel.flow

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.CoroutineContext

// Under Robolectric: coroutines' workers read android.os.Build, which needs its runtime.
@RunWith(RobolectricTestRunner::class)
class ChannelFlowTest {

    /** Doubles each upstream value and tags it with the coroutine name it was made under. */
    private class Doubling(upstream: Flow<Int>, context: CoroutineContext) :
        ChannelFlowOperator<String, Int>(upstream, context) {
        /**
         * The name is read while the value is produced, so the suffix shows which context
         * collected the upstream flow.
         */
        override suspend fun flowCollect(collector: FlowCollector<String>) =
            flow.collect { collector.emit("${it * 2}@${currentCoroutineContext()[CoroutineName]?.name}") }
    }

    /**
     * A cold flow, so it emits 1, 2, 3 again for each collection.
     */
    private val upstream = flow { for (i in 1..3) emit(i) }

    @Test
    fun producesThroughAChannelOnAnotherDispatcher() = runBlocking(CoroutineName("collector")) {
        // Dispatchers.Default differs from the runBlocking event loop, and each value is expected
        // to carry the producer name.
        val values = Doubling(upstream, Dispatchers.Default + CoroutineName("producer")).toList()
        assertEquals(listOf("2@producer", "4@producer", "6@producer"), values)
    }

    @Test
    fun collectsUndispatchedOnTheSameDispatcher() = runBlocking(CoroutineName("collector")) {
        val emittedIn = mutableListOf<String?>()
        // Values are made under the producer name, yet this lambda runs under the collector's
        // name.
        Doubling(upstream, CoroutineName("producer")).collect {
            emittedIn += currentCoroutineContext()[CoroutineName]?.name
            assertEquals(true, it.endsWith("@producer"))
        }
        // Values reach the collector back in its own context.
        assertEquals(listOf("collector", "collector", "collector"), emittedIn)
    }

    @Test
    fun collectsDirectlyWithoutANewContext() = runBlocking {
        // runBlocking has no CoroutineName here, so the lookup gives null and the suffix reads
        // "@null".
        assertEquals(listOf("2@null", "4@null", "6@null"), Doubling(upstream, kotlin.coroutines.EmptyCoroutineContext).toList())
    }
}
