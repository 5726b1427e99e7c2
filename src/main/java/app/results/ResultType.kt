package app.results

/** The kind of a result row; InfoListActivity picks the row's look and click action by it. */
enum class ResultType {
    RESULT,
    HEADER,
    SKIP,
    COLOR_RESULT,
    RUNE_RESULT,
    TAROT_RESULT,
    HOROSCOPE_RESULT,
    ZODIAC_RESULT,
    LOTTERY_RESULT,
}
