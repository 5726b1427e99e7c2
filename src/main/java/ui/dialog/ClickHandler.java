package ui.dialog;

import alert.ButtonDialog;

import config.DialogSpec;

import app.wheel.dialog.DialogButtons;

import core.KotlinUnit;
import core.Pair;

import analytics.Analytics;

import callbacks.BinaryCallback;
import callbacks.UnaryCallback;
import callbacks.GameOptions;

import checks.NullChecks;

import logging.ComponentLogger;

import flow.WheelStateFlow;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Dialog handlers selected by {@code mode}: positive click (0), negative click (1) or a list
 * update (2).
 */
public final class ClickHandler implements UnaryCallback {

    /**
     * 0 means a positive click and 1 a negative click. Any other value means a list update, and
     * the list constructor always sets 2.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    /**
     * This field holds a ButtonDialog in modes 0 and 1 and a DialogButtons in mode 2. call casts
     * it according to mode.
     */
    public final Object dialogRef;
    public final WheelStateFlow selection;

    public ClickHandler(
            DialogSpec owner,
            Pair payload,
            ButtonDialog dialogRef,
            WheelStateFlow selection,
            int mode
    ) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.dialogRef = dialogRef;
        this.selection = selection;
    }

    public ClickHandler(
            GameOptions adapter,
            RecyclerView list,
            WheelStateFlow selection,
            DialogButtons buttons
    ) {
        this.mode = 2;
        this.owner = adapter;
        this.payload = list;
        this.selection = selection;
        this.dialogRef = buttons;
    }

    /**
     * In modes 0 and 1, action is the clicked Button and must be non-null. In mode 2 it is the new
     * item List, which also must be non-null.
     */
    @Override
    public final Object call(Object action) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object obj = dialogRef;
        WheelStateFlow state = this.selection;
        Object result = owner;
        Object result2 = this.payload;
        switch (mode) {
            case 0:
                NullChecks.checkNotNullParameter((Button) action, "it");
                DialogSpec positiveSpec = (DialogSpec) result;
                ComponentLogger.debug(positiveSpec, "%s positive click", (String) positiveSpec.name);
                // For example, a spec named "rate" logs "dialog_rate_positive_click".
                Analytics.logEvent("dialog_" + ((String) positiveSpec.name) + "_positive_click");
                ((BinaryCallback) ((Pair) result2).second).call((ButtonDialog) obj, state);
                return kotlinUnit;
            case 1:
                NullChecks.checkNotNullParameter((Button) action, "it");
                DialogSpec negativeSpec = (DialogSpec) result;
                ComponentLogger.debug(negativeSpec, "%s negative click", (String) negativeSpec.name);
                Analytics.logEvent("dialog_" + ((String) negativeSpec.name) + "_negative_click");
                ((BinaryCallback) ((Pair) result2).second).call((ButtonDialog) obj, state);
                return kotlinUnit;
            // Every mode other than 0 and 1 lands here and casts the fields the way the list
            // constructor set them.
            default:
                List list = (List) action;
                NullChecks.checkNotNullParameter(list, "list");
                ((GameOptions) result).bind((RecyclerView) result2, list, state, (DialogButtons) obj);
                return kotlinUnit;
        }
    }
}
