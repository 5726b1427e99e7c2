// Stand-in for the R8-merged Handler under this name as app/broadcast/BroadcastHub makes it (kind 4):
// message 1 delivers the hub's pending broadcasts on the main looper, as LocalBroadcastManager's
// executePendingBroadcasts does, skipping receivers unregistered meanwhile.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.broadcast.BroadcastHub;
import app.broadcast.ReceiverRecord;

import java.util.ArrayList;

import recyclerView.ColorStops;

public final class kF extends Handler {
    public final BroadcastHub hub;
    public final int kind;

    public kF(BroadcastHub hub, Looper looper, int kind) {
        super(looper);
        this.hub = hub;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }
        while (true) {
            ArrayList pending;
            synchronized (hub.receivers) {
                if (hub.pendingBroadcasts.isEmpty()) {
                    return;
                }
                pending = new ArrayList(hub.pendingBroadcasts);
                hub.pendingBroadcasts.clear();
            }
            for (Object item : pending) {
                ColorStops record = (ColorStops) item;
                for (Object entry : record.receivers) {
                    ReceiverRecord receiverRecord = (ReceiverRecord) entry;
                    if (!receiverRecord.dead) {
                        BroadcastReceiver receiver = receiverRecord.receiver;
                        receiver.onReceive(hub.context, record.intent);
                    }
                }
            }
        }
    }
}
