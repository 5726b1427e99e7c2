/*
 * Contract for turning a search name and value into a Match, or null.
 */
package app.luck;

import android.content.Context;

public interface Matcher {
    public Match match(Context context, String name, String value);
}
