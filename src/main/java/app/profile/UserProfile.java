/*
 * Value object for a saved profile: a name, a birth time in milliseconds where -1 means none, a
 * gender option, and a Calendar for that birth time. Equality and hashing use the name, the
 * millisecond value and the gender, never the Calendar.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class UserProfile {
    /**
     * Months are zero-based, so this is 1 February 1990 in the default time zone. Every profile
     * without a birth date shares this one instance, so callers must copy it before changing its
     * fields.
     */
    public static final Calendar DEFAULT_DOB;
    public final Calendar dob;
    public final long dobTimeInMillis;
    public final GenderOption gender;
    public final String name;

    static {
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.set(1990, 1, 1, 0, 0, 0);
        DEFAULT_DOB = calendarInstance;
        new UserProfile("", -1L, GenderOption.UNKNOWN);
    }

    public UserProfile(String name, long dobTimeInMillis, GenderOption genderOption) {
        Calendar calendar;
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.dobTimeInMillis = dobTimeInMillis;
        this.gender = genderOption;
        // Only -1 is the no-birth-date marker; any other value, including other negatives, is
        // taken as a real time.
        if (dobTimeInMillis == -1) {
            calendar = DEFAULT_DOB;
        } else {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dobTimeInMillis);
        }
        Intrinsics.checkNotNullExpressionValue(calendar, "run(...)");
        this.dob = calendar;
    }

    public final boolean hasDob() {
        return this.dobTimeInMillis != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile userProfile = (UserProfile) obj;
        return Intrinsics.areEqual(this.name, userProfile.name) && this.dobTimeInMillis == userProfile.dobTimeInMillis && this.gender == userProfile.gender;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.name.hashCode() * 31;
        long j = this.dobTimeInMillis;
        return this.gender.hashCode() + ((iHashCode + ((int) (j ^ (j >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        return "Profile(name=" + this.name + ", dobTimeInMillis=" + this.dobTimeInMillis + ", gender=" + this.gender + ")";
    }
}
