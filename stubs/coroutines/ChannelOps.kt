// Part of the stand-in ChannelImpl: trySend and tryReceive of a library Channel, whose results are value
// classes that Java cannot name; they come back boxed as ChannelResult.
@file:JvmName("ChannelOps")

package coroutines

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

fun trySendOf(channel: Channel<Any?>, value: Any?): ChannelResult<Unit>? = channel.trySend(value)

fun tryReceiveOf(channel: Channel<Any?>): ChannelResult<Any?>? = channel.tryReceive()
