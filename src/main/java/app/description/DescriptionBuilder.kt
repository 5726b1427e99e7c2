package app.description

import app.lookup.rating.Rating

/** Description line of a result row: "[grade] title suffix". */
object DescriptionBuilder {
    @JvmStatic
    fun build(title: String, suffix: String, rating: Rating): String = "[${rating.label}] $title$suffix"
}
