package app.profile;

import app.core.KotlinUnit;

import app.functions.GameOptions;

import app.coroutines.Continuation;

import app.suspend.SuspendLambda;

import app.lookup.IdLookup;

import app.text.StringUtils;

import com.google.android.gms.internal.measurement.s1;

import java.util.Calendar;

public final class ProfileLoadSuspend extends SuspendLambda implements GameOptions {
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
        return profileLoadSuspend.invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s1.n(obj);
        String str = this.name;
        long dob = this.dobTimeInMillis;
        int gender = this.genderId;
        Calendar calendar = UserProfile.DEFAULT_DOB;
        String strTrim = StringUtils.trim(str).toString();
        GenderOption.LOOKUP.getClass();
        return new UserProfile(strTrim, dob, IdLookup.fromId(gender));
    }
}
