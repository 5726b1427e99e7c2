// Stand-in for datatransport's TransportRuntime (not in this build), whose name transport/dispatch/CallbackDispatcher gives its logger.
package runtime;

public final class EventRuntime {
}
