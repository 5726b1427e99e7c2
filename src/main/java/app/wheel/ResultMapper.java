/*
 * Packs many unrelated one-argument callbacks into one Function1, with kind picking the body. The
 * bodies close dialogs, convert between a packed int and a TimeOfDay, map theme codes, pull values
 * out of entities and options, cast cards, and parse optional text into names or Long numbers.
 * Each body casts its argument to the type it expects, so a call with the wrong kind or argument
 * type fails with a ClassCastException.
 */
package app.wheel;

import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;

import app.cards.LuckCard;
import app.cards.RatingCard;
import app.cards.SearchCard;
import app.cards.PastDayCard;
import app.cards.OverallRatingCard;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.theme.DayTheme;
import app.theme.LargeOption;
import app.theme.NightTheme;
import app.theme.OptionValue;
import app.time.TimeOfDay;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;

import com.alnevex.myluckyapp.SettingActivity;

import java.util.ArrayList;
import java.util.List;

// Many small lambdas in one class; kind selects which body runs.
public final class ResultMapper implements Function1 {
    /**
     * Selects which lambda body invoke runs. Kinds 2 and 3 split and pack a two-part number (the
     * Room wheel query, kind 1, and kinds 24 and 25 are in ResultMapperCopy).
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Every exception from a body, including the failed null checks, is rethrown unchanged
        // through sneakyThrow.
        try {
            boolean isTrue = true;
            Long none = null;
            Unit unit = Unit.INSTANCE;
            // Kind 1 and any kind above 23 have no case here and run the default branch.
            switch (this.kind) {
                case 0:
                    {
                        DialogInterface dialog = (DialogInterface) o;
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        return unit;
                    }
                case 2:
                    {
                        int intValue = (Integer) o;
                        // Integer division splits the packed value: 1234 gives hour 12 and minute
                        // 34, and 930 gives hour 9 and minute 30.
                        return new TimeOfDay(intValue / 100, intValue % 100);
                    }
                case 3:
                    {
                        TimeOfDay pair = (TimeOfDay) o;
                        Intrinsics.checkNotNullParameter(pair, "<destruct>");
                        // Inverse of kind 2: (12, 34) gives 1234. The round trip holds only while
                        // minute stays within 0..99.
                        return pair.hour * 100 + pair.minute;
                    }
                case 4:
                    {
                        WheelDbEntity entity = (WheelDbEntity) o;
                        Intrinsics.checkNotNullParameter(entity, "it");
                        return entity.values;
                    }
                case 5:
                    Intrinsics.checkNotNullParameter((Snackbar) o, "it");
                    return unit;
                case 6:
                    {
                        int intValue = (Integer) o;
                        // 1 maps to NightTheme and 2 to DayTheme. Every other code, including 0
                        // and negatives, maps to LargeOption.
                        return intValue == 1 ? NightTheme.INSTANCE : intValue == 2 ? DayTheme.INSTANCE : LargeOption.INSTANCE;
                    }
                case 7:
                    {
                        OptionValue value = (OptionValue) o;
                        Intrinsics.checkNotNullParameter(value, "value");
                        return value.code;
                    }
                case 8:
                    {
                        DialogInterface dialog = (DialogInterface) o;
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        return unit;
                    }
                case 9:
                    {
                        DialogInterface dialog = (DialogInterface) o;
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        return unit;
                    }
                case 10:
                    // Reports whether the argument is null: true for null, false for anything
                    // else.
                    return o != null ? false : isTrue;
                case 11:
                    // Identity: the argument comes back untouched, null included.
                    return o;
                case 12:
                    {
                        DialogInterface dialog = (DialogInterface) o;
                        int flags = SettingActivity.NO_FLAGS;
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        return unit;
                    }
                case 13:
                    // Kinds 13 to 17 only cast. A card of another type throws ClassCastException,
                    // while null passes through.
                    return (RatingCard) o;
                case 14:
                    return (OverallRatingCard) o;
                case 15:
                    return (LuckCard) o;
                case 16:
                    return (SearchCard) o;
                case 17:
                    return (PastDayCard) o;
                case 18:
                    {
                        String s = (String) o;
                        // Unlike kind 19, a null string throws here instead of mapping to null.
                        Intrinsics.checkNotNullParameter(s, "it");
                        return s;
                    }
                case 19:
                    {
                        // A blank text is no name: the dialog shows its error and keeps confirm disabled.
                        String s = (String) o;
                        return s != null && !StringsKt.isBlank(s) ? s : null;
                    }
                case 20:
                    {
                        String s = (String) o;
                        // Kinds 20 to 23 are identical. Null, or text that is not a whole number
                        // such as "12a" or "1.5", gives null, and "42" gives 42.
                        return s != null ? StringsKt.toLongOrNull(s) : none;
                    }
                case 21:
                    {
                        String s = (String) o;
                        return s != null ? StringsKt.toLongOrNull(s) : none;
                    }
                case 22:
                    {
                        String s = (String) o;
                        return s != null ? StringsKt.toLongOrNull(s) : none;
                    }
                case 23:
                    {
                        String s = (String) o;
                        return s != null ? StringsKt.toLongOrNull(s) : none;
                    }
                default:
                    {
                        Integer integer = (Integer) o;
                        // Unboxing throws a NullPointerException for a null argument; otherwise
                        // the same Integer comes back.
                        integer.intValue();
                        return integer;
                    }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Declared to return RuntimeException so callers can write throw sneakyThrow(e), but it never
     * returns. The unchecked cast lets a checked Throwable leave invoke without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
