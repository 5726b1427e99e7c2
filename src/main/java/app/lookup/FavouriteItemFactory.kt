/*
 * Builds a favourite-category luck card from a Match and a search query. createItem resolves the
 * match through resolveCached and uses the match label to form the card title. Every card shares
 * the loader field, which is created once per factory.
 */
package app.lookup

import android.content.Context
import app.cards.LuckCard
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.category.Category
import app.category.FavouriteCategory
import app.luck.Match
import app.source.ItemSource
import app.wheel.spin.WheelActionLambda

class FavouriteItemFactory(
    private val source: Match,
    @JvmField val query: String
) : ItemSource {

    override suspend fun createItem(
        context: Context,
        calculator: LuckCalculator,
        detailed: Boolean
    ): LuckCard {
        val resolved = source.resolveCached(
            context,
            calculator,
            detailed
        )
        val title = "favourite_${source.label(context, calculator)}"

        // The card id is the hash of "title_query" widened to Long, so the same label and query
        // always give the same id; for example, label "x" with query "abc" hashes
        // "favourite_x_abc".
        return LuckCard(
            title,
            resolved.title,
            resolved.text,
            resolved.timestamp,
            resolved.rating.value,
            resolved.level.toDrawable(context),
            false,
            loader,
            ("${title}_$query").hashCode().toLong()
        )
    }

    override val scope: Category = FavouriteCategory

    // handed to every entry this factory creates: a tap opens the list of the search text (WheelActionLambda case 4)
    private val loader: Any? = WheelActionLambda(4, this)
}
