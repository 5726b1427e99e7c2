// Stand-in for kotlinx-coroutines' TickerChannelsKt.fixedDelayTicker / fixedPeriodTicker (private
// there), the suspend functions that coroutines/DelayedResume and PeriodicResume re-enter: send Unit
// into the channel after the initial delay, then once a delay (a) or once a period (b).
@file:JvmName("u_2")

package W2

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

suspend fun a(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
    delay(initialDelayMillis)
    while (true) {
        channel.send(Unit)
        delay(delayMillis)
    }
}

suspend fun b(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
    var deadline = System.nanoTime() / 1_000_000 + initialDelayMillis
    while (true) {
        delay(deadline - System.nanoTime() / 1_000_000)
        channel.send(Unit)
        deadline += delayMillis
    }
}
