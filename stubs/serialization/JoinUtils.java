// Stand-in for play-services-basement's SafeParcelWriter as app/parcel writes with it: the field
// header (private in the library) is written here; the rest hands on to SafeParcelWriter.
package serialization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class JoinUtils {
    private JoinUtils() {
    }

    /** Opens an object; 20293 is the object header id that SafeParcelWriter writes too. */
    public static int beginObject(Parcel dest, int headerId) {
        return SafeParcelWriter.beginObjectHeader(dest);
    }

    /** The id in the low 16 bits and a size under 0xFFFF in the high ones, else 0xFFFF and the size after. */
    public static void writeHeader(Parcel dest, int id, int size) {
        if (size >= 0xFFFF) {
            dest.writeInt(0xFFFF0000 | id);
            dest.writeInt(size);
        } else {
            dest.writeInt((size << 16) | id);
        }
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(dest, id, value, flags, false);
    }

    public static void writeString(Parcel dest, int id, String value) {
        SafeParcelWriter.writeString(dest, id, value, false);
    }

    public static void writeList(Parcel dest, int id, List<String> values) {
        SafeParcelWriter.writeStringList(dest, id, values, false);
    }

    public static void finishObject(Parcel dest, int start) {
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
