/*
 * Immutable holder of an int code, a ConnectionResult and an ExtraInfo. It writes them as numbered
 * safe-parcel fields 1 to 3, and ParcelCreator kind 0 reads them back by the same ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ExtraInfo;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.ConnectionResult;

import serialization.JoinUtils;

public final class StatusParcel extends AbstractSafeParcelable {

  /**
   * Kind 0 makes the creator read ids 1 to 3 back into this class.
   */
  public static final Parcelable.Creator<StatusParcel> CREATOR =
      new ParcelCreator(0);

  public final int code;

  public final ConnectionResult info;

  public final ExtraInfo metadata;

  public StatusParcel(int code, ConnectionResult info, ExtraInfo metadata) {
    this.code = code;
    this.info = info;
    this.metadata = metadata;
  }

  /**
   * Writes the fields as numbered entries: 1 the code, 2 the info, 3 the metadata.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = JoinUtils.beginObject(dest, 20293);
    // The code is written as a header followed by a raw int, while fields 2 and 3 go through
    // writeParcelable.
    JoinUtils.writeHeader(dest, 1, 4);
    dest.writeInt(code);
    JoinUtils.writeParcelable(dest, 2, info, flags);
    JoinUtils.writeParcelable(dest, 3, metadata, flags);
    JoinUtils.finishObject(dest, start);
  }
}
