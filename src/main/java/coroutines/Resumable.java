/*
 * Resumes a given continuation with a value, or completes with one.
 */
package coroutines;

public interface Resumable {
    Object tryResume(kotlin.coroutines.Continuation continuation, Object value);

    Object tryComplete(Object value);
}
