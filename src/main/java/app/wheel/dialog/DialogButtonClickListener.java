package app.wheel.dialog;

import alert.AppAlertDialog;

import analytics.Analytics;

import android.widget.Button;

import core.KotlinUnit;
import core.Pair;

import functions.Function1;

import logging.ComponentLogger;

import app.collections.Intrinsics;

/**
 * Kind 0 handles the neutral button. Any other kind handles the negative button.
 */
public final class DialogButtonClickListener implements Function1 {
    public final int kind;
    public final DialogBase $dialogBase;
    public final Pair $dialogValueAction;
    public final AppAlertDialog $this_apply;

    public DialogButtonClickListener(DialogBase dialogBase, Pair action, AppAlertDialog dialog, int kind) {
        this.kind = kind;
        this.$dialogBase = dialogBase;
        this.$dialogValueAction = action;
        this.$this_apply = dialog;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Button it = (Button) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                DialogBase dialogBase = this.$dialogBase;
                ComponentLogger.log(dialogBase, "%s neutral click", dialogBase.name);
                Analytics.logEvent("dialog_" + dialogBase.name + "_neutral_click");
                ((Function1) this.$dialogValueAction.second).invoke(this.$this_apply);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                DialogBase dialogBase2 = this.$dialogBase;
                ComponentLogger.log(dialogBase2, "%s negative click", dialogBase2.name);
                Analytics.logEvent("dialog_" + dialogBase2.name + "_negative_click");
                ((Function1) this.$dialogValueAction.second).invoke(this.$this_apply);
                break;
        }
        return kotlinUnit;
    }
}
