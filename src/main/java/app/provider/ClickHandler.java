package app.provider;

import app.wheel.ActionHandler;

import android.content.Intent;

import com.alnevex.myluckyapp.MainActivity;
import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.alnevex.myluckyapp.components.updater.AppUpdateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click callbacks for MainActivity. Kind 0 opens WheelActivity from the button; any other kind
 * shows a snackbar whose action updates the app through the clicked item.
 */
public final class ClickHandler implements Function1 {
    public final MainActivity activity;

    public ClickHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                FloatingActionButton button = (FloatingActionButton) value;
                Intrinsics.checkNotNullParameter(button, "it");
                Intent stub = new Intent(activity, WheelActivity.class);
                activity.startActivity(stub);
                return unit;
            }
            case 1: {
                AppUpdateHandler item = (AppUpdateHandler) value;
                Intrinsics.checkNotNullParameter(item, "it");
                activity.getClass();
                // Kind 1 and the default case do the same thing: the item is wrapped in ActionHandler
                // 13 and passed to the snackbar.
                Function1 action = new ActionHandler(13, item);
                activity.getScrollState().showSnackbar(R.string.update_downloaded, action);
                return unit;
            }
            default: {
                AppUpdateHandler item = (AppUpdateHandler) value;
                Intrinsics.checkNotNullParameter(item, "it");
                activity.getClass();
                Function1 action = new ActionHandler(13, item);
                activity.getScrollState().showSnackbar(R.string.update_downloaded, action);
                return unit;
            }
        }
    }
}
