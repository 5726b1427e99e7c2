/*
 * Coroutine block that takes the preset list, the current wheel state and a flag, and redraws the
 * preset button from them. invoke copies the three values into a fresh instance and runs
 * invokeSuspend directly, which finishes without suspending. The button shows the save icon when
 * the preset title is blank while a non-EMPTY preset is active, and the edit icon otherwise. It is
 * disabled when the flag is true or the active preset is the repository's default or numbers
 * preset. Each run installs a new click handler that carries the names of the other presets.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.text.StringsKt;

import views.ViewUtils;

import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;
import app.wheel.preset.PresetRepository;

import com.alnevex.myluckyapp.wheel.WheelActivity;
import kotlin.ResultKt;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Refreshes the preset button's icon, enabled state and click action from the wheel state. */
public final class WheelButtonIconUpdate extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set by invoke on the new instance just before invokeSuspend reads it, together with the two
     * fields below.
     */
    public List items;
    public WheelState state;
    public boolean enabled;
    public final MaterialButton button;
    public final WheelActivity activity;
    public final PresetRepository wheelConfig;

    public WheelButtonIconUpdate(MaterialButton materialButton, WheelActivity wheelActivity, PresetRepository presetRepository, Continuation continuation) {
        super(4, continuation);
        this.button = materialButton;
        this.activity = wheelActivity;
        this.wheelConfig = presetRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        WheelState wheelState = (WheelState) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        WheelActivity wheelActivity = this.activity;
        PresetRepository presetRepository = this.wheelConfig;
        // A new instance per call keeps each call's arguments apart from this instance's fields.
        WheelButtonIconUpdate wheelButtonIconUpdate = new WheelButtonIconUpdate(this.button, wheelActivity, presetRepository, continuation);
        wheelButtonIconUpdate.items = list;
        wheelButtonIconUpdate.state = wheelState;
        wheelButtonIconUpdate.enabled = booleanValue;
        Unit kotlinUnit = Unit.INSTANCE;
        wheelButtonIconUpdate.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        Iterable iterable = this.items;
        WheelState wheelState = this.state;
        boolean booleanValue = this.enabled;
        // Labels of all items other than the current one.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Presets whose name equals the current title are left out, so the current preset's
            // own name is not in the set passed to the click handler.
            if (!Intrinsics.areEqual(wheelState.getPresetTitle(), ((WheelDbEntity) next).name)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((WheelDbEntity) it2.next()).name);
        }
        // toSet drops duplicate names.
        Set set = CollectionsKt.toSet(arrayList2);
        boolean isBlank = StringsKt.isBlank(wheelState.getPresetTitle());
        WheelDbEntity wheelItem = wheelState.activePreset;
        // Save case: blank title and an active preset other than EMPTY. For example, a blank title
        // with EMPTY active shows the edit icon.
        boolean z = isBlank && !wheelItem.equals(WheelDbEntity.EMPTY);
        MaterialButton materialButton = this.button;
        WheelActivity wheelActivity = this.activity;
        if (z) {
            Intrinsics.checkNotNullParameter(wheelActivity, "<this>");
            materialButton.setIcon(AppCompatResources.getDrawable(wheelActivity, R.drawable.theme_icons_24px_save));
        } else {
            Intrinsics.checkNotNullParameter(wheelActivity, "<this>");
            materialButton.setIcon(AppCompatResources.getDrawable(wheelActivity, R.drawable.theme_icons_24px_edit));
        }
        PresetRepository presetRepository = this.wheelConfig;
        // For example, with the flag false and a user preset active, the button is enabled. With
        // the default or numbers preset active, it is disabled whatever the flag.
        materialButton.setEnabled((booleanValue || Intrinsics.areEqual(wheelItem, presetRepository.defaultPreset) || Intrinsics.areEqual(wheelItem, presetRepository.numbersPreset)) ? false : true);
        // The listener is replaced on every update, so it always sees the latest state, icon
        // choice and name set.
        ViewUtils.setOnClick(materialButton, new PresetDialogHandler(z, wheelActivity, wheelState, set, presetRepository));
        return Unit.INSTANCE;
    }
}
