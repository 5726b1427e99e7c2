/*
 * Dispatcher implementation whose body is a constructor that assigns an executor, a connection, a
 * registry, a subscriber and a timeout policy to final fields.
 */
package transport.dispatch;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.EventRuntime;

import support.Connection;

import registry.Registry;

import subscriber.Subscriber;

import policy.TimeoutPolicy;

/**
 * Holds an executor together with the collaborators it works with.
 */
public final class CallbackDispatcher implements Dispatcher {
  /**
   * The logger is named after EventRuntime, not after this class, so its output is filed under
   * that name.
   */
  public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
  public final Executor executor;
  public final Connection connection;
  public final Registry registry;
  public final Subscriber subscriber;
  public final TimeoutPolicy timeoutPolicy;

  public CallbackDispatcher(
      Executor executor,
      Connection connection,
      Registry registry,
      Subscriber subscriber,
      TimeoutPolicy timeoutPolicy) {
    this.executor = executor;
    this.connection = connection;
    this.registry = registry;
    this.subscriber = subscriber;
    this.timeoutPolicy = timeoutPolicy;
  }

}
