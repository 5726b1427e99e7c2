/*
 * Wraps a ChannelImpl as a coroutine so the two lifecycles are tied together. Normal completion
 * closes the channel, failure closes it with the exception, and cancelInternal hands the cause to
 * the delegate's closeOrCancel before cancelling the coroutine itself. Channel operations such as
 * tryResume, tryComplete, awaitSelect, iteration and state queries are forwarded to the delegate,
 * and registerHandler sets the channel's single close handler through an atomic field updater.
 */
package coroutines;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.JobCancellationException;

public final class ChannelHandle extends kotlinx.coroutines.AbstractCoroutine implements ChannelEndpoint, ChannelIterable {
    public final ChannelImpl delegate;

    public ChannelHandle(kotlin.coroutines.CoroutineContext parentContext, ChannelImpl delegate) {
        super(parentContext, true, true);
        this.delegate = delegate;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancelling an already cancelled coroutine does nothing, so this path does not reach the
        // channel a second time.
        if (isCancelled()) return;
        // A null cause is replaced by a JobCancellationException that names this coroutine as the
        // job.
        cancelInternal(cause != null ? cause : new JobCancellationException(cancellationExceptionMessage(), (Throwable) null, this));
    }

    @Override
    public final void onCancelled(Throwable exception, boolean handled) {
        // A failure closes the channel with the exception. It goes to handleCoroutineException only when closing did
        // not accept it and no one else handled it.
        if (!this.delegate.closeOrCancel(exception, false) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        }
    }

    @Override
    public final void onCompleted(Object value) {
        kotlin.Unit unit = (kotlin.Unit) value;
        // Normal completion closes the channel with a null cause; the boolean returned by
        // closeOrCancel is ignored.
        this.delegate.closeOrCancel(null, false);
    }

    // Installs the close handler, or runs it at once if the channel has already been closed.
    public final void registerHandler(kotlin.jvm.functions.Function1 handler) {
        ChannelImpl channelImpl = this.delegate;
        channelImpl.getClass();
        AtomicReferenceFieldUpdater updater;
        // First try to claim the empty slot. The loop repeats only while the slot is still null,
        // so a failed compareAndSet is retried, and a non-null slot ends the loop.
        do {
            updater = ChannelImpl.CLOSE_HANDLER;
            if (updater.compareAndSet(channelImpl, null, handler)) {
                return;
            }
        } while (updater.get(channelImpl) == null);
        Object current;
        // If the slot holds the closed marker, the channel closed before any handler was set: swap
        // in the invoked marker and call the handler once with the close cause. The inner loop
        // retries only while the marker is still the closed one.
        while (true) {
            current = updater.get(channelImpl);
            Symbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            Symbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            do {
                if (updater.compareAndSet(channelImpl, closed, invoked)) {
                    handler.invoke(channelImpl.getCloseCause());
                    return;
                }
            } while (updater.get(channelImpl) == closed);
        }
        // Any other slot value means a handler is already there, either one that already ran (the
        // invoked marker) or a live handler, and registration fails with IllegalStateException.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + current).toString());
    }

    @Override
    public final Object tryResume(kotlin.coroutines.Continuation continuation, Object value) {
        return this.delegate.tryResume(continuation, value);
    }

    @Override
    public final Object awaitSelect(kotlin.coroutines.Continuation select) {
        ChannelImpl channelImpl = this.delegate;
        channelImpl.getClass();
        return ChannelImpl.awaitSelectOn(channelImpl, select);
    }

    @Override
    public final ChannelIterator iterator() {
        ChannelImpl channelImpl = this.delegate;
        channelImpl.getClass();
        // Each call returns a new iterator over the same delegate channel.
        return new ChannelIterator(channelImpl);
    }

    @Override
    public final Object getState() {
        return this.delegate.getState();
    }

    @Override
    public final Object tryComplete(Object value) {
        return this.delegate.tryComplete(value);
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        // The channel is shut first, with true as the second argument, and only then is the
        // coroutine cancelled with the same cause.
        this.delegate.closeOrCancel(cause, true);
        cancelCoroutine(cause);
    }
}
