// Stand-in for the R8-merged Parcelable.Creator of play-services under this name: kind 28 reads an
// app/parcel/ActivityResult (fields 1, 2 ints, 3 intent), kind 29 a StringListParcel (1 string list,
// 2 string), with the library's SafeParcelReader.
package common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ActivityResult;
import app.parcel.StringListParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MultiCreator implements Parcelable.Creator {
    public final int kind;

    public MultiCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        Intent intent = null;
        ArrayList<String> items = null;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 28 && id == 1) {
                first = SafeParcelReader.readInt(parcel, header);
            } else if (kind == 28 && id == 2) {
                second = SafeParcelReader.readInt(parcel, header);
            } else if (kind == 28 && id == 3) {
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else if (kind == 29 && id == 1) {
                items = SafeParcelReader.createStringList(parcel, header);
            } else if (kind == 29 && id == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return kind == 28 ? new ActivityResult(first, second, intent) : new StringListParcel(name, items);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 28 ? new ActivityResult[size] : new StringListParcel[size];
    }
}
