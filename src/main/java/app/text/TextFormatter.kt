package app.text

object TextFormatter {
    /** [text] cut to [limit] characters, with "…" where it was cut. */
    @JvmStatic
    fun format(limit: Int, text: CharSequence): String =
        if (text.length <= limit) text.toString() else text.substring(0, maxOf(limit - 1, 0)).trimEnd() + "…"
}
