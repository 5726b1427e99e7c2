/*
 * Parcel creator whose fixed kind, given at construction, decides the type it builds. Kind 0 reads
 * a StatusParcel field by field, and any other kind builds a MediaSessionCompat.QueueItem from the
 * parcel. newArray follows the same switch, so arrays match the created type. StatusParcel.CREATOR
 * uses kind 0.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

import common.ExtraInfo;

import com.google.android.gms.common.ConnectionResult;

public final class ParcelCreator implements Parcelable.Creator {

  /**
   * Only 0 is special; every other value falls to the QueueItem branch in both methods.
   */
  public final int kind;

  public ParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {

    switch (this.kind) {

      case 0: {
        // Reads numbered fields 1 to 3 and skips any others.
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        int responseCode = 0;
        ConnectionResult rpcResponse = null;
        ExtraInfo headers = null;

        // validateObjectHeader returns the end position of this object, so the loop stops at the
        // object's end rather than the parcel's.
        while (parcel.dataPosition() < parcelSize) {
          int fieldHeader = parcel.readInt();
          // The low 16 bits of a header hold the field id, and the char cast keeps exactly those
          // bits; for example, a header of 0x00040001 gives id 1.
          char fieldId = (char) fieldHeader;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                // Unknown ids are skipped by their recorded size, so later fields still line up.
                SafeParcelReader.skipUnknownField(parcel, fieldHeader);
              } else {
                headers = SafeParcelReader.createParcelable(parcel, fieldHeader, ExtraInfo.CREATOR);
              }
            } else {
              rpcResponse = SafeParcelReader.createParcelable(parcel, fieldHeader, ConnectionResult.CREATOR);
            }
          } else {
            responseCode = SafeParcelReader.readInt(parcel, fieldHeader);
          }
        }

        // Throws if the reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // Fields absent from the parcel stay at 0 or null.
        StatusParcel statusParcel = new StatusParcel(responseCode, rpcResponse, headers);
        return statusParcel;
      }

      default: {
        MediaSessionCompat.QueueItem item =
            new MediaSessionCompat.QueueItem(parcel);
        return item;
      }
    }
  }

  @Override
  public final Object[] newArray(int size) {

    switch (this.kind) {
      case 0: {
        StatusParcel[] result = new StatusParcel[size];
        return result;
      }

      default: {
        MediaSessionCompat.QueueItem[] items =
            new MediaSessionCompat.QueueItem[size];
        return items;
      }
    }
  }
}
