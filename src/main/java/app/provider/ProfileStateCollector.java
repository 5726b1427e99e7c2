/*
 * Each UserProfile emission is copied into a fresh instance through create and rendered at once by
 * invokeSuspend. It reads `dob`, `name` and `gender` and writes them into text views belonging to
 * SettingActivity. The activity supplies both the string resources and the 24-hour preference that
 * picks the time pattern. In the set-up branch, each row is made visible only after its text has
 * been written.
 */
package app.provider;

import app.helper.AppUtils;
import app.profile.UserProfile;
import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.SettingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import views.ViewVisibility;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import kotlin.ResultKt;

import java.util.Calendar;
import java.util.Locale;

/**
 * Renders the profile rows for each UserProfile. Without a dob, the name and alignment rows are
 * hidden, `dateView` gets the placeholder and the date row stays: its click starts the set-up.
 */
public final class ProfileStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingActivity activity;
    public final View alignmentRow;
    public final TextView alignmentView;
    public final View dateRow;
    public final TextView dateView;
    public final View nameRow;
    public final TextView nameView;
    /**
     * Holds the emitted UserProfile and is assigned only by create, so the constructor-built
     * instance leaves it null.
     */
    public Object state;
    public final TextView timeView;

    public ProfileStateCollector(TextView textView, View view, View view2, View view3, TextView textView2, TextView textView3, SettingActivity settingActivity, TextView textView4, Continuation continuation) {
        super(2, continuation);
        this.dateView = textView;
        this.dateRow = view;
        this.nameRow = view2;
        this.alignmentRow = view3;
        this.nameView = textView2;
        this.alignmentView = textView3;
        this.activity = settingActivity;
        this.timeView = textView4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileStateCollector profileStateCollector = new ProfileStateCollector(this.dateView, this.dateRow, this.nameRow, this.alignmentRow, this.nameView, this.alignmentView, this.activity, this.timeView, continuation);
        profileStateCollector.state = obj;
        return profileStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileStateCollector profileStateCollector = (ProfileStateCollector) create((UserProfile) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        profileStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserProfile userProfile = (UserProfile) this.state;
        Calendar calendar = userProfile.dob;
        // All rendering hinges on hasDob; `dob` is read up front but formatted only in the branch
        // where hasDob is true.
        boolean hasDob = userProfile.hasDob();
        View view = this.alignmentRow;
        View view2 = this.nameRow;
        View view3 = this.dateRow;
        TextView textView = this.dateView;
        if (!hasDob) {
            textView.setText(R.string.text_null);
            ViewVisibility.show(view3);
            ViewVisibility.hide(view2);
            ViewVisibility.hide(view);
        } else {
            String str = userProfile.name;
            // isBlank treats empty and whitespace-only names alike, so a name of "   " also shows
            // the placeholder.
            if (StringsKt.isBlank(str)) {
                this.nameView.setText(R.string.text_null);
            } else {
                this.nameView.setText(str);
            }
            ViewVisibility.show(view2);
            // The row named alignment shows the gender label: its string resource is resolved
            // through the activity and upper-cased with Locale.ROOT, so the casing does not change
            // with the device language (for example, the Turkish dotted i).
            int i = userProfile.gender.labelRes;
            SettingActivity settingActivity = this.activity;
            String string = settingActivity.getString(i);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String upperCase = string.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            this.alignmentView.setText(upperCase);
            ViewVisibility.show(view);
            // Date and time both come from the same `dob` Calendar, and the date pattern is always
            // yyyy-MM-dd.
            textView.setText(AppUtils.formatCalendar(calendar, "yyyy-MM-dd"));
            // The 12-hour pattern is chosen when the device is not set to 24-hour time; `aa` adds
            // the AM/PM marker.
            this.timeView.setText(AppUtils.formatCalendar(calendar, DateFormat.is24HourFormat(settingActivity) ? "HH:mm" : "hh:mm aa"));
            // The date row is shown in both branches; here it becomes visible only after both its
            // date and time texts are updated.
            ViewVisibility.show(view3);
        }
        return Unit.INSTANCE;
    }
}
