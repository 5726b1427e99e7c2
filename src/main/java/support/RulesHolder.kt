package support

import android.content.Context
import app.game.BonusLotteryGame
import app.game.LotteryGame

/** The rules line of a lottery row in the info list. */
sealed interface RulesHolder {
    fun rules(context: Context): String
}

/** The rules of [game], e.g. "Lotto 6/49: 6 × 1-49" or "…: 5 × 1-69 + 1 × 1-26". */
class GameHolder(val game: LotteryGame) : RulesHolder {
    override fun rules(context: Context): String {
        val main = "${game.valueCount} × ${game.values.first}-${game.values.last}"
        val extra = (game as? BonusLotteryGame)?.let { " + ${it.extraCount} × ${it.extraRange.first}-${it.extraRange.last}" } ?: ""
        return "${game.title(context)}: $main$extra"
    }
}

/** A lottery without known rules. */
object EmptyHolder : RulesHolder {
    override fun rules(context: Context): String = ""
}
