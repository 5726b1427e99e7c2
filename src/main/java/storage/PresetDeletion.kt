package storage

import com.alnevex.myluckyapp.wheel.data.WheelDB
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine block that deletes the preset [name] (launched in the database scope). */
class PresetDeletion(
    private val wheelDb: WheelDB,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        wheelDb.delete(name)
        return Unit
    }
}
