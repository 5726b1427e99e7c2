/*
 * Release step chosen by kind. With kind 0, owner is a ServiceClient: one user is dropped from
 * connectionCount, and once none remain the service is unbound and the client disconnected. Any
 * other kind treats owner as a ClientHolder and detaches the death recipient from its client's
 * service binder. The no-argument constructor leaves the callback null, so an exception thrown
 * here reaches no task.
 */
package app.flow;

import ipc.ClientHolder;

public final class UnbindTask extends CallbackTask {

    public final int kind;
    public final Object owner;

    public UnbindTask(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                synchronized (((ServiceClient) owner).lock) {
                    // Only unbind from service if we are connected and no other calls are ongoing.
                    if (((ServiceClient) owner).connectionCount.get() > 0 && ((ServiceClient) owner).connectionCount.decrementAndGet() > 0) {
                        // We still have other ongoing calls - leave the connection open.
                        ((ServiceClient) owner).log.info("Leaving the connection open for other ongoing calls.");
                        return;
                    }

                    // Reached when the count was already 0 (no decrement) or has just dropped to
                    // 0; for example, a count of 2 becomes 1 and returns above, while a count of 1
                    // becomes 0 and continues here.
                    ServiceClient serviceClient = (ServiceClient) owner;

                    // A null service means nothing is bound, so unbinding is skipped, but
                    // disconnect below still runs.
                    if (serviceClient.service != null) {
                        serviceClient.log.info("Unbind from service.");
                        serviceClient.context.unbindService(serviceClient.serviceConnection);
                        serviceClient.connected = false;

                        serviceClient.service = null;
                        serviceClient.serviceConnection = null;
                    }

                    serviceClient.disconnect();
                }
                break;
            }
            // Covers every kind other than 0; the binder is unlinked before service is set to
            // null, because the unlink call goes through that service reference.
            default: {
                ((ServiceClient) ((ClientHolder) owner).client).log.info("unlinkToDeath");
                ((ServiceClient) ((ClientHolder) owner).client).service.asBinder().unlinkToDeath(((ServiceClient) ((ClientHolder) owner).client).deathRecipient, 0);
                ((ServiceClient) ((ClientHolder) owner).client).service = null;
                ((ServiceClient) ((ClientHolder) owner).client).connected = false;
            }
        }
    }
}
