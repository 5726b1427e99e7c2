package app.wheel.preset;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnevex.myluckyapp.R;
import kotlin.collections.CollectionsKt;
import com.alnevex.myluckyapp.wheel.data.WheelDB;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;
import app.prefs.StringPreference;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;
import com.alnevex.myluckyapp.wheel.config.WheelConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds the built-in presets, the current selection and the stored default preset name.
 */
public final class PresetRepository {
    public final WheelDbEntity defaultPreset;
    public final StringPreference defaultPresetPref;
    public WheelDbEntity numbersPreset;
    public final WheelDB presetStore;
    public final SharedPreferences prefs;
    public WheelDbEntity selectedPreset;
    public final WheelConfig settings;

    public PresetRepository(Context context, SharedPreferences sharedPreferences, WheelDB wheelDB, WheelConfig alignmentSetting) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = sharedPreferences;
        this.presetStore = wheelDB;
        this.settings = alignmentSetting;
        String[] stringArray = new String[3];
        String label = context.getString(R.string.preset_label_maybe);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        // Locale.ROOT keeps upper-casing the same on every device. Under a Turkish locale, for
        // example, "i" would become a dotted capital "İ".
        Locale locale = Locale.ROOT;
        stringArray[0] = label.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(stringArray[0], "toUpperCase(...)");
        label = context.getString(R.string.preset_label_no);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        stringArray[1] = label.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(stringArray[1], "toUpperCase(...)");
        label = context.getString(R.string.preset_label_yes);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        stringArray[2] = label.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(stringArray[2], "toUpperCase(...)");
        List labels = CollectionsKt.listOf(stringArray);
        // The default preset's name is its three labels joined with "/". For example, labels A, B,
        // C give "A/B/C".
        this.defaultPreset = new WheelDbEntity(CollectionsKt.joinToString(labels, "/", "", "", -1, "...", null), labels);
        String numbersLabel = context.getString(R.string.preset_numbers_title);
        Intrinsics.checkNotNullExpressionValue(numbersLabel, "getString(...)");
        numbersLabel = numbersLabel.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(numbersLabel, "toUpperCase(...)");
        // Numbers preset holds the labels 1..n.
        IntProgression range = new IntRange(1, ((Number) alignmentSetting.getRemoteConfig().remoteConfigFlow.getValue()).intValue());
        ArrayList<String> arrayList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            arrayList.add(String.valueOf(((IntProgressionIterator) iterator).nextInt()));
        }
        this.numbersPreset = new WheelDbEntity(numbersLabel, CollectionsKt.toList(arrayList));
        // defaultPreset must be built before this line, since its name becomes the preference's
        // default value.
        String defValue = this.defaultPreset.name;
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        this.defaultPresetPref = new StringPreference(this.prefs, defValue);
    }
}
