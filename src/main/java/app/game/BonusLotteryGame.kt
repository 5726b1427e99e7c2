package app.game

import android.content.Context
import app.result.CardResult

/** A lottery with [extraCount] bonus numbers from [extraRange], e.g. "01 02 03 04 05 (06)". */
interface BonusLotteryGame : LotteryGame {
    val extraCount: Int

    val extraRange: IntRange

    val ticketFormatter: (Context, Pair<List<CardResult>, List<CardResult>>) -> String
}
