package app.wheel.spin

import android.os.Parcel
import android.os.Parcelable
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity

/**
 * The wheel screen's state, saved under "wheel.data": the remote run length and text limit, the
 * mode, per mode the "x N" count, the results and the landed segment, the active preset and the
 * segments on the wheel, and the suggested name for saving the list.
 */
data class WheelState(
    @JvmField val continuousSpinCount: Int,
    @JvmField val combinedTextLength: Int,
    @JvmField val selectedMode: WheelMode,
    @JvmField val currentTurnMap: Map<WheelMode, Int>,
    @JvmField val repeatByMode: Map<WheelMode, List<String>>,
    @JvmField val eliminationSegmentByTurnMap: Map<WheelMode, Int>,
    @JvmField val activePreset: WheelDbEntity,
    @JvmField val spinSegments: List<String>,
    @JvmField val initialResultText: String?,
) : Parcelable {

    val presetTitle: String get() = activePreset.name

    /** The preset title, or the suggested name when the list has no title. */
    val title: String get() = presetTitle.ifBlank { initialResultText ?: "" }

    /** The preset's own segments, which refill the wheel. */
    val pendingRandomSegments: List<String> get() = activePreset.values

    /** The "x N" of the selected mode. */
    val currentTurnDisplay: Int get() = currentTurnMap[selectedMode] ?: 1

    /** Results kept per mode: one "x N" run. */
    val maxHistory: Int get() = currentTurnDisplay

    /** The segment the last spin landed on, or -1. */
    val targetSegmentIndex: Int get() = eliminationSegmentByTurnMap[selectedMode] ?: -1

    private val results: List<String> get() = repeatByMode[selectedMode].orEmpty()

    /** The selected mode's results; several are each cut to [combinedTextLength]. */
    @Suppress("UNCHECKED_CAST")
    val resultText: String
        get() = results.singleOrNull() ?: results.joinToString(", ", transform = WheelTextMapper(this, 0) as (String) -> CharSequence)

    val shareResultText: String get() = results.joinToString(", ")

    /** This state with the landed segment of the selected mode set to [index], or cleared by null. */
    fun withTarget(index: Int?): WheelState {
        val map = eliminationSegmentByTurnMap.toMutableMap()
        if (index == null) map.remove(selectedMode) else map[selectedMode] = index
        return copy(eliminationSegmentByTurnMap = map)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(continuousSpinCount)
        dest.writeInt(combinedTextLength)
        dest.writeString(selectedMode.name)
        dest.writeInt(currentTurnMap.size)
        currentTurnMap.forEach { (mode, turn) -> dest.writeString(mode.name); dest.writeInt(turn) }
        dest.writeInt(repeatByMode.size)
        repeatByMode.forEach { (mode, list) -> dest.writeString(mode.name); dest.writeStringList(list) }
        dest.writeInt(eliminationSegmentByTurnMap.size)
        eliminationSegmentByTurnMap.forEach { (mode, index) -> dest.writeString(mode.name); dest.writeInt(index) }
        dest.writeString(activePreset.name)
        dest.writeStringList(activePreset.values)
        dest.writeStringList(spinSegments)
        dest.writeString(initialResultText)
    }

    companion object {
        /** Java's form of `copy`: a set bit i of [mask] keeps field i of [state]. */
        @JvmStatic
        fun copy(
            state: WheelState, continuousSpinCount: Int, combinedTextLength: Int, selectedMode: WheelMode?,
            currentTurnMap: Map<WheelMode, Int>?, repeatByMode: Map<WheelMode, List<String>>?,
            eliminationSegmentByTurnMap: Map<WheelMode, Int>?, activePreset: WheelDbEntity?,
            spinSegments: List<String>?, initialResultText: String?, mask: Int,
        ): WheelState = WheelState(
            if (mask and 1 != 0) state.continuousSpinCount else continuousSpinCount,
            if (mask and 2 != 0) state.combinedTextLength else combinedTextLength,
            if (mask and 4 != 0) state.selectedMode else selectedMode!!,
            if (mask and 8 != 0) state.currentTurnMap else currentTurnMap!!,
            if (mask and 16 != 0) state.repeatByMode else repeatByMode!!,
            if (mask and 32 != 0) state.eliminationSegmentByTurnMap else eliminationSegmentByTurnMap!!,
            if (mask and 64 != 0) state.activePreset else activePreset!!,
            if (mask and 128 != 0) state.spinSegments else spinSegments!!,
            if (mask and 256 != 0) state.initialResultText else initialResultText,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<WheelState> {
            override fun createFromParcel(source: Parcel): WheelState {
                val count = source.readInt()
                val length = source.readInt()
                val mode = WheelMode.valueOf(source.readString()!!)
                val turns = LinkedHashMap<WheelMode, Int>()
                repeat(source.readInt()) { turns[WheelMode.valueOf(source.readString()!!)] = source.readInt() }
                val repeats = LinkedHashMap<WheelMode, List<String>>()
                repeat(source.readInt()) { repeats[WheelMode.valueOf(source.readString()!!)] = source.createStringArrayList()!! }
                val eliminated = LinkedHashMap<WheelMode, Int>()
                repeat(source.readInt()) { eliminated[WheelMode.valueOf(source.readString()!!)] = source.readInt() }
                val preset = WheelDbEntity(source.readString()!!, source.createStringArrayList()!!)
                return WheelState(count, length, mode, turns, repeats, eliminated, preset, source.createStringArrayList()!!, source.readString())
            }

            override fun newArray(size: Int): Array<WheelState?> = arrayOfNulls(size)
        }
    }
}
