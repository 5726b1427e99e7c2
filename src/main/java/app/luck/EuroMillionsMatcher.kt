/*
 * Returns a LuckRatingProvider for a value that fits the EuroMillions ticket pattern, and null for
 * any other value.
 */
package app.luck

import android.content.Context
import app.lottery.EuroMillionsGame
import app.rating.LuckRatingProvider

/** Matches a EuroMillions ticket ("01 02 03 04 05 (06 07)"). */
object EuroMillionsMatcher : Matcher {
    @JvmField
    val game: EuroMillionsGame = EuroMillionsGame.INSTANCE

    override fun match(context: Context, name: String, value: String): Match? =
        if (game.pattern.matches(value)) LuckRatingProvider(value, 2) else null
}
