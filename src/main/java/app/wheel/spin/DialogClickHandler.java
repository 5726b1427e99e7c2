/*
 * Acts as a single Function1 callback whose behaviour is chosen by caseIndex, for dialogs on the
 * wheel and settings screens. Branch 0 applies a preset picked from the presets dialog and branch
 * 1 opens the animation duration input. Branch 2 delivers a date chosen in a date picker, and the
 * default branch handles a tap outside a dialog. The five untyped fields are cast differently in
 * each branch, so whoever constructs the handler must pass objects in the order that branch
 * expects.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.analytics.Analytics;
import dates.CalendarUtils;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;
import kotlin.jvm.functions.Function1;
import app.wheel.dialog.InputDialogController;
import keyboard.KeyboardUtils;
import kotlin.Unit;
import kotlin.Pair;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import app.measurement.bridge.PickerHost;
import dialogs.DismissListener;
import app.provider.TimeRangeLabelFunction;
import kotlin.ranges.LongRange;
import app.remoteconfig.RemoteConfigManager;
import com.alnevex.myluckyapp.wheel.config.WheelConfig;
import androidx.core.view.ViewCompat;
import app.wheel.ResultMapper;
import app.wheel.preset.PresetRepository;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alnevex.myluckyapp.SettingActivity;
import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.view.SpinWheelView;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;
import java.util.WeakHashMap;

public final class DialogClickHandler implements Function1 {
    /**
     * Picks the branch in invoke; no other field is read before the switch, so a wrong index makes
     * the casts fail at the first use.
     */
    public final int caseIndex;
    public final Object holder;
    public final Object context;
    public final Object presenter;
    public final Object owner;
    public final Object callback;

    /**
     * Builds a branch-1 handler: context is the settings activity, presenter the wheel config,
     * owner the remote config, callback the allowed range and holder the text view the OK callback
     * updates.
     */
    public DialogClickHandler(SettingActivity settingActivity, WheelConfig alignmentSetting, RemoteConfigManager remoteConfigManager, LongRange valueRange, TextView textView) {
        this.caseIndex = 1;
        this.context = settingActivity;
        this.presenter = alignmentSetting;
        this.owner = remoteConfigManager;
        this.callback = valueRange;
        this.holder = textView;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object owner = this.owner;
        Object context = this.context;
        Object presenter = this.presenter;
        Object holder = this.holder;
        switch (this.caseIndex) {
            case 0:
                // WheelClickHandler builds this branch with context as the wheel activity,
                // presenter as the wheel view, holder as the result text, owner as the tap-to-spin
                // text and callback as the preset repository.
                WheelDbEntity wheelDbEntity = (WheelDbEntity) argument;
                int index = WheelActivity.initialIndex;
                Intrinsics.checkNotNullParameter(wheelDbEntity, "entity");
                Analytics.logEvent("wheel_presets_selected");
                ((WheelActivity) context).replaceWheelData((SpinWheelView) presenter, (TextView) holder, (TextView) owner, wheelDbEntity);
                PresetRepository presetRepository = (PresetRepository) callback;
                // The preference stores only the preset's name, and it is written after the wheel
                // has been redrawn with the new entity.
                presetRepository.defaultPresetPref.setValue(wheelDbEntity.name);
                return unit;
            case 1:
                View view = (View) argument;
                SettingActivity settingActivity = (SettingActivity) context;
                InputDialogController inputDialogController = settingActivity.getAnimationDurationHolder();
                WheelConfig alignmentSetting = (WheelConfig) presenter;
                // The current duration prefills the input as text, so a duration of 500 appears as
                // "500".
                String currentValue = String.valueOf(alignmentSetting.duration());
                String title = settingActivity.getString(R.string.wheel_animation_duration_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String hint = settingActivity.getString(R.string.wheel_animation_duration_hint);
                Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
                // The remote config flag is read again on every click and passed unchanged to
                // whichever dialog is shown.
                boolean shouldCancelKeyboardFirst = ((RemoteConfigManager) owner).shouldCancelKeyboardFirst();
                TimeRangeLabelFunction timeRangeLabelFunction = new TimeRangeLabelFunction((LongRange) callback, settingActivity);
                String okText = settingActivity.getString(android.R.string.ok);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                // The OK button pairs the localized text with a callback built from the config and
                // the target text view; Cancel gets its own mapper.
                Pair positiveButton = new Pair(okText, new WheelDialogCallbacks(alignmentSetting, 3, (TextView) holder));
                String cancelText = settingActivity.getString(android.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                Pair negativeButton = new Pair(cancelText, new ResultMapper(12));
                // The controller's kind picks the dialog style: kind 0 calls showInputDialog with
                // ResultMapper(20), and any other kind calls showPlainInput with ResultMapper(21).
                // All the other arguments are identical.
                switch (inputDialogController.kind) {
                    case 0:
                        Intrinsics.checkNotNullParameter(currentValue, "text");
                        inputDialogController.showInputDialog(2, new ResultMapper(20), 0L, currentValue, title, hint, false, false, true, null, shouldCancelKeyboardFirst, timeRangeLabelFunction, null, positiveButton, null, negativeButton, null);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(currentValue, "text");
                        inputDialogController.showPlainInput(2, new ResultMapper(21), 0L, currentValue, title, hint, false, false, true, null, shouldCancelKeyboardFirst, timeRangeLabelFunction, null, positiveButton, null, negativeButton, null);
                        break;
                }
                Analytics.logEvent("setting_wheel_spin_animation_time_click");
                return unit;
            case 2:
                // The selection is the picked date in epoch milliseconds; setTimeInMillis unboxes
                // it, so a null selection throws here.
                Long selection = (Long) argument;
                PickerHost pickerHost = (PickerHost) context;
                Analytics.logEvent("dialog_" + (String) pickerHost.source + "_positive_click");
                MaterialDatePicker datePicker = (MaterialDatePicker) presenter;
                // The dismiss listener is removed before dismiss(), so closing the picker from its
                // positive button does not also run that listener.
                datePicker.removeOnDismissListener((DismissListener) holder);
                datePicker.dismiss();
                pickerHost.payload = null;
                // handled is a mutable flag held by reference, so setting it is seen by every
                // other handler given the same BooleanRef.
                BooleanRef handled = (BooleanRef) owner;
                // Deliver the picked date only once.
                if (!handled.element) {
                    handled.element = true;
                    // now() supplies a Calendar whose time is then overwritten; a selection of
                    // 86400000 sets it to one day after the epoch.
                    Calendar calendarNow = CalendarUtils.now();
                    calendarNow.setTimeInMillis(selection);
                    ((Function1) callback).invoke(calendarNow);
                }
                return unit;
            default:
                // Holder carries the keyboard visibility last recorded, presenter a dialog name
                // for the log, owner the view with the insets listener and callback the dialog
                // itself.
                View clickedView = (View) argument;
                Intrinsics.checkNotNullParameter(clickedView, "it");
                ObjectRef keyboardVisible = (ObjectRef) holder;
                Object keyboardState = keyboardVisible.element;
                ComponentLogger.log(context, "%s dialog on outside click. isKeyboardVisible=%b", (String) presenter, keyboardState);
                // Only an exact Boolean.TRUE hides the keyboard; a null or false state takes the
                // cancel path.
                if (Intrinsics.areEqual(keyboardVisible.element, Boolean.TRUE)) {
                    KeyboardUtils.hideKeyboard(clickedView);
                } else {
                    ViewCompat.setOnApplyWindowInsetsListener((View) owner, null);
                    ((Dialog) callback).cancel();
                    // Cleared only with the cancel, so a tap that just hid the keyboard leaves the
                    // next outside tap to cancel the dialog.
                    clickedView.setOnClickListener(null);
                }
                return unit;
        }
    }

    /**
     * Parameter order differs from the field order, with caseIndex last; each branch's casts
     * depend on this order.
     */
    public DialogClickHandler(Object context, Object presenter, Object holder, Object owner, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.presenter = presenter;
        this.holder = holder;
        this.owner = owner;
        this.callback = callback;
    }
}
