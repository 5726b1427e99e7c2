package app.wheel.dialog;

import com.alnevex.myluckyapp.analytics.Analytics;
import com.alnevex.myluckyapp.log.format.ComponentLogger;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;

/**
 * Click handler for the neutral button (kind 0) or the negative button (any other kind). It logs,
 * records a click event, then passes the dialog to handler.second. handler must be non-null, and
 * its second element must be a Function1.
 */
public final class DialogButtonClickListener2 implements Function1 {

    public final int kind;

    public final InputDialogController controller;
    public final Pair handler;
    public final AlertDialog dialog;

    public DialogButtonClickListener2(InputDialogController inputDialogController, Pair pair, AlertDialog appDialog, final int kind) {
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
                Analytics.logEvent("dialog_" + this.controller.tag + "_neutral_click");
                ((Function1) this.handler.getSecond()).invoke(this.dialog);
                return Unit.INSTANCE;

            default:
                ComponentLogger.log(this.controller, "%s negative click", this.controller.tag);
                Analytics.logEvent("dialog_" + this.controller.tag + "_negative_click");
                ((Function1) this.handler.getSecond()).invoke(this.dialog);
                return Unit.INSTANCE;
        }
    }
}
