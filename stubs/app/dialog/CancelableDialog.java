// Stand-in for an unidentified library dialog (probably the Facebook SDK's login dialog) whose close
// button app/wheel/LibraryClickListener kind 6 handles: cancel() dismisses it.
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public class CancelableDialog extends Dialog {
    public CancelableDialog(Context context) {
        super(context);
    }
}
