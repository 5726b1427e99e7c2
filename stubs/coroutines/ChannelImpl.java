// Stand-in for kotlinx-coroutines' BufferedChannel as coroutines/ChannelHandle drives it (its close
// handler slot, close cause and closeOrCancelImpl are private or internal there): it hands on to a
// Channel of the library, and on the first close runs the handler installed in CLOSE_HANDLER.
package coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public class ChannelImpl {
    public static final AtomicReferenceFieldUpdater<ChannelImpl, Object> CLOSE_HANDLER =
            AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Object.class, "closeHandler");

    public volatile Object closeHandler;
    public final Channel<Object> channel;
    private Throwable closeCause;

    public ChannelImpl(int capacity) {
        channel = ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }

    public Throwable getCloseCause() {
        return closeCause;
    }

    public boolean closeOrCancel(Throwable cause, boolean cancel) {
        boolean closed;
        if (cancel) {
            closed = !channel.isClosedForSend();
            // A cause that is not a CancellationException reaches the library channel as null, so
            // the channel cancels with its default CancellationException, while BufferedChannel's
            // own cancel keeps the given cause; getCloseCause here still returns it.
            channel.cancel(cause instanceof CancellationException ? (CancellationException) cause : null);
        } else {
            closed = channel.close(cause);
        }
        if (closed) {
            closeCause = cause;
            Object handler = CLOSE_HANDLER.getAndSet(this, ChannelSymbols.CLOSE_HANDLER_CLOSED);
            if (handler instanceof Function1) {
                CLOSE_HANDLER.set(this, ChannelSymbols.CLOSE_HANDLER_INVOKED);
                ((Function1) handler).invoke(cause);
            }
        }
        return closed;
    }

    public Object tryResume(Continuation continuation, Object value) {
        return channel.send(value, continuation);
    }

    public static Object awaitSelectOn(ChannelImpl channelImpl, Continuation continuation) {
        return channelImpl.channel.receive(continuation);
    }

    public Object getState() {
        return ChannelOps.tryReceiveOf(channel);
    }

    public Object tryComplete(Object value) {
        return ChannelOps.trySendOf(channel, value);
    }
}
