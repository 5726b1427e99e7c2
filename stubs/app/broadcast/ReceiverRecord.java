// Stand-in for localbroadcastmanager's LocalBroadcastManager.ReceiverRecord (private there) as
// app/broadcast/BroadcastHub uses it: a registered receiver with its filter and state flags.
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;
    public boolean broadcasting;
    public boolean dead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
