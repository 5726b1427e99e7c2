package app.tasks

import app.lookup.DictionaryLaunchJob
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs [job] as the block of a launched coroutine (WheelActionLambda case 5); [completion] is unused. */
class LaunchBlock(
    private val job: DictionaryLaunchJob,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = job.run()
}
