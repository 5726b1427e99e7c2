package app.profile

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.color.ColorHolder
import app.measurement.bridge.PickerHost
import app.remoteconfig.RemoteConfigManager
import app.restart.EdgeToEdgeActivity
import app.wheel.dialog.InputDialogController
import app.wheel.spin.WheelActionLambda
import com.alnevex.myluckyapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar
import java.util.Locale

/**
 * The profile dialogs of Home and Settings. The setup chain runs name → time of birth
 * ([updateSetup]) → date of birth ([showDobDialog]) → gender ([showNextDialog]) through
 * ProfileStepAction; each step reports true (entered) or false (skipped, cancelled, invalid) to
 * its callback. [setup] true shows "skip" buttons, false (editing from Settings) "cancel".
 * Snackbars go through [host].
 */
class ProfileSetupController(
    @JvmField val activity: EdgeToEdgeActivity,
    @JvmField val owner: EdgeToEdgeActivity,
    @JvmField val host: ColorHolder,
    @JvmField val profileManager: ProfileManager,
    @JvmField val remoteConfig: RemoteConfigManager,
) {
    @JvmField val colorHolder: ColorHolder = host
    @JvmField val context: Context = activity
    @JvmField val inputDialog = InputDialogController(activity, "profile_name", 0)
    private val datePicker = PickerHost(activity, "profile_dob", 1)
    private val timePicker = PickerHost(activity, "profile_tob", 9)
    private var genderDialog: AlertDialog? = null

    private val repository: ProfileRepository get() = profileManager as ProfileRepository

    /** The name dialog, first step of the setup. */
    fun showSetup(onResult: Function1<Boolean, Unit>?) = showNameDialog(true, onResult)

    fun startSetup(onResult: Function1<Boolean, Unit>?) = showSetup(onResult)

    /** The time-of-birth picker. */
    fun updateSetup(setup: Boolean, onResult: Function1<Boolean, Unit>?) {
        val calendar = repository.loadProfile().dob.clone() as Calendar
        timePicker.showTimePicker(
            calendar,
            R.string.profile_tob_title,
            setup,
            DismissCallback(2, onResult),
            ProfileDialogListener(this, onResult, 1)
        )
    }

    fun completeSetup(setup: Boolean, onResult: Function1<Boolean, Unit>?) = updateSetup(setup, onResult)

    /** The date-of-birth picker (no future days). */
    fun showDobDialog(setup: Boolean, onResult: Function1<Boolean, Unit>?) {
        val profile = repository.loadProfile()
        datePicker.showDatePicker(
            profile.dob.clone() as Calendar,
            R.string.profile_dob_title,
            DismissCallback(1, onResult),
            app.dialogs.DialogCallback(this, onResult, profile, 2)
        )
    }

    /** The gender choice. */
    fun showNextDialog(setup: Boolean, onResult: Function1<Boolean, Unit>?) {
        genderDialog?.dismiss()
        val options = listOf(GenderOption.MALE, GenderOption.FEMALE, GenderOption.NON_BINARY)
        val labels = options.map { activity.getString(it.labelRes).uppercase(Locale.ROOT) }.toTypedArray()
        val current = options.indexOf(repository.loadProfile().gender)
        val selection = MutableStateFlow(if (current >= 0) labels[current] else "")
        genderDialog = MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.profile_gender_title)
            .setSingleChoiceItems(labels, current) { _, which -> selection.value = labels[which] }
            .setPositiveButton(android.R.string.ok) { dialog, _ -> ProfileDialogListener(this, onResult, 2).invoke(dialog, selection) }
            .setNegativeButton(if (setup) R.string.profile_skip else android.R.string.cancel) { dialog, _ ->
                WheelActionLambda(26, onResult).invoke(dialog, selection)
            }
            .setOnCancelListener { DismissCallback(3, onResult).invoke() }
            .show()
    }

    fun editName(setup: Boolean, onDone: Function0<Unit>?) = showNameDialog(setup, done(onDone))

    fun editDob(onDone: Function0<Unit>?) = showDobDialog(false, done(onDone))

    fun editGender(setup: Boolean, onDone: Function0<Unit>?) = showNextDialog(setup, done(onDone))

    /** Saves [calendar]'s day with the time [hour]:[minute] as the date of birth. */
    fun setDateTime(calendar: Calendar, hour: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        repository.saveDateOfBirth(calendar)
    }

    /**
     * Saves the time of birth on the stored date of birth. Without one nothing is stored: the time
     * stays on the profile's default date (ProfileDialogListener set it there), and the date picked
     * next ([showDobDialog]) takes it over.
     */
    fun saveTimeOfDay(unused: Any?, hour: Int, minute: Int) {
        if (repository.hasDateOfBirth()) setDateTime(repository.loadProfile().dob.clone() as Calendar, hour, minute)
    }

    fun dispose() {
        inputDialog.dismissDialog()
        datePicker.dismissPicker()
        timePicker.dismissPicker()
        genderDialog?.dismiss()
        genderDialog = null
    }

    fun release() = dispose()

    private fun showNameDialog(setup: Boolean, onResult: Function1<Boolean, Unit>?) {
        inputDialog.showTextInput(
            repository.loadProfile().name,
            activity.getString(R.string.profile_name_title),
            activity.getString(R.string.profile_name_hint),
            true,
            40,
            remoteConfig.shouldCancelKeyboardFirst(),
            null,
            DismissCallback(0, onResult),
            kotlin.Pair(activity.getString(android.R.string.ok), ProfileDialogListener(this, onResult, 0)),
            null,
            kotlin.Pair(activity.getString(if (setup) R.string.profile_skip else android.R.string.cancel), SkipOrCancelListener(setup, onResult))
        )
    }

    private fun done(onDone: Function0<Unit>?): Function1<Boolean, Unit> = { _ -> onDone?.invoke() }
}
