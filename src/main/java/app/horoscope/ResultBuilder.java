/*
 * Turns a list of CardResult values into ResultItem rows for one of six kinds picked by type:
 * element names, gemstone names and icons, horoscope signs (directly or through a ResultCategory),
 * runes, and tarot titles and icons. A stored instance serves as a Function4 mapper: invoke builds
 * a fresh instance of the same type that carries the list and continuation, then runs
 * invokeSuspend on it, which maps the cards in order. In every type except 3, a card equal to
 * CardResult.EMPTY becomes ResultItem.EMPTY. Other cards get a name from the source, a Rating from
 * the score, an icon, and a description built from the name, the formatted timestamp and the
 * rating.
 */
package app.horoscope;

import com.alnevex.myluckyapp.R;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function4;

import app.result.CardResult;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources;
import app.lookup.rating.Rating;
import app.lookup.rating.RatingLevel;
import app.results.ResultItem;
import app.results.ResultType;
import com.alnevex.myluckyapp.astrology.rune.RuneResources;
import app.icons.IconResources;
import app.description.DescriptionBuilder;
import app.helper.AppUtils;

import android.content.Context;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class ResultBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * The cards to map. invoke sets it on the fresh copy before invokeSuspend reads it, and the
     * stored mappers built in ResultCategory leave it null.
     */
    public List results;
    /**
     * Selects the branch in both methods: 0 elements, 1 gemstones, 2 horoscope, 3 horoscope
     * through a ResultCategory, 4 runes, and any other value the tarot branch.
     */
    public final int type;
    /**
     * Its class must match type, because each branch casts it: ResultCategory for 0 and 3,
     * ZodiacSource for 1, HoroscopeResources for 2, RuneResources for 4 and IconResources
     * otherwise.
     */
    public final Object source;

    /**
     * Stored mappers are built with a null continuation; invoke passes the caller's continuation
     * to the copy it runs.
     */
    public ResultBuilder(int type, kotlin.coroutines.Continuation continuation, Object source) {
        // 4 equals the number of arguments invoke receives.
        super(4, continuation);
        this.type = type;
        this.source = source;
    }

    /**
     * Only the list and continuation reach the copy. A new instance per call leaves the stored
     * mapper's fields unchanged, so it can be invoked again with another list.
     */
    @Override // Function4
    public final Object invoke(Object contextObj, Object calculatorObj, Object listObj, Object continuationObj) {
        Context context = (Context) contextObj;
        LuckCalculator luckCalculator = (LuckCalculator) calculatorObj;
        List list = (List) listObj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationObj;
        switch (this.type) {
            case 0:
                ResultBuilder elementBuilder = new ResultBuilder(0, continuation, (ResultCategory) this.source);
                elementBuilder.results = list;
                return elementBuilder.invokeSuspend(Unit.INSTANCE);
            case 1:
                ResultBuilder zodiacBuilder = new ResultBuilder(1, continuation, (ZodiacSource) this.source);
                zodiacBuilder.results = list;
                return zodiacBuilder.invokeSuspend(Unit.INSTANCE);
            case 2:
                ResultBuilder horoscopeBuilder = new ResultBuilder(2, continuation, (HoroscopeResources) this.source);
                horoscopeBuilder.results = list;
                return horoscopeBuilder.invokeSuspend(Unit.INSTANCE);
            case 3:
                ResultBuilder categoryBuilder = new ResultBuilder(3, continuation, (ResultCategory) this.source);
                categoryBuilder.results = list;
                return categoryBuilder.invokeSuspend(Unit.INSTANCE);
            case 4:
                ResultBuilder runeBuilder = new ResultBuilder(4, continuation, (RuneResources) this.source);
                runeBuilder.results = list;
                return runeBuilder.invokeSuspend(Unit.INSTANCE);
            default:
                ResultBuilder tarotBuilder = new ResultBuilder(5, continuation, (IconResources) this.source);
                tarotBuilder.results = list;
                return tarotBuilder.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs straight through and returns an ArrayList with exactly one item per card, in input
     * order; an empty input list gives an empty result.
     */
    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        switch (this.type) {
            case 0: {
                // Rethrows if resumed with a failure; when reached from invoke the argument is
                // Unit, so mapping goes on.
                ResultKt.throwOnFailure(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    // Compared with equals, so any card equal to the EMPTY marker maps to the
                    // shared ResultItem.EMPTY.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        ElementStrings strings = (ElementStrings) ((ResultCategory) this.source).source;
                        // The element names come from a lazy list, which is computed on first
                        // access and reused afterwards.
                        List names = (List) ((kotlin.Lazy) strings.lazyItems).getValue();
                        // An index outside the list falls back to the first name: with 4 names,
                        // value 4 or -1 gives names[0]. An empty list would make first throw
                        // NoSuchElementException.
                        Object name = CollectionsKt.getOrNull(names, cardResult.value);
                        if (name == null) {
                            name = CollectionsKt.first(names);
                        }
                        String text = (String) name;
                        Rating rating = new Rating(cardResult.score);
                        long time = cardResult.timestamp;
                        // Every branch shows the timestamp after an " @ " separator in the
                        // description.
                        String timeText = " @ " + AppUtils.Companion.formatDate(time);
                        String description = DescriptionBuilder.build(text, timeText, rating);
                        // Elements use the fixed RatingLevel.B in the icon position and repeat the
                        // name in the two later string positions.
                        item = new ResultItem(ResultType.RESULT, text, time, rating, RatingLevel.B, cardResult.value, -1, description, text, text, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // Name and icon are looked up separately. A missing entry gives an empty
                        // name, but the icon falls back to an entry from ArraysKt.last(entries).
                        GemstoneSet iconSet = (GemstoneSet) ((ZodiacSource) this.source).source;
                        // The pairs array is static on GemstoneSet; only the context that resolves
                        // names comes from the source instance.
                        Pair[] entries = GemstoneSet.icons;
                        Pair entry = kotlin.collections.ArraysKt.getOrNull(entries, cardResult.value);
                        String name;
                        if (entry != null) {
                            // In each entry, first holds the name's string resource and second the icon
                            // resource.
                            int nameRes = ((Number) entry.getFirst()).intValue();
                            name = iconSet.context.getString(nameRes);
                            if (name == null) {
                                name = "";
                            }
                        } else {
                            name = "";
                        }
                        Rating rating = new Rating(cardResult.score);
                        int index = cardResult.value;
                        Object iconEntry = kotlin.collections.ArraysKt.getOrNull(entries, index);
                        // Example: with 12 entries and value 12, the name lookup gives "" but the
                        // icon comes from entry 11. An empty entries array would make last throw.
                        if (iconEntry == null) {
                            iconEntry = kotlin.collections.ArraysKt.last(entries);
                        }
                        int iconRes = ((Number) ((Pair) iconEntry).getSecond()).intValue();
                        // The drawable id is boxed and wrapped in a RatingLevel with false, as the
                        // horoscope and tarot branches also build their icons.
                        RatingLevel icon = new RatingLevel(new Integer(iconRes), false);
                        long time = cardResult.timestamp;
                        String timeText = " @ " + AppUtils.Companion.formatDate(time);
                        String description = DescriptionBuilder.build(name, timeText, rating);
                        item = new ResultItem(ResultType.RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // The source is the HoroscopeResources, which supplies the
                        // names and icons.
                        HoroscopeResources state = (HoroscopeResources) this.source;
                        // Name and icon both come from HoroscopeResources by the card's value, so
                        // index range handling is up to those methods.
                        String name = state.getSignName(cardResult.value);
                        Rating rating = new Rating(cardResult.score);
                        int index = cardResult.value;
                        RatingLevel icon = new RatingLevel(new Integer(state.getIcon(index)), false);
                        long time = cardResult.timestamp;
                        String timeText = " @ " + AppUtils.Companion.formatDate(time);
                        String description = DescriptionBuilder.build(name, timeText, rating);
                        // Marked HOROSCOPE_RESULT, unlike the RESULT kind used for elements and
                        // gemstones.
                        item = new ResultItem(ResultType.HOROSCOPE_RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Every entry here is built from its index, and none is replaced by
                    // ResultItem.EMPTY. The category's source is the HoroscopeResources.
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultCategory category = (ResultCategory) this.source;
                    // The name and the icon both read the same category source; only the cast is
                    // repeated.
                    HoroscopeResources resources = (HoroscopeResources) category.source;
                    String name = resources.getSignName(cardResult.value);
                    Rating rating = new Rating(cardResult.score);
                    HoroscopeResources state = (HoroscopeResources) category.source;
                    int index = cardResult.value;
                    RatingLevel icon = new RatingLevel(new Integer(state.getIcon(index)), false);
                    long time = cardResult.timestamp;
                    String timeText = " @ " + AppUtils.Companion.formatDate(time);
                    String description = DescriptionBuilder.build(name, timeText, rating);
                    // Each item has the same layout as a non-empty type 2 item, including the
                    // HOROSCOPE_RESULT kind.
                    items.add(new ResultItem(ResultType.HOROSCOPE_RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null));
                }
                return items;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // A value outside runeNames gives an empty name, with no fallback entry.
                        String name = CollectionsKt.getOrNull(((RuneResources) this.source).runeNames, cardResult.value);
                        if (name == null) {
                            name = "";
                        }
                        Rating rating = new Rating(cardResult.score);
                        long time = cardResult.timestamp;
                        String timeText = " @ " + AppUtils.Companion.formatDate(time);
                        String description = DescriptionBuilder.build(name, timeText, rating);
                        // RUNE_RESULT rows use RatingLevel.B rather than a per-value icon.
                        item = new ResultItem(ResultType.RUNE_RESULT, name, time, rating, RatingLevel.B, cardResult.value, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            default: {
                ResultKt.throwOnFailure(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // Titles come from the source instance, while ICON_IDS is a static array
                        // shared by all IconResources.
                        String name = kotlin.collections.ArraysKt.getOrNull(((IconResources) this.source).titles, cardResult.value);
                        if (name == null) {
                            name = "";
                        }
                        Rating rating = new Rating(cardResult.score);
                        Integer[] icons = IconResources.ICON_IDS;
                        int index = cardResult.value;
                        Integer iconRes = kotlin.collections.ArraysKt.getOrNull(icons, index);
                        // An index with no icon id, such as -1 or one past the end, uses the
                        // default card drawable; the name falls back to "" separately through the
                        // titles lookup.
                        int iconId = iconRes != null ? iconRes.intValue() : R.drawable.ic_card_default;
                        RatingLevel icon = new RatingLevel(new Integer(iconId), false);
                        long time = cardResult.timestamp;
                        String timeText = " @ " + AppUtils.Companion.formatDate(time);
                        String description = DescriptionBuilder.build(name, timeText, rating);
                        item = new ResultItem(ResultType.TAROT_RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
        }
    }
}
