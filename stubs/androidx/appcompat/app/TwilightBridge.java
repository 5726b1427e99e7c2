// Not a library class: the one door from app/daynight/SunCalculator into appcompat's package-private
// TwilightCalculator, which does the work. Returns {state, sunrise, sunset}.
package androidx.appcompat.app;

public final class TwilightBridge {
    private TwilightBridge() {
    }

    public static long[] calculate(long time, double latitude, double longitude) {
        TwilightCalculator calculator = TwilightCalculator.getInstance();
        calculator.calculateTwilight(time, latitude, longitude);
        return new long[] {calculator.state, calculator.sunrise, calculator.sunset};
    }
}
