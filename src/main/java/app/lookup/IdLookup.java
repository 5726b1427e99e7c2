package app.lookup;

import app.profile.GenderOption;

/** Finds a GenderOption by its stored id; an unknown id gives UNKNOWN. */
public final class IdLookup {
    public IdLookup() {
    }

    /** R8 merged other companions into this class; the kind that told them apart is not read here. */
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
