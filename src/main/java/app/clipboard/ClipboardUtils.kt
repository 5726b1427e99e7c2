/*
 * Copies plain text with no label, then shows a short toast with the platform's Copy string. It
 * needs an Activity to reach the clipboard service.
 */
package app.clipboard

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Copies [text] to the clipboard and says so. */
fun copyText(activity: Activity, text: String) {
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    Toast.makeText(activity, android.R.string.copy, Toast.LENGTH_SHORT).show()
}
