package app.luck;

import android.content.Context;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;

import com.alnevex.myluckyapp.MainActivity;

/**
 * What a Matcher returns. resolve and resolveCached take a continuation and deliver a String
 * through it.
 */
public interface Match {
    public boolean isEmpty2();

    public Object resolve(Context context, LuckCalculator calculator, boolean force, Continuation<? super String> continuation);

    public String label(Context context, LuckCalculator calculator);

    public String describe(MainActivity activity);

    public Object resolveCached(Context context, LuckCalculator calculator, boolean force, Continuation<? super String> continuation);

    public String title(Context context);
}
