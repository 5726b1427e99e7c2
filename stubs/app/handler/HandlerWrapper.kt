// Stand-in for kotlinx-coroutines-android's HandlerContext (internal there), the dispatcher that
// MainHandlers.kt wraps around a Handler: it hands on to the library's own Handler.asCoroutineDispatcher().
package app.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

typealias HandlerWrapper = HandlerDispatcher

fun HandlerWrapper(handler: Handler): HandlerWrapper = handler.asCoroutineDispatcher()
