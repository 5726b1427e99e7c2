// Stand-in for an unidentified library suspend function d(x, y) that coroutines/ResumeState re-enters
// (its frame holds a Function0): it runs the block it is given, if any, and returns its result.
@file:JvmName("b_2")

package O2

suspend fun d(block: Any?, argument: Any?): Any? = (block as? Function0<*>)?.invoke()
