// Stand-in for Play Core's internal logger (obfuscated in the library) as app/flow uses it: info
// messages under the "PlayCore" log tag, prefixed with the logger's own tag.
package logging;

import android.util.Log;

public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", tag + " : " + message);
        }
    }
}
