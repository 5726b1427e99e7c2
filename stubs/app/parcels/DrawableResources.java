// Stand-in for the R8-merged AIDL helper under this name as app/customtabs/CustomTabsCallbackStub calls
// it: a typed object behind a presence int, or null.
package app.parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrawableResources {
    private DrawableResources() {
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
