/*
 * Acts as a single Function1 that carries many small click and result handlers across the wheel,
 * customize, results list and settings screens, chosen by caseIndex. Two untyped fields, owner and
 * payload, hold whatever each branch casts them to; the result-list branches even swap which field
 * holds the row and which holds the factory. Most branches log an analytics event and then hand
 * off to the activity, a dialog controller or a coroutine. Branch 1 chains into DialogClickHandler
 * branch 0, so a preset picked in the presets dialog flows back to the wheel through that handler.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.analytics.Analytics;
import app.clipboard.ClipboardUtilsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.alnevex.myluckyapp.wheel.data.WheelDB;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;
import app.dialogs.ConstantProvider;
import app.flow.PresetSource;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import app.helper.AppUtils;
import app.info.InfoClickCoroutine;
import app.infolist.tasks.ResultsAdapterFactory;
import kotlin.Unit;
import kotlin.Pair;
import items.ResultRow;
import app.notifications.NotificationPermissionChecker;
import app.notifications.NotificationTimePreference;
import app.presets.WheelPresetsHolder;
import app.profile.ProfileRepository;
import app.profile.ProfileStepAction;
import app.provider.SettingsClickAction;
import app.provider.SetupCompletionAction;
import app.profile.ProfileSetupController;
import app.rating.RatingDialogController;
import app.segments.SegmentsAction;
import kotlin.text.StringsKt;
import app.support.Holder;
import app.text.TextFormatter;
import app.time.TimeOfDay;
import ui.dialog.TypeButtonHolder;
import app.ui.ActionFunction;
import app.ui.ButtonEnableFunction;
import app.ui.PresetItemsAdapter;
import app.wheel.ResultMapper;
import app.wheel.WordListAdapter;
import app.wheel.preset.PresetRepository;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnevex.myluckyapp.SettingActivity;
import com.alnevex.myluckyapp.info.list.InfoListActivity;
import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;
import com.alnevex.myluckyapp.wheel.view.SpinWheelView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class WheelClickHandler implements Function1 {
    public final int caseIndex;
    public final Object owner;
    public final Object payload;

    /**
     * Builds the presets-button handler; the activity becomes owner and the preset repository
     * becomes payload.
     */
    public WheelClickHandler(WheelActivity activity, WheelDB wheelDb, PresetRepository presetRepository) {
        this.caseIndex = 1;
        this.owner = activity;
        this.payload = presetRepository;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.caseIndex) {
            case 0:
                int copyIndex = WheelActivity.initialIndex;
                Intrinsics.checkNotNullParameter((View) argument, "it");
                Analytics.logEvent("wheel_copy_result");
                // Payload holds the result text to copy; the activity supplies the context for the
                // clipboard call.
                ClipboardUtilsKt.copyText((WheelActivity) owner, (String) payload);
                return unit;
            case 1:
                MaterialButton presetsButton = (MaterialButton) argument;
                int presetsIndex = WheelActivity.initialIndex;
                Analytics.logEvent("wheel_presets_click");
                WheelActivity wheelActivity = (WheelActivity) owner;
                // Each late-initialised view and holder on the activity is checked, and any that
                // is not set yet throws before a dialog is built.
                SpinWheelView spinWheelView = wheelActivity.wheelView;
                if (spinWheelView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelView");
                    throw null;
                }
                TextView resultText = wheelActivity.wheelResultText;
                if (resultText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelResultText");
                    throw null;
                }
                TextView tapText = wheelActivity.wheelTapToSpinText;
                if (tapText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelTapToSpinText");
                    throw null;
                }
                MutableStateFlow wheelDataFlow = wheelActivity.wheelDataMutableStateFlow;
                if (wheelDataFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
                    throw null;
                }
                // The active preset from the current wheel state seeds both the picker's selection
                // flow and its segments action.
                WheelDbEntity wheelDbEntity = ((WheelState) wheelDataFlow.getValue()).activePreset;
                WheelPresetsHolder wheelPresetsHolder = wheelActivity.wheelPresetsDialog;
                if (wheelPresetsHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelPresetsDialog");
                    throw null;
                }
                PresetRepository presetRepository = (PresetRepository) payload;
                // Argument order maps the activity, wheel view, result text, tap text and
                // repository onto DialogClickHandler's context, presenter, holder, owner and
                // callback, matching the casts in its branch 0.
                DialogClickHandler dialogClickHandler = new DialogClickHandler(wheelActivity, spinWheelView, resultText, tapText, presetRepository, 0);
                Intrinsics.checkNotNullParameter(wheelDbEntity, "wheelDBEntity");
                // The current dialog is dismissed first, so the new picker doesn't stack on top of
                // one already open.
                wheelPresetsHolder.dialogController.dismissCurrent();
                PresetRepository holderPresets = wheelPresetsHolder.presetRepository;
                WheelDbEntity numbersPreset = holderPresets.numbersPreset;
                // The picker offers exactly two entries, the default preset followed by the
                // numbers preset.
                List presets = CollectionsKt.listOf(new WheelDbEntity[]{holderPresets.defaultPreset, numbersPreset});
                Context context = (WheelActivity) wheelPresetsHolder.activity;
                String string = context.getString(R.string.wheel_presets_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                PresetItemsAdapter presetItemsAdapter = new PresetItemsAdapter(wheelPresetsHolder.presetSource, 0, presets);
                MutableStateFlow create = StateFlowKt.MutableStateFlow(wheelDbEntity);
                ResultMapper resultMapper = new ResultMapper(4);
                ActionFunction actionFunction = new ActionFunction(0);
                SegmentsAction segmentsAction = new SegmentsAction(1, wheelDbEntity);
                ButtonEnableFunction buttonEnableFunction = new ButtonEnableFunction(0);
                ConstantProvider constantProvider = new ConstantProvider(4);
                String okText = context.getString(android.R.string.ok);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                // The OK button runs the DialogClickHandler through WheelActionLambda; Cancel gets
                // its own ActionFunction.
                Pair positiveButton = new Pair(okText, new WheelActionLambda(3, dialogClickHandler));
                String cancelText = context.getString(android.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                Pair negativeButton = new Pair(cancelText, new ActionFunction(1));
                wheelPresetsHolder.dialogController.showPicker(string, presetItemsAdapter, create, resultMapper, actionFunction, segmentsAction, buttonEnableFunction, constantProvider, positiveButton, negativeButton);
                return unit;
            case 2:
                CharSequence charSequence = (CharSequence) argument;
                WheelState wheelState = (WheelState) payload;
                String title = wheelState.getTitle();
                // A null or blank text shows the title alone. Non-blank text is prefixed with the
                // title only when the title is not blank, so title "Colors" and text "red" give
                // "Colors, " followed by the formatted "red". A blank title leaves the text as is.
                if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                    if (!StringsKt.isBlank(title)) {
                        charSequence = title + ", " + TextFormatter.format(wheelState.combinedTextLength, charSequence);
                    }
                } else {
                    charSequence = title;
                }
                ((TextView) owner).setText(charSequence);
                return unit;
            case 3:
                OnBackPressedCallback backCallback = (OnBackPressedCallback) argument;
                int customizeIndex = WheelCustomizeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
                // Runs on back press in the customize screen; payload holds the word list the
                // screen started with.
                WheelCustomizeActivity wheelCustomizeActivity = (WheelCustomizeActivity) owner;
                WordListAdapter wordListAdapter = wheelCustomizeActivity.recyclerViewAdapter;
                if (wordListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                    throw null;
                }
                // An unchanged list finishes with result code 0 and no data.
                if (Intrinsics.areEqual(wordListAdapter.words, (List) payload)) {
                    wheelCustomizeActivity.setResult(0);
                } else {
                    Intent intent = new Intent();
                    WordListAdapter currentAdapter = wheelCustomizeActivity.recyclerViewAdapter;
                    if (currentAdapter != null) {
                        ArrayList words = currentAdapter.words;
                        // Words are copied into a new ArrayList under the "list" extra, so later
                        // changes to the adapter's list don't alter the result. Result code 0 is
                        // used here as well.
                        intent.putStringArrayListExtra("list", new ArrayList(words));
                        wheelCustomizeActivity.setResult(0, intent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                        throw null;
                    }
                }
                wheelCustomizeActivity.finish();
                return unit;
            case 4:
                // A copy of Room's generated insert; WheelDao_Impl does this job, so nothing reaches it.
                return Long.valueOf(-1L);
            case 5:
                Intrinsics.checkNotNullParameter((View) argument, "it");
                // Owner is the adapter factory and payload the row; the analytics key is
                // "list_top_" followed by the row's analytics name.
                Holder infoHolder = ((ResultsAdapterFactory) owner).holder;
                ResultRow topItem = (ResultRow) payload;
                String topItemKey = "list_top_" + topItem.getAnalyticsName();
                infoHolder.showResultDialog(topItem.getResult(), topItemKey);
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((View) argument, "it");
                Holder topHolder = ((ResultsAdapterFactory) owner).holder;
                ResultRow topEntry = (ResultRow) payload;
                // Same handling as case 5.
                String topEntryKey = "list_top_" + topEntry.getAnalyticsName();
                topHolder.showResultDialog(topEntry.getResult(), topEntryKey);
                return unit;
            case 7:
                View view = (View) argument;
                Intrinsics.checkNotNullParameter(view, "it");
                ResultsAdapterFactory listItemsPresenter = (ResultsAdapterFactory) owner;
                InfoListActivity infoListActivity = (InfoListActivity) listItemsPresenter.activity;
                ResultRow infoEntry = (ResultRow) payload;
                // The click is handled by InfoClickCoroutine, launched in the list activity's
                // scope with the row, the clicked view and the factory.
                BuildersKt.launch(infoListActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InfoClickCoroutine(infoEntry, view, listItemsPresenter, null));
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((View) argument, "it");
                // Owner and payload swap roles here: owner is the row and payload the factory, and
                // the key prefix is "list_item_".
                ResultRow listItem = (ResultRow) owner;
                String listItemKey = "list_item_" + listItem.getAnalyticsName();
                Holder listHolder = ((ResultsAdapterFactory) payload).holder;
                listHolder.showResultDialog(listItem.getResult(), listItemKey);
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((View) argument, "it");
                // Same swapped fields and "list_item_" key as case 8.
                ResultRow listItemEntry = (ResultRow) owner;
                String listEntryKey = "list_item_" + listItemEntry.getAnalyticsName();
                ((ResultsAdapterFactory) payload).holder.showResultDialog(listItemEntry.getResult(), listEntryKey);
                return unit;
            case 10:
                LinearLayout notificationRow = (LinearLayout) argument;
                int notificationFlags = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_notification");
                int sdkVersion = Build.VERSION.SDK_INT;
                SettingActivity settingActivity = (SettingActivity) owner;
                // On API 33 and higher the notification permission is checked first; below 33, or
                // when posting is already allowed, the flow goes straight to the notification
                // settings.
                if (sdkVersion >= 33) {
                    settingActivity.getClass();
                    if (!((NotificationPermissionChecker) payload).canPostNotifications()) {
                        // If the system says a rationale should be shown, the user gets a toast
                        // and the app's details settings page, and no permission request is made.
                        if (settingActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            Toast.makeText(settingActivity, R.string.notification_permission_rationale, 0).show();
                            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            settingsIntent.setData(Uri.parse("package:" + settingActivity.getPackageName()));
                            settingActivity.startActivity(settingsIntent);
                            return unit;
                        }
                        // Otherwise the permission request goes through the activity's launcher,
                        // and an uninitialised launcher throws.
                        ActivityResultLauncher activityResultLauncher = settingActivity.permissionLauncher;
                        if (activityResultLauncher != null) {
                            activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                        throw null;
                    }
                }
                settingActivity.openNotificationSettings();
                return unit;
            case 11:
                LinearLayout notificationTimeRow = (LinearLayout) argument;
                int notificationTimeFlags = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_notification_time");
                SettingActivity timeSettingActivity = (SettingActivity) owner;
                timeSettingActivity.getClass();
                NotificationTimePreference notificationTimePreference = (NotificationTimePreference) payload;
                TimeOfDay notificationTime = notificationTimePreference.timePreference.getValue();
                // The picker opens on today's date with the stored hour and minute; fields 11 and
                // 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. A stored 21:30 gives a calendar
                // at 21:30 today.
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, notificationTime.hour);
                calendar.set(12, notificationTime.minute);
                // The chosen time goes back to the preference through WheelActionLambda branch 10.
                timeSettingActivity.getNotificationTimeHandler().showTimePicker(calendar, R.string.notification_time_title, false, new ConstantProvider(8), new WheelActionLambda(10, notificationTimePreference));
                return unit;
            case 12:
                View birthView = (View) argument;
                int birthFlags = SettingActivity.NO_FLAGS;
                Analytics.logEvent("setting_tob");
                // Without a date of birth the full profile setup starts and reports back through
                // SettingsClickAction; with one, the existing setup is updated with false and no
                // follow-up action.
                boolean hasDateOfBirth = ((ProfileRepository) owner).hasDateOfBirth();
                SettingActivity profileSettingActivity = (SettingActivity) payload;
                if (!hasDateOfBirth) {
                    ProfileSetupController profileSetupController = profileSettingActivity.profileSetup;
                    if (profileSetupController != null) {
                        profileSetupController.showSetup(new SettingsClickAction(profileSettingActivity, 4));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                        throw null;
                    }
                } else {
                    ProfileSetupController existingSetup = profileSettingActivity.profileSetup;
                    if (existingSetup != null) {
                        existingSetup.updateSetup(false, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileSetup");
                        throw null;
                    }
                }
                return unit;
            case 13:
                // Only a true result advances the setup, so false and the rest of the flow do
                // nothing.
                if (((Boolean) argument).booleanValue()) {
                    SetupCompletionAction setupCompletionAction = (SetupCompletionAction) payload;
                    ProfileSetupController setupController = (ProfileSetupController) owner;
                    setupController.getClass();
                    setupController.updateSetup(true, new ProfileStepAction(setupController, setupCompletionAction, 0));
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((MaterialButton) argument, "it");
                TypeButtonHolder typeButtonHolder = (TypeButtonHolder) owner;
                // The listener receives the holder's current type together with the payload given
                // to this handler.
                Integer currentType = typeButtonHolder.currentType();
                typeButtonHolder.typeListener.onTypeSelected(currentType, payload);
                return unit;
        }
    }

    /**
     * Parameter order is owner, caseIndex, payload; each branch casts owner and payload to its own
     * types.
     */
    public WheelClickHandler(Object owner, int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
    }
}
