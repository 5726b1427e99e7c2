/*
 * Kotlin single-argument function shared by three dialog callbacks and chosen by mode. Modes 0 and
 * 1 receive the clicked button, log the click under the controller's tag and send an analytics
 * event. They then call the Function2 held as the payload pair's second element with the dialog
 * and the selection flow. Mode 2 receives a list and passes it, together with the RecyclerView,
 * the selection flow and the buttons, to the Function4 adapter. DialogShowListener builds all
 * three kinds.
 */
package ui.dialog;

import androidx.appcompat.app.AlertDialog;

import app.wheel.dialog.InputDialogController;

import app.wheel.dialog.DialogButtons;

import kotlin.Unit;
import kotlin.Pair;

import com.alnevex.myluckyapp.analytics.Analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Dialog handlers selected by {@code mode}: positive click (0), negative click (1) or a list
 * update (2).
 */
public final class ClickHandler implements Function1 {

    /**
     * Any value other than 0 or 1 runs the list branch; the second constructor always sets 2.
     */
    public final int mode;
    /**
     * This is an InputDialogController in modes 0 and 1 and a Function4 in mode 2.
     */
    public final Object owner;
    /**
     * This is a Pair whose second element is the click action in modes 0 and 1, and the
     * RecyclerView in mode 2.
     */
    public final Object payload;
    /**
     * This field holds an AlertDialog in modes 0 and 1 and a DialogButtons in mode 2. invoke casts
     * it according to mode.
     */
    public final Object dialogRef;
    public final MutableStateFlow selection;

    public ClickHandler(
            InputDialogController owner,
            Pair payload,
            AlertDialog dialogRef,
            MutableStateFlow selection,
            int mode
    ) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.dialogRef = dialogRef;
        this.selection = selection;
    }

    public ClickHandler(
            Function4 adapter,
            RecyclerView list,
            MutableStateFlow selection,
            DialogButtons buttons
    ) {
        this.mode = 2;
        this.owner = adapter;
        this.payload = list;
        this.selection = selection;
        this.dialogRef = buttons;
    }

    @Override
    public final Object invoke(Object action) {
        Unit kotlinUnit = Unit.INSTANCE;
        Object obj = dialogRef;
        MutableStateFlow state = this.selection;
        Object result = owner;
        Object result2 = this.payload;
        switch (mode) {
            case 0:
                // Only checks that the button is non-null; the button itself is not used
                // afterwards.
                Intrinsics.checkNotNullParameter((Button) action, "it");
                InputDialogController positiveSpec = (InputDialogController) result;
                ComponentLogger.debug(positiveSpec, "%s positive click", positiveSpec.tag);
                // For a tag "wheel" this sends the event dialog_wheel_positive_click.
                Analytics.logEvent("dialog_" + positiveSpec.tag + "_positive_click");
                ((Function2) ((Pair) result2).getSecond()).invoke((AlertDialog) obj, state);
                return kotlinUnit;
            case 1:
                Intrinsics.checkNotNullParameter((Button) action, "it");
                InputDialogController negativeSpec = (InputDialogController) result;
                ComponentLogger.debug(negativeSpec, "%s negative click", negativeSpec.tag);
                Analytics.logEvent("dialog_" + negativeSpec.tag + "_negative_click");
                ((Function2) ((Pair) result2).getSecond()).invoke((AlertDialog) obj, state);
                return kotlinUnit;
            default:
                // A non-list argument fails here with a ClassCastException, before the null check
                // runs.
                List list = (List) action;
                Intrinsics.checkNotNullParameter(list, "list");
                ((Function4) result).invoke((RecyclerView) result2, list, state, (DialogButtons) obj);
                return kotlinUnit;
        }
    }
}
