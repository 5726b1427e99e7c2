package app.util

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alnevex.myluckyapp.analytics.Analytics

/** Logs the result of an activity started for a result; kind 13 is the in-app update flow. */
class ResultCallback(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Analytics.logEvent("update_flow_result_" + result.resultCode)
    }
}
