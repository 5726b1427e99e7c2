package app.intent;

import android.content.Intent;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.horoscope.LuckKind;
import app.results.ResultItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Thin wrappers over typed platform calls that exist only on newer Android releases, so call sites
 * need an SDK-level check before using them.
 */
public abstract class BundleIntentUtils {

    public static Object getParcelable(Bundle bundle, String key, Class<?> clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    /**
     * Returns null when the intent carries no such extra.
     */
    public static ArrayList<ResultItem> getResultsExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("EXTRA_RESULTS", ResultItem.class);
    }

    public static Serializable getLuckKeyExtra(Intent intent) {
        return intent.getSerializableExtra("EXTRA_LUCK_KEY", LuckKind.class);
    }
}
