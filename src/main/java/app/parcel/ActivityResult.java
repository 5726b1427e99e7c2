/*
 * Holds an activity's result code, request code and result intent in final fields and writes them
 * into a parcel as numbered fields 1 to 3, between beginObject and finishObject.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import common.MultiCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import serialization.JoinUtils;

public final class ActivityResult extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ActivityResult> CREATOR = new MultiCreator(28);

  public final int resultCode;

  public final int requestCode;

  public final Intent data;

  /**
   * Stores the three values exactly as given, with no checks.
   */
  public ActivityResult(int resultCode, int requestCode, Intent data) {
    this.resultCode = resultCode;
    this.requestCode = requestCode;
    this.data = data;
  }

  /**
   * Writes the fields as numbered entries: 1 and 2 as ints, 3 as the intent.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = JoinUtils.beginObject(dest, 20293);
    // Each int field is written as a header for its id, then the raw int.
    JoinUtils.writeHeader(dest, 1, 4);
    dest.writeInt(resultCode);
    JoinUtils.writeHeader(dest, 2, 4);
    dest.writeInt(requestCode);
    JoinUtils.writeParcelable(dest, 3, data, flags);
    JoinUtils.finishObject(dest, start);
  }
}
