// Stand-in for the R8-merged class under this name as app/broadcast/BroadcastHub uses it (kind 24):
// LocalBroadcastManager.BroadcastRecord, an intent queued with the receiver records that match it.
package recyclerView;

import android.content.Intent;

import java.util.ArrayList;

public final class ColorStops {
    public final Intent intent;
    public final ArrayList receivers;
    public final int kind;

    public ColorStops(Intent intent, ArrayList receivers, int kind, boolean unused) {
        this.intent = intent;
        this.receivers = receivers;
        this.kind = kind;
    }
}
