package app.profile;

import app.lookup.IdLookup;
import com.alnevex.myluckyapp.R;

/** The gender stored under "profile_gender" by its id; labelRes is its label in the profile. */
public enum GenderOption {
    UNKNOWN(0, R.string.text_null),
    MALE(1, R.string.gender_male),
    FEMALE(2, R.string.gender_female),
    NON_BINARY(3, R.string.gender_other);

    public static final IdLookup LOOKUP = new IdLookup();

    public final int id;
    public final int labelRes;

    GenderOption(int id, int labelRes) {
        this.id = id;
        this.labelRes = labelRes;
    }
}
