// Stand-in for datatransport's SynchronizationGuard (not in this build), a collaborator transport/dispatch/CallbackDispatcher holds.
package policy;

public interface TimeoutPolicy {
}
