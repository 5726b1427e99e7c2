/*
 * Contract for a channel end that supports select, iteration and a state query, plus b.
 */
package coroutines;

import java.util.concurrent.CancellationException;

public interface Selectable {
    void b(CancellationException cause);

    Object awaitSelect(kotlin.coroutines.Continuation select);

    ChannelIterator iterator();

    Object getState();
}
