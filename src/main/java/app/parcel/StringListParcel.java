/*
 * Pairs a name with a list and writes them as numbered fields, the list as 1 and the name as 2,
 * between beginObject and finishObject.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.MultiCreator;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import serialization.JoinUtils;

public final class StringListParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StringListParcel> CREATOR = new MultiCreator(29);

  public final ArrayList items;

  public final String name;

  /**
   * The argument order, name before list, is the reverse of the field ids.
   */
  public StringListParcel(String name, ArrayList items) {
    this.items = items;
    this.name = name;
  }

  /**
   * Writes the fields as numbered entries: 1 is the list, 2 the name.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = JoinUtils.beginObject(dest, 20293);
    JoinUtils.writeList(dest, 1, items);
    JoinUtils.writeString(dest, 2, name);
    JoinUtils.finishObject(dest, start);
  }
}
