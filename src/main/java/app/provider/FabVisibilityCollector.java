/*
 * Collects UserProfile values and shows the floating action button only when the profile has a
 * date of birth, hiding it otherwise. invoke builds a fresh copy through create with the emitted
 * profile in `state`, then runs invokeSuspend on it directly with Unit, so nothing suspends and
 * each emission gets its own instance.
 */
package app.provider;

import app.profile.UserProfile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatingActionButton button;
    /**
     * Assigned only by create on the new copy; the instance built by the constructor leaves it
     * null, so invokeSuspend must not run on that one.
     */
    public Object state;

    public FabVisibilityCollector(FloatingActionButton floatingActionButton, Continuation continuation) {
        super(2, continuation);
        this.button = floatingActionButton;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FabVisibilityCollector fabVisibilityCollector = new FabVisibilityCollector(this.button, continuation);
        fabVisibilityCollector.state = obj;
        return fabVisibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FabVisibilityCollector fabVisibilityCollector = (FabVisibilityCollector) create((UserProfile) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fabVisibilityCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke passes Unit, so this does not throw here; it rethrows only when resumed with a
        // failed Result.
        ResultKt.throwOnFailure(obj);
        if (((UserProfile) this.state).hasDob()) {
            this.button.show();
        } else {
            this.button.hide();
        }
        return Unit.INSTANCE;
    }
}
