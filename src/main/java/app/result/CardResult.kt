package app.result

/** One rated value of a section: the value (an index or a number), its score and the day's time. */
data class CardResult(
    @JvmField val value: Int,
    @JvmField val score: Int,
    @JvmField val timestamp: Long,
) {
    companion object {
        @JvmField
        val EMPTY = CardResult(-1, -1, 0L)
    }
}
