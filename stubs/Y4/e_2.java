// Stand-in for the obfuscated call Y4.e_2.y() at the end of the Facebook start-up calls in
// MainApplication.onCreate. Those calls are the inlined body of the Facebook SDK's
// AppEventsLoggerImpl constructor (AppEventsLogger.newLogger); y() stands for its last step, the
// private AppEventsLoggerImpl.Companion.initializeTimersIfNeeded(), which has no public form.
// The SDK starts the same timer itself whenever it builds a logger (FacebookSdk.sdkInitialize
// does), so this stand-in does nothing.
package Y4;

public final class e_2 {
    private e_2() {
    }

    public static void y() {
    }
}
