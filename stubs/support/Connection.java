// Stand-in for datatransport's BackendRegistry (not in this build), a collaborator transport/dispatch/CallbackDispatcher holds.
package support;

public interface Connection {
}
