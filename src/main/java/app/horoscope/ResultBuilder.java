package app.horoscope;

import D6.g;
import D6.m_2;

import E6.k_2;

import R6.r_2;

import app.cards.CardResult;
import app.cards.LuckCalculator;
import app.horoscope2.ZodiacIconSet;
import app.horoscope2.ZodiacSource;
import app.myhoroscope.HoroscopeResources;
import app.myhoroscope.HoroscopeState;
import app.rating.Rating;
import app.rating.ResultIcon;
import app.result.ResultItem;
import app.result.ResultType;
import app.runes.RuneResources;
import app.icons.IconResources;
import app.text.DescriptionBuilder;
import app.text.TextUtil;
import app.time.TimeFormat;

import android.content.Context;

import com.google.android.gms.internal.measurement.s1;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of CardResult into ResultItem rows. type selects the section: 0 elements, 1 zodiac,
 * 2 horoscope, 3 my horoscope, 4 runes, anything else tarot.
 */
public final class ResultBuilder extends J6.i_2 implements r_2 {
    public List results;
    public final int type;
    public final Object source;

    public ResultBuilder(int type, H6.d_2 continuation, Object source) {
        // 4 equals the number of arguments k receives.
        super(4, continuation);
        this.type = type;
        this.source = source;
    }

    @Override // R6.r_2
    public final Object k(Object contextObj, Object calculatorObj, Object listObj, Object continuationObj) {
        Context context = (Context) contextObj;
        LuckCalculator luckCalculator = (LuckCalculator) calculatorObj;
        List list = (List) listObj;
        H6.d_2 continuation = (H6.d_2) continuationObj;
        // Each call builds a new instance with the same type and source, so one request's list is
        // never stored on the shared builder. A source of the wrong type fails here with
        // ClassCastException.
        switch (this.type) {
            case 0:
                ResultBuilder elementBuilder = new ResultBuilder(0, continuation, (ResultCategory) this.source);
                elementBuilder.results = list;
                return elementBuilder.o(m_2.a);
            case 1:
                ResultBuilder zodiacBuilder = new ResultBuilder(1, continuation, (ZodiacSource) this.source);
                zodiacBuilder.results = list;
                return zodiacBuilder.o(m_2.a);
            case 2:
                ResultBuilder horoscopeBuilder = new ResultBuilder(2, continuation, (HoroscopeResources) this.source);
                horoscopeBuilder.results = list;
                return horoscopeBuilder.o(m_2.a);
            case 3:
                ResultBuilder categoryBuilder = new ResultBuilder(3, continuation, (ResultCategory) this.source);
                categoryBuilder.results = list;
                return categoryBuilder.o(m_2.a);
            case 4:
                ResultBuilder runeBuilder = new ResultBuilder(4, continuation, (RuneResources) this.source);
                runeBuilder.results = list;
                return runeBuilder.o(m_2.a);
            default:
                ResultBuilder tarotBuilder = new ResultBuilder(5, continuation, (IconResources) this.source);
                tarotBuilder.results = list;
                return tarotBuilder.o(m_2.a);
        }
    }

