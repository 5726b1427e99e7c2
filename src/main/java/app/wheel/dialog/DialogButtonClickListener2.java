package app.wheel.dialog;

import analytics.Analytics;
import logging.ComponentLogger;
import core.KotlinUnit;
import core.ValuePair;
import functions.OneArgFunction;
import app.daynight.AppDialog;

/**
 * Click handler for the neutral button (kind 0) or the negative button (any other kind). It logs,
 * records a click event, then passes the dialog to handler.second. handler must be non-null, and
 * its second element must be a OneArgFunction.
 */
public final class DialogButtonClickListener2 implements OneArgFunction {

    public final int kind;

    public final InputDialogController controller;
    public final ValuePair handler;
    public final AppDialog dialog;

    public DialogButtonClickListener2(InputDialogController inputDialogController, ValuePair pair, AppDialog appDialog, final int kind) {
        this.kind = kind;
        this.controller = inputDialogController;
        this.handler = pair;
        this.dialog = appDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ComponentLogger.log(this.controller, "%s neutral click", this.controller.tag);
                // The event name is built from the tag, e.g. tag "rename" gives
                // "dialog_rename_neutral_click".
                Analytics.logClick("dialog_" + this.controller.tag + "_neutral_click");
                ((OneArgFunction) this.handler.second).invoke(this.dialog);
                return KotlinUnit.INSTANCE;

            default:
                ComponentLogger.log(this.controller, "%s negative click", this.controller.tag);
                Analytics.logClick("dialog_" + this.controller.tag + "_negative_click");
                ((OneArgFunction) this.handler.second).invoke(this.dialog);
                return KotlinUnit.INSTANCE;
        }
    }
}
