package app.luck;

import android.content.Context;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import kotlin.coroutines.Continuation;

import app.lookup.CardItem;
import app.results.ResultItem;
import java.util.List;

import com.alnevex.myluckyapp.MainActivity;

/**
 * What a Matcher returns. resolve (the result list) and resolveCached (the card) are suspend
 * functions in compiled form.
 */
public interface Match {
    /** Whether the result list keeps the search text; false for a section found by its title. */
    public boolean showsSearchText();

    public Object resolve(Context context, LuckCalculator calculator, boolean force, Continuation<? super List<ResultItem>> continuation);

    public String label(Context context, LuckCalculator calculator);

    public String describe(MainActivity activity);

    public Object resolveCached(Context context, LuckCalculator calculator, boolean force, Continuation<? super CardItem> continuation);

    public String title(Context context);
}
