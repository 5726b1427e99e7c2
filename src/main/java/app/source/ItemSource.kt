package app.source

import android.content.Context
import app.cards.LuckCard
import app.category.Category
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** Makes one card of the main list (a favourite search term's card). */
interface ItemSource {
    suspend fun createItem(context: Context, calculator: LuckCalculator, detailed: Boolean): LuckCard

    /** The part of the main list the card belongs to. */
    val scope: Category
}
