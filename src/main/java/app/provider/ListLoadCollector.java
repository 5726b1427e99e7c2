/*
 * Collects a loaded profile list and applies it to MainActivity. The list view receives the items,
 * the options menu is invalidated so it is rebuilt against the new list, and the loader view is
 * hidden. invoke copies this object through create with the list in `list`, then runs
 * invokeSuspend at once with Unit, so nothing suspends.
 */
package app.provider;

import com.alnevex.myluckyapp.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import profiles.ProfileListView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import views.ViewVisibility;

import android.view.View;

import kotlin.ResultKt;

import java.util.List;

public final class ListLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final ProfileListView listView;
    public Object list;

    public ListLoadCollector(ProfileListView profileListView, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.listView = profileListView;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListLoadCollector listLoadCollector = new ListLoadCollector(this.listView, this.activity, continuation);
        listLoadCollector.list = obj;
        return listLoadCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListLoadCollector listLoadCollector = (ListLoadCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listLoadCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The items are set and the menu is invalidated before the loader check, so an unassigned
        // loader still leaves the new list shown when the exception is thrown.
        this.listView.setItems((List) this.list);
        this.activity.invalidateOptionsMenu();
        View view = this.activity.loader;
        if (view != null) {
            ViewVisibility.hide(view);
            return Unit.INSTANCE;
        }
        // Reached only when the lateinit `loader` was never assigned; the helper throws
        // UninitializedPropertyAccessException, so `throw null` never runs.
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
    }
}
