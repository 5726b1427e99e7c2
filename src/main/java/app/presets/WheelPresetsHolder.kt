package app.presets

import android.content.Context
import app.flow.PresetSource
import app.rating.RatingDialogController
import app.wheel.preset.PresetRepository
import com.alnevex.myluckyapp.wheel.data.WheelDB
import kotlinx.coroutines.CoroutineScope

/** The presets picker of the wheel screen: its dialog and the saved presets it lists. */
class WheelPresetsHolder(
    @JvmField val activity: Context,
    scope: CoroutineScope,
    @JvmField val presetRepository: PresetRepository,
    wheelDb: WheelDB,
) {
    @JvmField
    val dialogController = RatingDialogController(activity)

    @JvmField
    val presetSource = PresetSource(wheelDb, scope)
}
