// Stand-in for datatransport's EventStore (not in this build), a collaborator transport/dispatch/CallbackDispatcher holds.
package subscriber;

public interface Subscriber {
}
