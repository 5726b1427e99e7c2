/*
 * Holds the objects the preset dialogs share. These are the WheelActivity for context and strings,
 * the WheelDB for writes, the PresetRepository for the default-preset preference, and the single
 * AlertDialog currently shown, which the dialog callbacks replace and clear. Mode 1 builds the
 * controller for saving a preset and any other mode builds it for editing. The two modes differ
 * only in the tag given to the InputDialogController.
 */
package app.dialogs;

import com.alnevex.myluckyapp.wheel.data.WheelDB;

import androidx.appcompat.app.AlertDialog;

import app.wheel.preset.PresetRepository;

import app.remoteconfig.RemoteConfigManager;

import app.wheel.dialog.InputDialogController;

import views.ViewVisibility;

import com.alnevex.myluckyapp.wheel.WheelActivity;

public final class WheelPresetController {
    public final WheelActivity activity;
    /**
     * Mutable and shared: set when a confirmation is shown, and set to null before a replacement
     * is built.
     */
    public AlertDialog dialog;
    public final RemoteConfigManager helper;
    public final WheelDB preferences;
    public final PresetRepository presetRepository;
    public final InputDialogController analytics;

    public WheelPresetController(WheelActivity activity, PresetRepository presetRepository, WheelDB preferences, RemoteConfigManager remoteConfigManager, int mode) {
        switch (mode) {
            case 1:
                this.activity = activity;
                this.presetRepository = presetRepository;
                this.preferences = preferences;
                this.helper = remoteConfigManager;
                this.analytics = ViewVisibility.enabled ? new InputDialogController(activity, "wheel_preset_save", 1) : new InputDialogController(activity, "wheel_preset_save", 0);
                return;
            default:
                this.activity = activity;
                this.presetRepository = presetRepository;
                this.preferences = preferences;
                this.helper = remoteConfigManager;
                this.analytics = ViewVisibility.enabled ? new InputDialogController(activity, "wheel_preset_edit", 1) : new InputDialogController(activity, "wheel_preset_edit", 0);
                return;
        }
    }
}
