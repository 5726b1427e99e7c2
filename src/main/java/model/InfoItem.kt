/*
 * Carries an Info item across an intent as a Parcelable. writeToParcel flattens each field,
 * splitting Rating and RatingLevel into their parts, and CREATOR reads them back in the same
 * order.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel

/** One item of the Info screen (the horoscope card's detail), passed as the "EXTRA_INFO" extra. */
class InfoItem(
    val id: String,
    val date: Long,
    val name: String,
    val title: String,
    val description: String,
    val label: String,
    val rating: Rating,
    val category: String,
    val ratingLevel: RatingLevel,
    val note: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This write order is the contract with createFromParcel. Adding or moving a field here needs
     * the same change there, or every later read gets the wrong type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(date)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(label)
        dest.writeInt(rating.value)
        dest.writeString(rating.text)
        dest.writeString(category)
        dest.writeInt(ratingLevel.value)
        // The flag travels as an Int; the reader treats only 1 as true.
        dest.writeInt(if (ratingLevel.isColor) 1 else 0)
        dest.writeString(note)
    }

    companion object CREATOR : Parcelable.Creator<InfoItem> {
        /**
         * Arguments evaluate left to right, so the reads follow the write order. Every string is
         * read with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(source: Parcel): InfoItem = InfoItem(
            source.readString()!!, source.readLong(), source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!, Rating(source.readInt(), source.readString()!!),
            source.readString()!!, RatingLevel(source.readInt(), source.readInt() == 1), source.readString()!!,
        )

        override fun newArray(size: Int): Array<InfoItem?> = arrayOfNulls(size)
    }
}
