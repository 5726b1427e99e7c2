// Stand-in for kotlinx-coroutines' ReceiveChannel as coroutines/ChannelHandle implements it: receive in
// a select (awaitSelect), iterate, and read the state (tryReceive).
package coroutines;

import kotlin.coroutines.Continuation;

public interface ChannelIterable {
    Object awaitSelect(Continuation select);

    ChannelIterator iterator();

    Object getState();
}
