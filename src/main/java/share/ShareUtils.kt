package share

import android.app.Activity
import android.content.Intent

object ShareUtils {
    /** Opens the share sheet for [text] (with [subject] when given); [kind] is unused. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun shareText(activity: Activity, subject: String?, text: String, kind: Int) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
