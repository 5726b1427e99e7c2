/*
 * Holds the wheel activity and at most one dialog reference for the wheel customization dialogs,
 * and closes that dialog on request.
 */
package app.wheel.dialog;

import androidx.appcompat.app.AlertDialog;
import com.alnevex.myluckyapp.wheel.WheelActivity;

public final class WheelDialogController {
    public final int kind;
    public final WheelActivity activity;

    public AlertDialog dialog;

    public WheelDialogController(WheelActivity wheelActivity, int kind) {
        this.kind = kind;

        this.activity = wheelActivity;
    }

    /**
     * Both kinds dismiss any held dialog and set the field to null, so calls after the first do
     * nothing.
     */
    public final void dismissDialog() {
        switch (this.kind) {
            case 0:
                AlertDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.dialog = null;
                break;
            default:
                AlertDialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                this.dialog = null;
                break;
        }
    }



}
