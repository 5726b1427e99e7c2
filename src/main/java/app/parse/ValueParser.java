/*
 * A pair of Room type converters between a list of strings and one JSON array text. formatValues
 * writes the text that parseValues reads back into a list.
 */
package app.parse;

import androidx.room.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Stores a wheel's segment labels as one JSON array text in the wheel table. */
public final class ValueParser {
    private ValueParser() {
    }

    @TypeConverter
    public static List<String> parseValues(String text) {
        // Text that does not parse as a JSON array is rethrown as IllegalArgumentException, so a
        // bad stored value fails the read instead of turning into an empty list.
        try {
            JSONArray array = new JSONArray(text);
            List<String> values = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
            return values;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @TypeConverter
    public static String formatValues(List<String> values) {
        return new JSONArray(values).toString();
    }
}
