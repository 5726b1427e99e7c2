// Stand-in for a play-services-measurement internal (obfuscated there; the measurement service is not
// rebuilt) as app/measurement/bridge/TelemetryReporter uses it: the sGTM upload component and its
// runtime.
package measurement;

public final class UploadComponent {
    public Object runtime;

    public void checkOnWorker() {
    }
}
