package items

import android.graphics.drawable.Drawable
import android.text.SpannableString
import app.results.ResultItem
import clicks.ClickEvents
import support.RulesHolder

/**
 * The rows of the info list. The first result becomes a top row (…Result, with the comment of its
 * rating band); the others become item rows, header rows or lottery rows. A row with [ClickEvents]
 * opens its detail dialog when tapped (ActionHandler kinds 9–12); any other row opens the result
 * dialog.
 */
interface ResultRow {
    val result: ResultItem
    val analyticsName: String
}

/** A top row with its icon and a detail dialog. */
class ResultsDecoration(
    override val result: ResultItem,
    val comment: String,
    override val analyticsName: String,
    val drawable: Drawable?,
    val clickHandler: ClickEvents,
) : ResultRow

/** A top row with a detail dialog and no icon. */
class ClickableResult(
    override val result: ResultItem,
    val comment: String,
    override val analyticsName: String,
    val clickHandler: ClickEvents,
) : ResultRow

/** A top row with its icon. */
class DrawableResult(
    override val result: ResultItem,
    val comment: String,
    override val analyticsName: String,
    val drawable: Drawable?,
) : ResultRow

/** A plain top row. */
class PlainResult(
    override val result: ResultItem,
    val comment: String,
    override val analyticsName: String,
) : ResultRow

/** An underlined section title. */
class HeaderResult(val title: SpannableString)

/** A row with its icon and a detail dialog. */
class ClickableItem(
    override val result: ResultItem,
    override val analyticsName: String,
    val drawable: Drawable?,
    val clickHandler: ClickEvents,
) : ResultRow

/** A row with a detail dialog and no icon. */
class ClickableItemNoIcon(
    override val result: ResultItem,
    override val analyticsName: String,
    val clickHandler: ClickEvents,
) : ResultRow

/** A row with its icon. */
class DrawableItem(
    override val result: ResultItem,
    override val analyticsName: String,
    val drawable: Drawable?,
) : ResultRow

/** A lottery ticket row with the rules of its game. */
class LotteryResult(
    override val result: ResultItem,
    override val analyticsName: String,
    val holder: RulesHolder,
) : ResultRow

/** A plain row. */
class PlainItem(
    override val result: ResultItem,
    override val analyticsName: String,
) : ResultRow
