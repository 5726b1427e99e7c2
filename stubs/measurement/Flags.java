// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the measurement flags, each at its
// default.
package measurement;

public final class Flags {
    public static final Flag chainedUploads = new Flag(Boolean.FALSE);
    public static final Flag backoffCodes = new Flag("");

    public static final class Flag {
        private final Object defaultValue;

        Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(Object appId) {
            return defaultValue;
        }
    }
}
