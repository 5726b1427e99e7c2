/*
 * On a dialog button click, rebuilds the target fragment's content view and puts it into the
 * fragment's dialog, then passes the fragment's pending request, if there is one, to
 * handleRequest.
 */
package app.provider;

import dialogs.DialogRequest;
import dialogs.SetupDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Library copy (Facebook login DeviceAuthDialog click lambda) split out of DialogClickListener2,
 * where it was kind 1. Nothing constructs it.
 */
public final class DeviceAuthClickCopy implements DialogInterface.OnClickListener {
    public final Object target;

    public DeviceAuthClickCopy(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (1) {
            case 1:
                // The target must be a non-null SetupDialogFragment; a null target throws here.
                Intrinsics.checkNotNullParameter((SetupDialogFragment) obj, "this$0");
                View contentView = ((SetupDialogFragment) obj).createContentView(false);
                Dialog dialog = ((SetupDialogFragment) obj).dialog;
                // Without a dialog, the new view is built but never attached.
                if (dialog != null) {
                    dialog.setContentView(contentView);
                }
                DialogRequest dialogRequest = ((SetupDialogFragment) obj).request;
                if (dialogRequest != null) {
                    ((SetupDialogFragment) obj).handleRequest(dialogRequest);
                    break;
                }
                break;
        }
    }
}
