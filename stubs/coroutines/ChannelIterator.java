// Stand-in for kotlinx-coroutines' BufferedChannel.BufferedChannelIterator as coroutines/ChannelHandle
// makes it: hands on to the iterator of the library Channel inside ChannelImpl.
package coroutines;

import kotlin.coroutines.Continuation;

public final class ChannelIterator {
    public final kotlinx.coroutines.channels.ChannelIterator<Object> iterator;

    public ChannelIterator(ChannelImpl channelImpl) {
        this.iterator = channelImpl.channel.iterator();
    }

    public Object hasNext(Continuation continuation) {
        return iterator.hasNext(continuation);
    }

    public Object next() {
        return iterator.next();
    }
}
