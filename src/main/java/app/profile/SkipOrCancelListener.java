/*
 * Closes the given dialog, logs profile_name_skip or profile_name_cancel depending on skipped, and
 * reports false to the optional callback.
 */
package app.profile;

import kotlin.Unit;

import com.alnevex.myluckyapp.analytics.Analytics;

import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SkipOrCancelListener implements Function1 {
    public final boolean skipped;
    public final Function1 callback;

    public SkipOrCancelListener(boolean skipped, Function1 function1) {
        this.skipped = skipped;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The dialog is dismissed first, so it closes even if logging or the callback throws.
        dialogInterface.dismiss();
        if (this.skipped) {
            Analytics.logEvent("profile_name_skip");
        } else {
            Analytics.logEvent("profile_name_cancel");
        }
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
