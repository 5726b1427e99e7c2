/*
 * Opens the wheel's preset name dialog in one of two forms, chosen by saveMode; the argument
 * passed to invoke is ignored. In save mode it gathers the reserved preset names and picks a
 * starting name. It then wires SaveAction so that a finished save runs branch 0 of
 * WheelDialogCallbacks against the activity's state flow. In edit mode it prefills the active
 * preset's name and offers OK, Save as and Cancel buttons. Both paths dismiss any open dialog
 * before showing the text input, and both return Unit.
 */
package app.wheel.spin;

import app.wheel.ActionHandler;
import app.wheel.ResultMapper;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.Context;

import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.wheel.WheelActivity;

import app.dialogs.ConstantProvider;
import app.dialogs.DialogCallback;
import app.dialogs.NameInputValidator;
import app.dialogs.WheelPresetController;

import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;

import app.wheel.preset.PresetRepository;

import save.SaveAction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class PresetDialogHandler implements Function1 {
    /**
     * Picks the branch of invoke: true shows the save-as dialog and false shows the edit dialog.
     */
    public final boolean saveMode;
    public final WheelActivity activity;
    public final WheelState state;
    /**
     * Names already in use; each dialog receives a mutable copy, so this set itself is not handed
     * to the helpers.
     */
    public final Set<String> existingNames;
    public final PresetRepository formFields;

    public PresetDialogHandler(boolean zSaveMode, WheelActivity wheelActivity, WheelState wheelState, Set<String> set, PresetRepository presetRepository) {
        this.saveMode = zSaveMode;
        this.activity = wheelActivity;
        this.state = wheelState;
        this.existingNames = set;
        this.formFields = presetRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.saveMode) {
            Analytics.logEvent("wheel_presets_save_as_clicked");
            WheelPresetController wheelPresetController = this.activity.wheelSaveNameDialog;
            // Intrinsics throws UninitializedPropertyAccessException here, so the following throw
            // null is never reached; it only satisfies the compiler.
            if (wheelPresetController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wheelSaveNameDialog");
                throw null;
            }
            WheelState wheelState1 = this.state;
            // The state's initialResultText is the proposed preset name; a null value fails the
            // check below and leaves the initial name empty.
            String presetName = wheelState1.initialResultText;
            // Branch 0 of WheelDialogCallbacks stores the saved name in formFields and swaps the
            // active preset in the activity's state flow when it still equals the old one.
            WheelDialogCallbacks callbacks = new WheelDialogCallbacks(this.activity, 0, this.formFields);
            WheelDbEntity wheelDBEntity = wheelState1.activePreset;
            wheelPresetController.analytics.dismissDialog();
            // Reserved names are the default and numbers presets, upper-cased with Locale.ROOT so
            // the result does not depend on the device language.
            String[] lucks = new String[2];
            PresetRepository presetRepository = wheelPresetController.presetRepository;
            lucks[0] = presetRepository.defaultPreset.name.toUpperCase(Locale.ROOT);
            lucks[1] = presetRepository.numbersPreset.name.toUpperCase(Locale.ROOT);
            List reservedList = CollectionsKt.listOf(lucks);
            Set existingNameSet = CollectionsKt.toMutableSet(this.existingNames);
            // Only a free, non-reserved name is offered as the initial input.
            String initialName = "";
            if (!reservedList.contains(presetName) && !existingNameSet.contains(presetName) && presetName != null) {
                initialName = presetName;
            }
            Context context = wheelPresetController.activity;
            String string = context.getString(R.string.preset_save_as_title);
            String string2 = context.getString(R.string.lbl_storageUsedWarning);
            boolean zIsAvailable = wheelPresetController.helper.shouldCancelKeyboardFirst();
            // Example: if the proposed name is already in existingNames, initialName stays empty
            // and the button reads preset_save; a free name is kept and the button reads
            // preset_replace.
            String string3 = context.getString(StringsKt.isBlank(initialName) ? R.string.preset_save : R.string.preset_replace);
            SaveAction saveAction = new SaveAction(wheelDBEntity, reservedList, existingNameSet, wheelPresetController, callbacks);
            Pair saveData = new Pair(string3, saveAction);
            String string4 = context.getString(android.R.string.cancel);
            ResultMapper cancelAction = new ResultMapper(8);
            Pair cancelData = new Pair(string4, cancelAction);
            // The validator gets the reserved list and the copied name set; its last argument is 1
            // here and 0 in the edit branch.
            NameInputValidator limitHandler = new NameInputValidator(reservedList, wheelPresetController, existingNameSet, 1);
            // Arguments in order: prefilled text, title, storage warning, a flag (true here, false
            // when editing), 50, the keyboard setting, the validator, no defaults handler, the
            // save button, no middle button, then cancel.
            wheelPresetController.analytics.showTextInput(initialName, string, string2, true, 50, zIsAvailable, limitHandler, null, saveData, null, cancelData);
        } else {
            Analytics.logEvent("wheel_presets_edit_clicked");
            WheelPresetController wheelPresetController2 = this.activity.wheelEditDialog;
            if (wheelPresetController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wheelEditDialog");
                throw null;
            }
            // The edit path reads activePreset.name below, so it requires an active preset.
            WheelDbEntity wheelDBEntity = this.state.activePreset;
            ConstantProvider constantProvider = new ConstantProvider(4);
            // The same WheelActionLambda instance is shared by the OK and Save as handlers.
            WheelActionLambda action = new WheelActionLambda(0, this.activity);
            wheelPresetController2.analytics.dismissDialog();
            String[] lucks = new String[2];
            PresetRepository presetRepository = wheelPresetController2.presetRepository;
            lucks[0] = presetRepository.defaultPreset.name.toUpperCase(Locale.ROOT);
            lucks[1] = presetRepository.numbersPreset.name.toUpperCase(Locale.ROOT);
            List reservedList = CollectionsKt.listOf(lucks);
            Set existingNames = CollectionsKt.toMutableSet(this.existingNames);
            Context context = wheelPresetController2.activity;
            String string = context.getString(R.string.lbl_editName);
            String string2 = context.getString(R.string.lbl_storageUsedWarning);
            boolean zIsAvailable = wheelPresetController2.helper.shouldCancelKeyboardFirst();
            String string3 = context.getString(android.R.string.ok);
            app.dialogs.ActionHandler okHandler = new app.dialogs.ActionHandler(wheelDBEntity, wheelPresetController2, action, 0);
            Pair okData = new Pair(string3, okHandler);
            String string4 = context.getString(R.string.lbl_saveAs);
            DialogCallback saveAs = new DialogCallback(wheelPresetController2, wheelDBEntity, action, 0);
            Pair pair2 = new Pair(string4, saveAs);
            String string5 = context.getString(android.R.string.cancel);
            // ConstantProvider 4 serves the cancel handler and, wrapped again, the defaults
            // handler passed to showTextInput.
            ActionHandler cancelHandler = new ActionHandler(wheelPresetController2, constantProvider);
            Pair cancelData = new Pair(string5, cancelHandler);
            NameInputValidator limitHandler = new NameInputValidator(reservedList, wheelPresetController2, existingNames, 0);
            ConstantProvider defaultsHandler = new ConstantProvider(constantProvider);
            String name = wheelDBEntity.name;
            wheelPresetController2.analytics.showTextInput(name, string, string2, false, 50, zIsAvailable, limitHandler, defaultsHandler, okData, pair2, cancelData);
        }
        return Unit.INSTANCE;
    }
}
