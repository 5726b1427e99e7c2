/*
 * Handles a click by its id, acting on the target given at construction: ids 1 and 3 act on a text
 * field, 2 calls u() on its target, 4 updates a date picker, and 6 and 7 close a dialog. Any other
 * id, 5 included, does nothing. The target must be of the type its id expects, or the cast throws
 * ClassCastException.
 */
package app.wheel;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.CancelableDialog;
import app.setup.SetupDialogFragment;
import c5.v_2;

import com.google.android.material.datepicker.n_2;

/**
 * Library copies split out of WheelClickListener: Material's end-icon click listeners (1 clear
 * text, 2 dropdown, 3 password toggle) and the date picker's header toggle (4); 6 and 7 close
 * dialogs of classes the app does not have (probably the Facebook login dialogs). Nothing
 * constructs it.
 */
public final class LibraryClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public LibraryClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 1: {
                c5.d_2 clearTextDelegate = (c5.d_2) this.target;
                // With no EditText attached, the click is ignored; otherwise the text is emptied
                // in place through its Editable, and then q() runs.
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            }
            case 2:
                ((c5.j) this.target).u();
                return;
            case 3: {
                v_2 passwordDelegate = (v_2) this.target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The selection end is read before the transformation method changes and set
                    // back afterwards, so the cursor stays where it was; getSelectionEnd gives -1
                    // when there is no selection, and the later check skips that case.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    // A field masked with PasswordTransformationMethod is unmasked by removing the
                    // method, and any other state, another transformation included, gets the
                    // password mask.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            }
            case 4: {
                n_2 datePicker = (n_2) this.target;
                datePicker.j1.setEnabled(datePicker.R().z != null);
                datePicker.h1.toggle();
                // W0 flips between 1 and 0: 1 becomes 0, while 0 or any other value becomes 1, so
                // 2 also gives 1.
                datePicker.W0 = datePicker.W0 != 1 ? 1 : 0;
                datePicker.X(datePicker.h1);
                datePicker.V();
                return;
            }
            case 6: {
                CancelableDialog cancelableDialog = (CancelableDialog) this.target;
                // checkNotNullParameter throws when the target is null, before cancel runs; case 7
                // checks its target the same way before close.
                Intrinsics.checkNotNullParameter(cancelableDialog, "this$0");
                cancelableDialog.cancel();
                return;
            }
            case 7: {
                SetupDialogFragment setupDialogFragment = (SetupDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(setupDialogFragment, "this$0");
                setupDialogFragment.close();
                return;
            }
            default:
                return;
        }
    }
}
