package app.lookup;

import app.profile.GenderOption;

/** Finds a GenderOption by its stored id; an unknown id gives UNKNOWN. */
public final class IdLookup {
    public IdLookup() {
    }

    /** Some callers pass a kind; it is not read here. */
    public IdLookup(int kind) {
    }

    public static GenderOption fromId(int id) {
        for (GenderOption option : GenderOption.values()) {
            if (option.id == id) {
                return option;
            }
        }
        return GenderOption.UNKNOWN;
    }
}