    @Override // J6.i_2
    public final Object o(Object result) {
        switch (this.type) {
            case 0: {
                s1.n(result);
                List list = this.results;
                // The output has the input's size and order, one item per CardResult. An empty
                // list gives an empty list.
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    // Entries equal to CardResult.EMPTY become ResultItem.EMPTY, which keeps
                    // positions aligned with the input.
                    if (S6.i_2.a(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        HoroscopeStrings strings = (HoroscopeStrings) ((ResultCategory) this.source).source;
                        List names = (List) ((D6.d_2) strings.lazyItems).getValue();
                        Object name = k_2.b0(cardResult.index, names);
                        // An index with no name takes a fallback from the same list instead.
                        if (name == null) {
                            name = k_2.Z(names);
                        }
                        String text = (String) name;
                        Rating rating = new Rating(cardResult.rating);
                        long time = cardResult.time;
                        String timeText = TextUtil.concat(" @ ", TimeFormat.format(time));
                        String description = DescriptionBuilder.describe(text, timeText, rating);
                        // The name is reused as title and both trailing text fields. This section
                        // shows no icon.
                        item = new ResultItem(ResultType.RESULT, text, time, rating, ResultIcon.NONE, cardResult.index, -1, description, text, text, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            case 1: {
                s1.n(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (S6.i_2.a(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // Name and icon are looked up separately. A missing entry gives an empty
                        // name, but the icon falls back to an entry from E6.i_2.O(entries).
                        ZodiacIconSet iconSet = (ZodiacIconSet) ((ZodiacSource) this.source).source;
                        g[] entries = ZodiacIconSet.entries;
                        g entry = (g) E6.i_2.Q(cardResult.index, entries);
                        String name;
                        if (entry != null) {
                            // In each entry, z holds the name's string resource and A the icon
                            // resource.
                            int nameRes = ((Number) entry.z).intValue();
                            name = iconSet.context.getString(nameRes);
                            // Any null name is stored as an empty string.
                            if (name == null) {
                                name = "";
                            }
                        } else {
                            name = "";
                        }
                        Rating rating = new Rating(cardResult.rating);
                        int index = cardResult.index;
                        Object iconEntry = E6.i_2.Q(index, entries);
                        if (iconEntry == null) {
                            iconEntry = E6.i_2.O(entries);
                        }
                        int iconRes = ((Number) ((g) iconEntry).A).intValue();
                        ResultIcon icon = new ResultIcon(new Integer(iconRes), false);
                        long time = cardResult.time;
                        String timeText = TextUtil.concat(" @ ", TimeFormat.format(time));
                        String description = DescriptionBuilder.describe(name, timeText, rating);
                        item = new ResultItem(ResultType.RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            case 2: {
                s1.n(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (S6.i_2.a(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // The source arrives as HoroscopeResources but must also be a
                        // HoroscopeState to supply names and icons.
                        HoroscopeState state = (HoroscopeState) this.source;
                        String name = state.getSignName(cardResult.index);
                        Rating rating = new Rating(cardResult.rating);
                        int index = cardResult.index;
                        ResultIcon icon = new ResultIcon(new Integer(state.getIcon(index)), false);
                        long time = cardResult.time;
                        String timeText = TextUtil.concat(" @ ", TimeFormat.format(time));
                        String description = DescriptionBuilder.describe(name, timeText, rating);
                        item = new ResultItem(ResultType.HOROSCOPE_RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            case 3: {
                s1.n(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Every entry here is built from its index, and none is replaced by
                    // ResultItem.EMPTY. The category's source must be a HoroscopeState.
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultCategory category = (ResultCategory) this.source;
                    HoroscopeResources resources = (HoroscopeResources) category.source;
                    String name = ((HoroscopeState) resources).getSignName(cardResult.index);
                    Rating rating = new Rating(cardResult.rating);
                    HoroscopeState state = (HoroscopeState) category.source;
                    int index = cardResult.index;
                    ResultIcon icon = new ResultIcon(new Integer(state.getIcon(index)), false);
                    long time = cardResult.time;
                    String timeText = TextUtil.concat(" @ ", TimeFormat.format(time));
                    String description = DescriptionBuilder.describe(name, timeText, rating);
                    items.add(new ResultItem(ResultType.HOROSCOPE_RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null));
                }
                return items;
            }
            case 4: {
                s1.n(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (S6.i_2.a(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // An unknown rune index gives an empty name rather than null.
                        String name = (String) k_2.b0(cardResult.index, ((RuneResources) this.source).runeNames);
                        if (name == null) {
                            name = "";
                        }
                        Rating rating = new Rating(cardResult.rating);
                        long time = cardResult.time;
                        String timeText = TextUtil.concat(" @ ", TimeFormat.format(time));
                        String description = DescriptionBuilder.describe(name, timeText, rating);
                        item = new ResultItem(ResultType.RUNE_RESULT, name, time, rating, ResultIcon.NONE, cardResult.index, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
            default: {
                s1.n(result);
                List list = this.results;
                ArrayList items = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CardResult cardResult = (CardResult) list.get(i);
                    ResultItem item;
                    if (S6.i_2.a(cardResult, CardResult.EMPTY)) {
                        item = ResultItem.EMPTY;
                    } else {
                        // titles and the shared icons array are indexed by the same card index.
                        String name = (String) E6.i_2.Q(cardResult.index, ((IconResources) this.source).titles);
                        if (name == null) {
                            name = "";
                        }
                        Rating rating = new Rating(cardResult.rating);
                        Integer[] icons = IconResources.icons;
                        int index = cardResult.index;
                        Integer iconRes = (Integer) E6.i_2.Q(index, icons);
                        // A missing icon falls back to one fixed resource, so every tarot item has
                        // an icon.
                        int iconId = iconRes != null ? iconRes.intValue() : 2131231042;
                        ResultIcon icon = new ResultIcon(new Integer(iconId), false);
                        long time = cardResult.time;
                        String timeText = TextUtil.concat(" @ ", TimeFormat.format(time));
                        String description = DescriptionBuilder.describe(name, timeText, rating);
                        item = new ResultItem(ResultType.TAROT_RESULT, name, time, rating, icon, index, -1, description, name, name, true, true, null);
                    }
                    items.add(item);
                }
                return items;
            }
        }
    }
}
