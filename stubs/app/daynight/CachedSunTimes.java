// Stand-in for appcompat's TwilightManager.TwilightState (package-private in the library) as
// app/daynight/DayModeMonitor reads it: whether it is night, and until when that holds.
package app.daynight;

public final class CachedSunTimes {
    public boolean isNight;
    public long validUntil;
}
