/*
 * Debug log level with a shared INSTANCE; any two DebugLevel objects are equal and share one fixed
 * hash, whatever their flags or kind.
 */
package app.log;

public final class DebugLevel extends LogLevel {
    public static final DebugLevel INSTANCE = new DebugLevel(3, 0);

    public DebugLevel(int flags, int kind) {
        super(flags, kind);
    }

    @Override
    public String toString() {
        return "Debug";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DebugLevel)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 256915071;
    }
}
