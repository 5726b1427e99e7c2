/*
 * Warn log level exposed through INSTANCE; equals accepts any WarnLevel regardless of flags or
 * kind, which matches the constant hashCode.
 */
package app.log;

public final class WarnLevel extends LogLevel {
    public static final WarnLevel INSTANCE = new WarnLevel(5, 0);

    public WarnLevel(int flags, int kind) {
        super(flags, kind);
    }

    @Override
    public String toString() {
        return "Warn";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WarnLevel)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 424492250;
    }
}
