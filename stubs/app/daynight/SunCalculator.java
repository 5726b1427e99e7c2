// Stand-in for appcompat's TwilightCalculator (package-private in the library) as
// app/daynight/DayModeMonitor uses it: update hands on to the library's calculator through
// TwilightBridge; state 1 is night, next the sunrise and previous the sunset of that day (-1 if none).
package app.daynight;

import androidx.appcompat.app.TwilightBridge;

public final class SunCalculator {
    public static SunCalculator instance;
    public int state;
    public long next;
    public long previous;

    public void update(double latitude, double longitude, long time) {
        long[] twilight = TwilightBridge.calculate(time, latitude, longitude);
        state = (int) twilight[0];
        next = twilight[1];
        previous = twilight[2];
    }
}
