/*
 * Returns a fixed value or a looked-up object from a Function0 that takes no arguments, with kind
 * choosing which. Kinds 0, 4 and 8 return Unit, kind 3 returns an empty list, kind 5 returns a new
 * RemoteConfigManager, kind 6 returns the ResultFormatter instance, kind 7 returns the current
 * Calendar, and any other kind returns Boolean.TRUE. Kinds 1 and 2 use reflection on
 * SQLiteDatabase. Kind 1 finds the getThreadSession method and makes it accessible. Kind 2 builds
 * on kind 1 to find a beginTransaction overload on that method's return type.
 */
package app.dialogs;

import kotlin.Unit;

import kotlin.Lazy;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.remoteconfig.RemoteConfigManager;

import app.output.ResultFormatter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.alnevex.myluckyapp.MainApplication;
import com.alnevex.myluckyapp.SettingActivity;
import com.alnevex.myluckyapp.history.HistoryActivity;

import java.lang.reflect.Method;
import java.util.Calendar;

public final class ConstantProvider implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        Unit kotlinUnit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return kotlinUnit;
            case 1:
                try {
                    // getDeclaredMethod only looks at methods declared on SQLiteDatabase itself,
                    // not inherited ones. Any failure, such as the method being absent on this
                    // platform, is caught and turned into null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 2:
                try {
                    // Needs the getThreadSession method of kind 1. A null there, or a null
                    // return type, yields null without searching for beginTransaction.
                    Method method = (Method) new ConstantProvider(1).invoke();
                    if (method == null) {
                        return null;
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // Matches only the overload whose parameters are int,
                    // SQLiteTransactionListener, int and CancellationSignal, in that order. If no
                    // such overload exists, NoSuchMethodException is thrown and the catch below
                    // turns it into null.
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable ignored) {
                    return null;
                }
            case 3:
                int historyDefault = HistoryActivity.DEFAULT_INT;
                return EmptyList.INSTANCE;
            case 4:
                return kotlinUnit;
            case 5:
                int appFlag = MainApplication.DEFAULT_FLAG;
                return new RemoteConfigManager();
            case 6:
                int appFlag2 = MainApplication.DEFAULT_FLAG;
                return ResultFormatter.INSTANCE;
            case 7:
                int appFlag3 = MainApplication.DEFAULT_FLAG;
                // Each call gives a new Calendar set to the current moment in the default time
                // zone and locale, so callers may change it freely.
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                return calendar;
            case 8:
                int settingsFlags = SettingActivity.NO_FLAGS;
                return kotlinUnit;
            default:
                return Boolean.TRUE;
        }
    }

    /**
     * Any kind outside 0 to 8 falls through to the default branch and yields TRUE.
     */
    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    // Ignores the given provider and always supplies the first constant
    public ConstantProvider(ConstantProvider provider) {
        this.kind = 0;
    }
}
