/*
 * Connects a shown AlertDialog to its controller. onShow logs and reports the show, collects the
 * three buttons into a DialogButtons and lets the presenter set up the selection flow and the
 * buttons. It then attaches ClickHandlers for positive and negative clicks, cancel and dismiss
 * listeners, and two callbacks on the list adapter. Everything it wires shares the one selection
 * flow, so clicks and list updates see the same state.
 */
package ui.dialog;

import androidx.appcompat.app.AlertDialog;

import app.wheel.dialog.InputDialogController;

import kotlin.Pair;

import com.alnevex.myluckyapp.analytics.Analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import com.alnevex.myluckyapp.log.format.ComponentLogger;

import ui.dialog.ListDialogAdapter;

import app.wheel.dialog.DialogButtons;
import app.wheel.dialog.DialogCancelListener;

import app.dialogs.ActionHandler;

import ui.dialog.DismissListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called when a dialog is shown: logs it, wires up the positive/negative click handlers, the
 * cancel/dismiss listeners and the list callbacks.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final InputDialogController host;
    public final AlertDialog dialog;
    public final Pair negativeAction;
    public final Function2 presenter;
    public final MutableStateFlow selection;
    public final ListDialogAdapter listenerHolder;
    public final Pair positiveAction;
    public final Function0 cancelAction;
    public final Function4 adapter;
    public final RecyclerView list;
    public final Function3 callback;

    public DialogShowListener(
            InputDialogController host,
            AlertDialog dialog,
            Pair negativeAction,
            Function2 presenter,
            MutableStateFlow selection,
            ListDialogAdapter listenerHolder,
            Pair positiveAction,
            Function0 cancelAction,
            Function4 adapter,
            RecyclerView list,
            Function3 callback) {
        this.host = host;
        this.dialog = dialog;
        this.negativeAction = negativeAction;
        this.presenter = presenter;
        this.selection = selection;
        this.listenerHolder = listenerHolder;
        this.positiveAction = positiveAction;
        this.cancelAction = cancelAction;
        this.adapter = adapter;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        InputDialogController host = this.host;
        ComponentLogger.debug(host, "%s dialog shown", host.tag);
        Analytics.logEvent("dialog_".concat(host.tag));
        AlertDialog dialog = this.dialog;
        // -1, -2 and -3 are the DialogInterface codes for the positive, negative and neutral
        // buttons. Only the positive one is required; the other two may be null.
        Button positiveButton = dialog.getButton(-1);
        Intrinsics.checkNotNullExpressionValue(positiveButton, "getButton(...)");
        Button negativeButton = dialog.getButton(-2);
        Button listButton = dialog.getButton(-3);
        Pair negativeAction = this.negativeAction;
        if (negativeButton != null) {
            // The pair's first element is the button label; its second is the click action that
            // ClickHandler runs.
            negativeButton.setText((CharSequence) negativeAction.getFirst());
        }
        DialogButtons buttons = new DialogButtons(positiveButton, negativeButton, listButton);
        Function2 presenter = this.presenter;
        MutableStateFlow selection = this.selection;
        // Runs before any click handler or list callback is attached.
        presenter.invoke(selection, buttons);
        // Mode 0 makes the handler log a positive click and run the second element of
        // positiveAction.
        ViewUtils.setOnClick(positiveButton, new ClickHandler(host, this.positiveAction, dialog, selection, 0));
        if (negativeButton != null) {
            ViewUtils.setOnClick(negativeButton, new ClickHandler(host, negativeAction, dialog, selection, 1));
        }
        dialog.setOnCancelListener(new DialogCancelListener(host, this.cancelAction, 2));
        dialog.setOnDismissListener(new DismissListener(1, host));
        // The constructor without a mode builds the mode 2 list handler.
        ClickHandler handler = new ClickHandler(this.adapter, this.list, selection, buttons);
        ListDialogAdapter listenerHolder = this.listenerHolder;
        // Assigning these adapter fields routes its later list and item events to the selection
        // flow and buttons built above.
        listenerHolder.listCallback = handler;
        listenerHolder.itemCallback = new ActionHandler(selection, this.callback, buttons, 1);
    }
}
