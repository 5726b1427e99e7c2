/*
 * Serves as the combine transform that turns the latest name, birth time and gender id into a
 * UserProfile. invoke creates a fresh instance for each emission, copies the three values into it
 * and runs invokeSuspend at once, which never suspends. Arguments arrive in the order the flows
 * were passed to combine: name, birth time, gender id.
 */
package app.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.lookup.IdLookup;

import kotlin.text.StringsKt;

import kotlin.ResultKt;

import java.util.Calendar;

public final class ProfileLoadSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int genderId;
    public String name;
    public long dobTimeInMillis;

    public ProfileLoadSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ProfileLoadSuspend profileLoadSuspend = new ProfileLoadSuspend(4, (Continuation) obj4);
        profileLoadSuspend.name = (String) obj;
        profileLoadSuspend.dobTimeInMillis = ((Number) obj2).longValue();
        profileLoadSuspend.genderId = ((Number) obj3).intValue();
        return profileLoadSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; invoke here always passes Unit.
        ResultKt.throwOnFailure(obj);
        String str = this.name;
        long dob = this.dobTimeInMillis;
        int gender = this.genderId;
        Calendar calendar = UserProfile.DEFAULT_DOB;
        // The name is trimmed as in loadProfile, so flow values and one-off reads agree.
        String strTrim = StringsKt.trim(str).toString();
        GenderOption.LOOKUP.getClass();
        return new UserProfile(strTrim, dob, IdLookup.fromId(gender));
    }
}
