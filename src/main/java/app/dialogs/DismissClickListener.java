/*
 * Closes a dialog on a button click. Kinds 0 and 1 only dismiss it. Kind 2 first logs the
 * profile-setup negative click, and any other kind first logs the profile-complete negative click.
 */
package app.dialogs;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                Analytics.logEvent("dialog_profile_setup_negative_click");
                dialog.dismiss();
                break;
            default:
                Analytics.logEvent("dialog_profile_complete_negative_click");
                dialog.dismiss();
                break;
        }
    }

    public DismissClickListener(int kind) {
        this.kind = kind;
    }
}
