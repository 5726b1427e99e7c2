// Stand-in for an unidentified library dialog fragment (probably the Facebook SDK's device-auth
// dialog) whose close button app/wheel/LibraryClickListener kind 7 handles: close() dismisses it.
package app.setup;

import androidx.fragment.app.DialogFragment;

public class SetupDialogFragment extends DialogFragment {
    public void close() {
        dismiss();
    }
}
