// Stand-in for the support library's MediaSessionCompat (androidx.media is not in this build) as
// app/parcel/ParcelCreator uses it: QueueItem read from a parcel (its (Parcel) constructor is not
// public there), handed on to the platform's MediaSession.QueueItem.
package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.os.Parcel;

public final class MediaSessionCompat {
    private MediaSessionCompat() {
    }

    public static final class QueueItem {
        public final MediaSession.QueueItem item;

        public QueueItem(Parcel parcel) {
            item = MediaSession.QueueItem.CREATOR.createFromParcel(parcel);
        }
    }
}
