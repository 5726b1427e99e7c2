package app.flow

import com.alnevex.myluckyapp.wheel.data.WheelDB
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The user's saved presets (the unsaved last list, stored under "", left out), kept current in [scope]. */
class PresetSource(wheelDb: WheelDB, scope: CoroutineScope) {
    val presets: StateFlow<List<WheelDbEntity>> = wheelDb.observePresets()
        .map { list -> list.filter { it.name.isNotBlank() } }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
}
