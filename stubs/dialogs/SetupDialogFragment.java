// Stand-in for the Facebook SDK's device-auth login dialog (com.facebook.login.DeviceAuthDialog, whose
// members here are private; facebook-login is not in this build) as app/provider/DeviceAuthClickCopy
// uses it: its dialog, its pending request, the content view, and handleRequest to start the login.
// The login itself is a sign-in service and is not rebuilt: a request only becomes the pending one.
package dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

public class SetupDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogRequest request;

    public View createContentView(boolean isSmartLogin) {
        return new ProgressBar(requireContext());
    }

    public void handleRequest(DialogRequest request) {
        this.request = request;
    }
}
