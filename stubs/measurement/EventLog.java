// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the measurement log, handed on to
// android.util.Log.
package measurement;

import android.util.Log;

public final class EventLog {
    public final Level warning = new Level(Log.WARN);
    public final Level debug = new Level(Log.DEBUG);
    public final Level error = new Level(Log.ERROR);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logPair(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void logTriple(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
