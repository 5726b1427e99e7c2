// Stand-in for datatransport's scheduling.Scheduler (not in this build) that transport/dispatch/CallbackDispatcher implements; the copy has no schedule method, so neither has this.
package transport.dispatch;

public interface Dispatcher {
}
