package coroutines;

import b7.A_2;

/**
 * A channel end that is both an A_2 and a Resumable; ChannelHandle implements it.
 */
public interface ChannelEndpoint extends A_2, Resumable {
}
