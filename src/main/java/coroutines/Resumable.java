package coroutines;

/**
 * Resume entry points of a channel end. ChannelHandle passes both straight to its delegate.
 */
public interface Resumable {
    Object tryResume(H6.d_2 continuation, Object value);

    Object tryComplete(Object value);
}
