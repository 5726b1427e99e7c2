package app.segments

import com.alnevex.myluckyapp.wheel.db.WheelDbEntity

/** Whether a picker row is the preset [entity] (the one checked at first). [kind] is unused. */
class SegmentsAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val entity: WheelDbEntity) : (WheelDbEntity) -> Boolean {
    override fun invoke(item: WheelDbEntity): Boolean = item == entity
}
