/*
 * Collects TimeOfDay values and writes each one as formatted text into a TextView, following the
 * device's 24-hour setting. invoke copies this object through create with the value in `state`,
 * then runs invokeSuspend at once with Unit, so nothing suspends and each emission gets its own
 * instance.
 */
package app.provider;

import com.alnevex.myluckyapp.SettingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.time.TimeOfDay;

import android.text.format.DateFormat;
import android.widget.TextView;

import kotlin.ResultKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingActivity activity;
    public final TextView timeView;
    public Object state;

    public TimeStateCollector(SettingActivity settingActivity, TextView textView, Continuation continuation) {
        super(2, continuation);
        this.activity = settingActivity;
        this.timeView = textView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimeStateCollector timeStateCollector = new TimeStateCollector(this.activity, this.timeView, continuation);
        timeStateCollector.state = obj;
        return timeStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimeStateCollector timeStateCollector = (TimeStateCollector) create((TimeOfDay) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timeStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TimeOfDay timeOfDay = (TimeOfDay) this.state;
        // Starts from the current date and time, so only hour and minute are replaced; the
        // remaining date and seconds appear in neither pattern and never show.
        Calendar instance = Calendar.getInstance();
        // 11 = Calendar.HOUR_OF_DAY, 12 = Calendar.MINUTE
        instance.set(11, timeOfDay.hour);
        instance.set(12, timeOfDay.minute);
        // For hour 14 and minute 5, this shows "14:05" in 24-hour mode and "02:05 PM" in 12-hour
        // mode under an English locale.
        String str = DateFormat.is24HourFormat(this.activity) ? "HH:mm" : "hh:mm a";
        // A new SimpleDateFormat with the default locale is made for each call, so the AM/PM
        // marker follows the device language.
        this.timeView.setText(new SimpleDateFormat(str, Locale.getDefault()).format(instance.getTime()));
        return Unit.INSTANCE;
    }
}
