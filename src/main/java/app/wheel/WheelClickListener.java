package app.wheel;


import com.alnevex.myluckyapp.analytics.Analytics;

import app.dialog.CancelableDialog;

import app.setup.SetupDialogFragment;

import keyboard.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import c5.v_2;

import com.alnevex.myluckyapp.MainActivity;
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;
import com.google.android.material.datepicker.n_2;
import com.google.android.play.core.appupdate.AppUpdateManager;

import com.alnevex.myluckyapp.components.updater.AppUpdateHandler;

/**
 * id decides which type target is cast to. A mismatched target throws ClassCastException.
 */
public final class WheelClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public WheelClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                int defaultIndex = WheelCustomizeActivity.defaultIndex;
                Analytics.logEvent("wheel_customize_add_new_item_click");
                WordListAdapter wordListAdapter = ((WheelCustomizeActivity) this.target).recyclerViewAdapter;
                if (wordListAdapter != null) {
                    wordListAdapter.addWord();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                    throw null;
                }
            }
            case 1: {
                c5.d_2 clearTextDelegate = (c5.d_2) this.target;
                EditText editText = clearTextDelegate.i;
                // Without an edit text there is nothing to clear, and the follow-up call is
                // skipped as well.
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
                    // The cursor position is saved before switching the transformation method so
                    // it can be restored after. A value of -1 means no selection and is not
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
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
                // Flips between 1 and 0. Any value other than 1 becomes 1.
                datePicker.W0 = datePicker.W0 != 1 ? 1 : 0;
                datePicker.X(datePicker.h1);
                datePicker.V();
                return;
            }
            case 5: {
                int mainIndex = MainActivity.DEFAULT_INDEX;
                Analytics.logEvent("update_restart");
                AppUpdateManager manager = ((AppUpdateHandler) this.target).getAppUpdateManager();
                manager.completeUpdate();
                return;
            }
            case 6: {
                CancelableDialog cancelableDialog = (CancelableDialog) this.target;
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
            // Cancels the dialog and detaches this listener, so later clicks on the view do
            // nothing.
            default:
                KeyboardUtils.hideKeyboard(view);
                ((Dialog) this.target).cancel();
                view.setOnClickListener(null);
                return;
        }
    }
}
