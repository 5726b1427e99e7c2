package app.provider;

import animation.FabAnimator;
import app.profile.UserProfile;
import core.KotlinUnit;
import coroutines.Continuation;
import functions.BinaryCallback;
import suspendable.SuspendBlock;

import com.google.android.gms.internal.measurement.s1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Runs for each emitted UserProfile. The button is shown only while `hasDob()` is true and is
 * hidden otherwise.
 */
public final class FabVisibilityCollector extends SuspendBlock implements BinaryCallback {
    public final FloatingActionButton button;
    public Object state;

    public FabVisibilityCollector(FloatingActionButton floatingActionButton, Continuation continuation) {
        super(2, continuation);
        this.button = floatingActionButton;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FabVisibilityCollector fabVisibilityCollector = new FabVisibilityCollector(this.button, continuation);
        fabVisibilityCollector.state = obj;
        return fabVisibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight through with Unit as the resume value; this block never suspends.
        FabVisibilityCollector fabVisibilityCollector = (FabVisibilityCollector) create((Continuation) obj2, (UserProfile) obj);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        fabVisibilityCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s1.n(obj);
        if (((UserProfile) this.state).hasDob()) {
            FabAnimator.show(this.button);
        } else {
            FabAnimator.hide(this.button);
        }
        return KotlinUnit.INSTANCE;
    }
}
