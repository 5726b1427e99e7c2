package preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow

/** Preferences that report each changed key. */
interface ObservablePreferences : SharedPreferences {
    val changes: Flow<String>
}
