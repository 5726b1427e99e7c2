package app.drawable

/** Small text utilities of the luck lists. */
object NumberFormatUtils {

    /** [number] (an Int or a digit string) zero-padded to [width] digits, e.g. format(7, 2) = "07". */
    @JvmStatic
    fun format(number: Any, width: Int): String = number.toString().padStart(width, '0')

    /** [text] with every run of whitespace replaced by [separator]. */
    @JvmStatic
    fun normalize(text: String, separator: String): String = text.replace(Regex("\\s+"), separator)
}
