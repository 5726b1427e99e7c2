/*
 * Keeps an in-process registry of broadcast receivers and queues intents that match them for later
 * delivery through a handler on the main looper. registerReceiver indexes each receiver and filter
 * pair twice: under the receiver in receivers, and under each of the filter's actions in
 * actionReceivers. sendBroadcast finds candidates by the intent's action, checks the full filter,
 * and appends the matches to pendingBroadcasts before posting message 1 to handler.
 * unregisterReceiver removes the receiver from both indexes. The three methods lock on the
 * receivers map, so the shown code changes both maps and the pending list only under that one
 * lock.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.gms.internal.ads.kF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class BroadcastHub {

    public final Context context;
    /**
     * Lazily created singleton, read and written only inside the instanceLock block of
     * getInstance.
     */
    public static BroadcastHub instance;
    public static final Object instanceLock = new Object();

    /**
     * Maps each BroadcastReceiver to its list of ReceiverRecords, one per registerReceiver call,
     * so a receiver registered twice has two records here.
     */
    public final HashMap receivers = new HashMap();
    /**
     * Maps an action string to every record whose filter lists that action; a filter with three
     * actions puts the same record into three lists.
     */
    public final HashMap actionReceivers = new HashMap();
    /**
     * Intents waiting for the handler, each paired with the records that matched it.
     */
    public final ArrayList pendingBroadcasts = new ArrayList();
    public final kF handler;

    public BroadcastHub(Context ctx) {
        context = ctx;
        // Built on the main looper, so the messages it handles run on the main thread whichever
        // thread calls sendBroadcast.
        handler = new kF(this, ctx.getMainLooper(), 4);
    }

    public static BroadcastHub getInstance(Context applicationContext) {
        synchronized (instanceLock) {
            if (instance == null) {
                // Storing the application context keeps the long-lived singleton from holding on
                // to the shorter-lived context a caller may pass in.
                instance = new BroadcastHub(applicationContext.getApplicationContext());
            }
            return instance;
        }
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        synchronized (receivers) {
            ReceiverRecord receiverRecord = new ReceiverRecord(receiver, intentFilter);
            ArrayList receiverRecords = (ArrayList) receivers.get(receiver);
            if (receiverRecords == null) {
                receiverRecords = new ArrayList(1);
                receivers.put(receiver, receiverRecords);
            }
            receiverRecords.add(receiverRecord);
            // A filter with no actions is stored under receivers but can never be found by
            // sendBroadcast, which looks records up only by action.
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                ArrayList intentFilters = (ArrayList) actionReceivers.get(action);
                if (intentFilters == null) {
                    intentFilters = new ArrayList(1);
                    actionReceivers.put(action, intentFilters);
                }
                intentFilters.add(receiverRecord);
            }
        }
    }

    public final void sendBroadcast(Intent intent) {
        synchronized (receivers) {
            ArrayList receiverRecords = null;
            String action = intent.getAction();
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set categories = intent.getCategories();
            int intentFlags = intent.getFlags();
            // Bit 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION.
            boolean debug = (intentFlags & 8) != 0;

            if (debug) {
                intent.toString();
            }

            // The lookup uses the exact action string, so an intent whose action no filter lists
            // queues nothing and posts no message.
            ArrayList actionReceivers = (ArrayList) this.actionReceivers.get(intent.getAction());
            if (actionReceivers != null) {
                if (debug) {
                    actionReceivers.toString();
                }

                int i = 0;
                while (i < actionReceivers.size()) {
                    ReceiverRecord receiverRecord = (ReceiverRecord) actionReceivers.get(i);

                    if (debug) {
                        Objects.toString(receiverRecord.filter);
                    }

                    // The flag skips a record already collected in this pass; if a filter lists
                    // the same action twice, its record sits twice in this list but is delivered
                    // once.
                    if (!receiverRecord.broadcasting) {
                        // IntentFilter.match returns a negative code on mismatch and a
                        // non-negative match category otherwise; the last argument is only a log
                        // tag.
                        int match = receiverRecord.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {

                            if (debug) {
                                Integer.toHexString(match);
                            }

                            if (receiverRecords == null) {
                                receiverRecords = new ArrayList();
                            }

                            receiverRecords.add(receiverRecord);
                            receiverRecord.broadcasting = true;
                        }
                    }
                    i++;
                }
                if (receiverRecords != null) {
                    // Clearing the flags before the lock is released lets the next sendBroadcast
                    // collect these records again.
                    for (int j = 0; j < receiverRecords.size(); j++) {
                        ((ReceiverRecord) receiverRecords.get(j)).broadcasting = false;
                    }
                    pendingBroadcasts.add(new recyclerView.ColorStops(intent, receiverRecords, 24, false));
                    // While a message 1 is still waiting, no second one is posted, so many
                    // broadcasts sent in a row share one queued message.
                    if (!handler.hasMessages(1)) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // Removing the entry first means a second unregister of the same receiver finds null
            // and returns at once.
            ArrayList receiverRecords = (ArrayList) this.receivers.remove(receiver);
            if (receiverRecords == null) {
                return;
            }
            for (int i = receiverRecords.size() - 1; i >= 0; i--) {
                ReceiverRecord receiverRecord = (ReceiverRecord) receiverRecords.get(i);
                receiverRecord.dead = true;
                for (int i2 = 0; i2 < receiverRecord.filter.countActions(); i2++) {
                    String action = receiverRecord.filter.getAction(i2);
                    ArrayList intentFilters = (ArrayList) this.actionReceivers.get(action);
                    if (intentFilters != null) {
                        // Walks backwards so remove(i3) does not shift entries not yet visited;
                        // records are matched by receiver identity, so every record of this
                        // receiver under the action goes, even those that came from other filters.
                        for (int i3 = intentFilters.size() - 1; i3 >= 0; i3--) {
                            ReceiverRecord receiverRecord2 = (ReceiverRecord) intentFilters.get(i3);
                            if (receiverRecord2.receiver == receiver) {
                                receiverRecord2.dead = true;
                                intentFilters.remove(i3);
                            }
                        }
                        // Dropping emptied lists keeps actionReceivers free of keys with no
                        // records.
                        if (intentFilters.size() <= 0) {
                            this.actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }
}
