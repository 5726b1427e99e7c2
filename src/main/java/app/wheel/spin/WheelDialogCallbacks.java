/*
 * Runs one of three two-argument callbacks, chosen by initialIndex, with source and holder cast to
 * whatever that branch needs. Index 0 handles a saved preset: it records the new name and swaps
 * the active preset in a WheelActivity's state flow. Index 2 toggles a luck kind between hidden
 * and shown, both in SharedPreferences and in the adapter's in-memory set. Any other index,
 * including 1, stores a chosen spin duration, shows it on a TextView and dismisses the dialog.
 * Each branch returns Unit.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alnevex.myluckyapp.SettingActivity;
import com.alnevex.myluckyapp.wheel.WheelActivity;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;

import holders.PresetHolder;

import app.horoscope.LuckKind;

import app.wheel.preset.PresetRepository;

import adapters.LuckItemSourceAdapter;

import com.alnevex.myluckyapp.wheel.config.WheelConfig;

import app.prefs.HiddenLucksStore;

import java.util.Set;

public final class WheelDialogCallbacks implements Function2 {
    public final int initialIndex;
    /**
     * Cast per branch: WheelActivity for 0, PresetHolder for 2, WheelConfig otherwise; holder is
     * likewise a PresetRepository, LuckItemSourceAdapter or TextView.
     */
    public final Object source;
    public final Object holder;

    public WheelDialogCallbacks(Object obj, int i, Object obj2) {
        this.initialIndex = i;
        this.source = obj;
        this.holder = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit kotlinUnitInstance = Unit.INSTANCE;
        switch (this.initialIndex) {
            case 0: {
                WheelDbEntity old = (WheelDbEntity) obj;
                WheelDbEntity updated = (WheelDbEntity) obj2;
                MutableStateFlow wheelStateFlow = ((WheelActivity) this.source).wheelDataMutableStateFlow;
                if (wheelStateFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
                    throw null;
                }
                // Retries until the new state replaces the one it was built from.
                Object state;
                WheelState wheelState1;
                do {
                    state = wheelStateFlow.getValue();
                    wheelState1 = (WheelState) state;
                    PresetRepository presetRepository = (PresetRepository) this.holder;
                    String name = updated.name;
                    // The name write sits inside the retry loop, so it repeats on each retry and
                    // happens even when the active preset is not the old one.
                    presetRepository.defaultPresetPref.setValue(name);
                    // When the active preset is no longer old, wheelState1 stays the same object
                    // as state, so compareAndSet succeeds without changing the flow.
                    if (Intrinsics.areEqual(old, wheelState1.activePreset)) {
                        // Mask 191 leaves bit 6 clear, which matches the position of the updated
                        // argument.
                        wheelState1 = WheelState.copy(wheelState1, 0, 0, null, null, null, null, updated, null, null, 191);
                    }
                } while (!wheelStateFlow.compareAndSet(state, wheelState1));
                return kotlinUnitInstance;
            }
            case 2: {
                View button = (CompoundButton) obj;
                Object tag = button.getTag();
                LuckKind item = ((PresetHolder) this.source).getItem();
                // Reference comparison: events whose button tag is not the holder's current item
                // are ignored.
                if (tag == item) {
                    // Toggles whether the item is hidden and persists the hidden keys.
                    LuckItemSourceAdapter presetScreen = (LuckItemSourceAdapter) this.holder;
                    // contains is read from the in-memory set before either store changes, so both
                    // updates below move in the same direction.
                    boolean contains = presetScreen.getHidden().contains(item);
                    HiddenLucksStore hiddenLucksStore = presetScreen.getStore();
                    Set emptySet = EmptySet.INSTANCE;
                    SharedPreferences prefs = hiddenLucksStore.prefs;
                    Set<String> hide = prefs.getStringSet("hide", emptySet);
                    // The stored set is copied before editing, since a set returned by
                    // getStringSet must not be modified in place.
                    Set set = CollectionsKt.toMutableSet(hide != null ? hide : emptySet);
                    if (contains) {
                        set.remove(item.name());
                    } else {
                        set.add(item.name());
                    }
                    // Example: for a kind that is not yet hidden, its name is added to the set and
                    // the logged event is edit_<name>_hide.
                    String str = "edit_" + item.name() + "_" + (contains ? "show" : "hide");
                    Analytics.logEvent(str);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putStringSet("hide", set);
                    editor.apply();
                    Set hidden = presetScreen.getHidden();
                    if (contains) {
                        hidden.remove(item);
                    } else {
                        hidden.add(item);
                    }
                }
                return kotlinUnitInstance;
            }
            default: {
                DialogInterface dialog = (DialogInterface) obj;
                // Unboxing means a null duration would throw here.
                long duration = (Long) obj2;
                int flags = SettingActivity.NO_FLAGS;
                WheelConfig alignmentSetting = (WheelConfig) this.source;
                LongRange rangeSpinAnimation = alignmentSetting.durationRange();
                // Only durations inside the allowed range are saved.
                if (rangeSpinAnimation.getFirst() <= duration && duration <= rangeSpinAnimation.getLast()) {
                    SharedPreferences.Editor editor2 = alignmentSetting.getPreferences().edit();
                    editor2.putLong("spin.animation", duration);
                    editor2.apply();
                }
                // The label and dismissal happen even when the duration is rejected; with a range
                // of 500..5000, for example, 6000 is shown as 6000ms but not saved.
                String value = duration + "ms";
                ((TextView) this.holder).setText(value);
                dialog.dismiss();
                return kotlinUnitInstance;
            }
        }
    }
}
