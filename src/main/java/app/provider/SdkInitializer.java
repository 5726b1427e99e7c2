/*
 * A coroutine body that initializes the MobileAds SDK with the application as context and an
 * AdsInitListener for the completion callback. invoke builds a fresh copy through create, bound to
 * the given continuation, and runs its invokeSuspend at once; the body never suspends.
 */
package app.provider;

import kotlinx.coroutines.CoroutineScope;

import com.alnevex.myluckyapp.MainApplication;
import com.google.android.gms.ads.MobileAds;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SdkInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainApplication application;

    public SdkInitializer(MainApplication application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        // create returns a new instance carrying the same application, so each invoke runs on its
        // own object.
        SdkInitializer initializer = (SdkInitializer) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SdkInitializer(this.application, completion);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        // Rethrows if the resumed value carries a failure, before any SDK work starts.
        ResultKt.throwOnFailure(rawResult);
        MainApplication context = this.application;
        AdsInitListener listener = new AdsInitListener();
        // The SDK reports completion through the listener; invokeSuspend returns Unit right after
        // this call without waiting.
        MobileAds.initialize(context, listener);
        return Unit.INSTANCE;
    }
}
