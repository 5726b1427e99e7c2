/*
 * A result row that can be put into a Parcel and read back. writeToParcel and
 * CREATOR.createFromParcel must go field by field in the same order with the same types. Enums
 * travel as ordinals, booleans as 1 or 0, and a missing luck key as -1. EMPTY, NONE and DIVIDER
 * are fixed rows with no rating.
 */
package app.results

import android.os.Parcel
import android.os.Parcelable
import app.horoscope.LuckKind
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel

/**
 * One row of a result list. It travels to InfoListActivity in the EXTRA_RESULTS extra, so it is
 * Parcelable.
 */
data class ResultItem(
    val type: ResultType,
    val text: String,
    val timestamp: Long,
    val rating: Rating,
    val level: RatingLevel,
    val index: Int,
    val extraId: Int,
    val description: String,
    val title: String,
    val subtitle: String,
    val hasDetails: Boolean,
    val hasAction: Boolean,
    val luckKey: LuckKind? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel exactly. A new field has
     * to go into both at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type.ordinal)
        dest.writeString(text)
        dest.writeLong(timestamp)
        // Rating is written as its value and then its text, and RatingLevel as its value and then
        // its colour flag. This matches the constructor arguments createFromParcel calls.
        dest.writeInt(rating.value)
        dest.writeString(rating.text)
        dest.writeInt(level.value)
        dest.writeInt(if (level.isColor) 1 else 0)
        dest.writeInt(index)
        dest.writeInt(extraId)
        dest.writeString(description)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(if (hasDetails) 1 else 0)
        dest.writeInt(if (hasAction) 1 else 0)
        // Ordinals start at 0, so -1 cannot clash with any LuckKind and is read back as null.
        dest.writeInt(luckKey?.ordinal ?: -1)
    }

    companion object {
        /**
         * A RESULT row with no text, which sections return when there is nothing to rate, as
         * colour rows do for CardResult.EMPTY.
         */
        @JvmField
        val EMPTY = ResultItem(ResultType.RESULT, "", 0L, Rating.EMPTY, RatingLevel.B, -1, -1, "", "", "", false, false, null)

        @JvmField
        val NONE = ResultItem(ResultType.SKIP, "", 0L, Rating.EMPTY, RatingLevel.B, -1, -1, "", "", "", false, false, null)

        /**
         * Both NONE and DIVIDER are SKIP rows; the only difference between them is this "-" text.
         */
        @JvmField
        val DIVIDER = ResultItem(ResultType.SKIP, "-", 0L, Rating.EMPTY, RatingLevel.B, -1, -1, "", "", "", false, false, null)

        @JvmField
        val CREATOR: Parcelable.Creator<ResultItem> = object : Parcelable.Creator<ResultItem> {
            // Strings read as null become "", and any int other than 1 reads as false.
            override fun createFromParcel(source: Parcel): ResultItem = ResultItem(
                ResultType.entries[source.readInt()],
                source.readString() ?: "",
                source.readLong(),
                Rating(source.readInt(), source.readString() ?: ""),
                RatingLevel(source.readInt(), source.readInt() == 1),
                source.readInt(),
                source.readInt(),
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readInt() == 1,
                source.readInt() == 1,
                source.readInt().let { if (it < 0) null else LuckKind.entries[it] },
            )

            override fun newArray(size: Int): Array<ResultItem?> = arrayOfNulls(size)
        }
    }
}
