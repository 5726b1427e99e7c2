package app.lookup.rating

/** A 0-100 luck score with its text; -1 means no value. */
data class Rating(val value: Int, val text: String) {

    constructor(value: Int) : this(value, if (value < 0) "" else value.toString())

    /** Grade of the score, e.g. "S" or "B". */
    val label: String
        get() = label(value)

    /** [text] with the grade in front, e.g. "[S] 123". */
    fun format(text: String): String = "[$label] $text"

    companion object {
        @JvmField
        val DEFAULT = Rating(-1)

        @JvmField
        val EMPTY = Rating(-1, "")

        /** Grade of a score: S above 85, then A, B, C, D; "-" for no value. */
        @JvmStatic
        fun label(score: Int): String = when {
            score < 0 -> "-"
            score > 85 -> "S"
            score >= 70 -> "A"
            score >= 50 -> "B"
            score >= 30 -> "C"
            else -> "D"
        }
    }
}
