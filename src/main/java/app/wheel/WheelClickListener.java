/*
 * Click listener shared by several screens, where id selects both the action and the type target
 * must have. Id 0 adds a word through a WheelCustomizeActivity's list adapter, and id 5 completes
 * an in-app update through an AppUpdateHandler. Any other id closes a Dialog. A target of the
 * wrong type for its id fails with ClassCastException.
 */
package app.wheel;


import com.alnevex.myluckyapp.analytics.Analytics;

import keyboard.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

import com.alnevex.myluckyapp.components.updater.AppUpdateHandler;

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
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                    throw null;
                }
            }
            case 5: {
                Analytics.logEvent("update_restart");
                AppUpdateManager manager = ((AppUpdateHandler) this.target).getAppUpdateManager();
                manager.completeUpdate();
                return;
            }
            default:
                // The keyboard is hidden before the dialog is cancelled, and the listener is
                // removed afterwards so later clicks on the same view no longer run this action.
                KeyboardUtils.hideKeyboard(view);
                ((Dialog) this.target).cancel();
                view.setOnClickListener(null);
                return;
        }
    }
}
