// Stand-in for datatransport's WorkScheduler (not in this build), a collaborator transport/dispatch/CallbackDispatcher holds.
package registry;

public interface Registry {
}
