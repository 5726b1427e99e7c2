package coroutines;

import kotlinx.coroutines.CoroutineScope;

/**
 * A channel end that is both a CoroutineScope and a Resumable; ChannelHandle implements it.
 */
public interface ChannelEndpoint extends CoroutineScope, Resumable {
}
