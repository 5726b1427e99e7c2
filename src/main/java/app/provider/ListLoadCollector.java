package app.provider;

import com.alnevex.myluckyapp.MainActivity;
import core.KotlinUnit;
import coroutines.Continuation;
import functions.BinaryCallback;
import profiles.ProfileListView;
import runtime.Intrinsics;
import suspendable.SuspendBlock;
import views.ViewVisibility;

import android.view.View;

import com.google.android.gms.internal.measurement.s1;

import java.util.List;

/**
 * For each loaded list, the order is: set the items, refresh the options menu, then hide the
 * loader.
 */
public final class ListLoadCollector extends SuspendBlock implements BinaryCallback {
    public final MainActivity activity;
    public final ProfileListView listView;
    public Object list;

    public ListLoadCollector(ProfileListView profileListView, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.listView = profileListView;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ListLoadCollector listLoadCollector = new ListLoadCollector(this.listView, this.activity, continuation);
        listLoadCollector.list = obj;
        return listLoadCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListLoadCollector listLoadCollector = (ListLoadCollector) create((Continuation) obj2, (List) obj);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        listLoadCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s1.n(obj);
        this.listView.setItems((List) this.list);
        // The loader is hidden only after the list and the menu have been updated.
        this.activity.invalidateOptionsMenu();
        View view = this.activity.loader;
        if (view != null) {
            ViewVisibility.hide(view);
            return KotlinUnit.INSTANCE;
        }
        // If `loader` was never assigned, this throws after the list and menu have already
        // changed.
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
    }
}
