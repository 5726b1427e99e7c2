// Stand-in for the close-handler markers of kotlinx-coroutines' BufferedChannel (private there) that
// coroutines/ChannelHandle and ChannelImpl compare: the library's own Symbol class.
package coroutines;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelSymbols {
    public static final Symbol CLOSE_HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED");
    public static final Symbol CLOSE_HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED");

    private ChannelSymbols() {
    }
}
