/*
 * Packs many small callbacks into one function object, and kind chooses which one runs. Each
 * branch casts target and the argument p1 to the types it expects, so a kind paired with the wrong
 * target or argument throws ClassCastException at the cast. Some branches return a value, such as
 * a segment limit, a pixel height, a comparison or a created helper. The others act through side
 * effects on views, dialogs, lists or activities and return Unit.
 */
package app.wheel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.analytics.Analytics
import history.HistoryDatePicker
import app.color.ColorHolder
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import app.dates.DateHelper
import app.dialogs.ConstantProvider
import app.dialogs.WheelPresetController
import com.google.android.gms.ads.AdSize
import app.results.ResultItem
import holders.PresetHolder
import items.ClickableItemNoIcon
import items.ResultsDecoration
import items.ClickableResult
import items.ClickableItem
import app.remoteconfig.RemoteConfigManager
import com.alnevex.myluckyapp.components.updater.AppUpdateHandler
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.history.HistoryActivity
import com.alnevex.myluckyapp.info.InfoActivity
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import kotlin.reflect.KClass

class ActionHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    /**
     * Builds the kind-2 handler, which dismisses the controller's dialog; the handler argument is
     * not kept.
     */
    constructor(controller: WheelPresetController, handler: ConstantProvider) : this(2, controller)

    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 16 are handled below. Any other kind treats target as a one-argument function
        // and casts its result to String.
        when (kind) {
            0 -> {
                val index = p1 as Int
                val adapter = target as WordListAdapter
                val removedWord = adapter.words[index] as String
                // The adapter is refreshed right after removal, so the list view stays in step
                // with words.
                adapter.words.removeAt(index)
                adapter.notifyDataSetChanged()

                // Blank words, including whitespace-only ones, are counted in emptyCount.
                // Decrementing here keeps that count equal to the blanks still in the list.
                if (removedWord.isBlank()) {
                    adapter.emptyCount--
                }

                val itemChangeListener = adapter.changeListener
                // Both listeners are optional and get the state after removal: the new size and
                // blank count, then the whole list.
                itemChangeListener?.invoke(adapter.words.size, adapter.emptyCount)

                val dataWatcher = adapter.storage
                dataWatcher?.invoke(adapter.words)
            }
            // Returning a fixed text when the element is the collection itself stops toString from
            // recursing into itself.
            1 -> return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            2 -> {
                p1 as DialogInterface
                val controller = target as WheelPresetController
                // Analytics logs the dismissal before the dialog closes; a null dialog is skipped.
                controller.analytics.dismissDialog()
                val dialog = controller.dialog
                dialog?.dismiss()
            }
            3 -> {
                p1 as Unit
                val value = (target as RemoteConfigManager).firebaseConfig.getValue("wheel_max_segments")
                var maxSegments: Int? = null
                // Remote value only counts when it does not come from the static defaults
                if (value.source != 0) {
                    // type is always Int, so only the Int branch runs, and asLong().toInt()
                    // truncates values outside the Int range.
                    val type: KClass<*> = Int::class
                    maxSegments = when (type) {
                        Long::class -> value.asLong() as Int
                        Int::class -> value.asLong().toInt()
                        Boolean::class -> value.asBoolean() as Int
                        Double::class -> value.asDouble() as Int
                        Float::class -> value.asDouble().toFloat() as Int
                        String::class -> value.asString() as Int
                        ByteArray::class -> value.asByteArray() as Int
                        else -> null
                    }
                }
                // Example: with no remote value the result is 80, a remote 1 is raised to 2, and a
                // remote 120 stays 120.
                return maxOf(maxSegments ?: 80, 2)
            }
            // Returns p1 shifted by the holder's count.
            4 -> return (p1 as Int) + (target as ColorHolder).count
            5 -> return (p1 as ResultItem).text == (target as ColorHolder).value as String
            6 -> {
                p1 as View
                val customSwitch = (target as PresetHolder).customSwitch
                // The new state is the inverse of the inner switch view's current state, so each
                // click toggles it.
                customSwitch.setChecked(!customSwitch.switchView.isChecked)
            }

            7 -> {
                val selectedDate = p1 as Calendar
                // Future dates are ignored; today or past dates open HistoryActivity with the date
                // in milliseconds under "e_c".
                if (!DateHelper.isFuture(selectedDate)) {
                    val context: Context = (target as HistoryDatePicker).activity as MainActivity
                    val intent = Intent(context, HistoryActivity::class.java)
                        .putExtra("e_c", selectedDate.timeInMillis)
                    context.startActivity(intent)
                }
            }
            8 -> {
                val value = p1 as Int
                // Returns the banner height in pixels for the activity's display plus p1.
                return AdSize.BANNER.getHeightInPixels(target as InfoActivity) + value
            }

            9 -> {
                val view = p1 as View
                val decoration = target as ResultsDecoration
                // Kinds 9 to 12 share one pattern: they pass the clicked view's context and the
                // item itself to the item's click handler.
                decoration.clickHandler.onItemClick(view.context, decoration)
            }

            10 -> {
                val view = p1 as View
                val header = target as ClickableResult
                header.clickHandler.onItemClick(view.context, header)
            }

            11 -> {
                val view = p1 as View
                val decorationView = target as ClickableItem
                decorationView.clickHandler.onItemClick(view.context, decorationView)
            }

            12 -> {
                val view = p1 as View
                val holder = target as ClickableItemNoIcon
                holder.clickHandler.onItemClick(view.context, holder)
            }

            13 -> {
                val snackbar = p1 as Snackbar
                Analytics.logEvent("snackbar_update")
                // The snackbar action is a WheelClickListener of kind 5 wrapping the update
                // handler; the event is logged first.
                val listener = WheelClickListener(5, target as AppUpdateHandler)
                snackbar.setAction(R.string.update_restart, listener)
            }

            14 -> {
                p1 as Boolean
                (target as Function0<*>?)?.invoke()
            }

            15 -> {
                val db = p1 as SupportSQLiteDatabase
            }

            16 -> {
                val config = p1 as Configuration
                // Delegates to the wrapped factory, so this branch returns the open helper it
                // creates for config.
                return (target as SupportSQLiteOpenHelper.Factory).create(config)
            }

            else -> return (target as Function1<Any?, *>).invoke(p1) as String
        }
        // Branches without their own return end here and yield Unit.
        return Unit
    }
}
