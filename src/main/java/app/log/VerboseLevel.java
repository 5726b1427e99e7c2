/*
 * Verbose log level exposed through INSTANCE; equals checks only the type, so any two VerboseLevel
 * objects are equal and hash alike.
 */
package app.log;

public final class VerboseLevel extends LogLevel {
    public static final VerboseLevel INSTANCE = new VerboseLevel(2, 0);

    public VerboseLevel(int flags, int kind) {
        super(flags, kind);
    }

    @Override
    public String toString() {
        return "Verbose";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VerboseLevel)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 891666094;
    }
}
