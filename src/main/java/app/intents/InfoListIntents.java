package app.intents;

import android.content.Context;
import android.content.Intent;

import app.horoscope.LuckKind;

import com.alnevex.myluckyapp.info.list.InfoListActivity;

/** Intents of the feed cards. */
public final class InfoListIntents {
    private InfoListIntents() {
    }

    /**
     * Opens the info list of a card's section for its day: InfoListActivity loads the section
     * from the luck key and the date; the analytics name and title name the screen.
     */
    public static Intent buildIntent(Context context, String analyticsName, long date, String title, LuckKind key) {
        Intent intent = new Intent(context, InfoListActivity.class);
        intent.putExtra("EXTRA_ANALYTICS_NAME", analyticsName);
        intent.putExtra("EXTRA_DATE", date);
        intent.putExtra("EXTRA_TITLE", (CharSequence) title);
        intent.putExtra("EXTRA_LUCK_KEY", key);
        return intent;
    }
}
