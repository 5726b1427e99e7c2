/*
 * Builds the ordered list of luck result sources and section headers, leaving out any luck kind
 * found in a hidden set. The constructor wraps the injected resource objects into source objects
 * once, and buildLuckList reuses them while creating fresh ResultFetcher wrappers for each
 * section. Each section goes through filterSources on its own, which drops hidden items and adds a
 * SectionHeader only when something is left, and the section lists are then joined in a fixed
 * order. The rating section also takes configStore.extraSources as it stands at call time, so two
 * calls with the same hidden set can return different lists.
 */
package app.prefs;

import java.util.Arrays;
import kotlin.collections.CollectionsKt;

import app.bigsmall.BigSmallGame;
import app.bigsmall.DirectionGame;
import app.bigsmall.TimeGame;
import app.pattern.AlphabetGame;
import app.bigsmall.PlayingCardConfig;
import app.bigsmall.SymbolGame;
import app.bigsmall.ResultFetcher;
import kotlin.jvm.internal.Intrinsics;
import app.icons.IconResources;
import app.lottery.ElGordoGame;
import app.lottery.EuroMillionsGame;
import app.lottery.FourDGame;
import app.lottery.Lottery290Game;
import app.lottery.Lottery531Game;
import app.lottery.Lottery539Game;
import app.lottery.Lottery549Game;
import app.lottery.Lottery590Game;
import app.lottery.Lottery595Game;
import app.lottery.Lottery642Game;
import app.lottery.Lottery645Game;
import app.lottery.LotteryDrawGame;
import app.lottery.Lotto649Game;
import app.lottery.Lotto652Game;
import app.lottery.Lotto655Game;
import app.lottery.Lotto658Game;
import app.lottery.Lotto660Game;
import app.lottery.Lotto675Game;
import app.lottery.Lotto690Game;
import app.lottery.Lotto737Game;
import app.lottery.Lotto745Game;
import app.lottery.LottoUkGame;
import app.lottery.MegaMillionsGame;
import app.lottery.PowerballGame;
import kotlin.jvm.internal.SpreadBuilder;
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider;
import com.alnevex.myluckyapp.astrology.color.ColorResources;
import app.quotes.LuckConfig;
import forecast.ForecastSource;
import fortune.FortuneSource;
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources;
import insights.InsightSource;
import number.FiveDigitNumberField;
import number.FourDigitNumberField;
import number.OneDigitNumberField;
import number.SevenDigitNumberField;
import number.SixDigitNumberField;
import number.ThreeDigitNumberField;
import number.TwoDigitNumberField;
import app.personal.PersonalLuckManager;
import app.rating.OverallRatingSource;
import app.horoscope.ElementStrings;
import app.horoscope.ResultCategory;
import com.alnevex.myluckyapp.astrology.rune.RuneResources;
import app.result.ResultSource;
import app.cards.SectionHeader;
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources;
import app.horoscope.GemstoneSet;
import app.horoscope.ZodiacSource;
import app.horoscope.SignCardSource;

import android.content.Context;
import com.alnevex.myluckyapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and set once in the constructor, so every buildLuckList call shares the
 * same source objects and differs only in the wrappers it creates around them.
 */
public final class HiddenLucksRegistry {

    public final Context context;
    /**
     * The same object is used twice: it is the input of overallRatingSource, and buildLuckList
     * reads its extraSources on each call.
     */
    public final PersonalLuckManager configStore;

    /**
     * These wrap the constructor's resource arguments, and each is placed into the advanced or
     * rating section by buildLuckList.
     */
    public final LuckConfig colorSource;
    public final LuckConfig runeSource;
    public final ResultCategory horoscopeStringSource;
    public final ZodiacSource horoscopeSource;
    public final ZodiacSource zodiacSource;
    public final ResultCategory iconSource;
    public final ZodiacSource zodiacIconSource;
    public final OverallRatingSource overallRatingSource;

    /**
     * These sources are built once and reused by every buildLuckList call.
     */
    public HiddenLucksRegistry(Context context, ColorResources colorRes, PersonalLuckManager config, HoroscopeResources horoRes, ZodiacResources zodiacRes, IconResources iconRes, ColorQuotesProvider colorQuotes, RuneResources runeResources, ElementStrings horoStrings, GemstoneSet iconSet) {
        super();
        // Only context gets a null check; every other argument is stored or wrapped as it is
        // given.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.configStore = config;
        // colorSource is built from two inputs, the color resources and the quotes provider, while
        // runeSource wraps only the rune resources.
        this.colorSource = new LuckConfig(colorRes, colorQuotes);
        this.runeSource = new LuckConfig(runeResources);
        this.horoscopeStringSource = new ResultCategory(horoStrings);
        this.horoscopeSource = new ZodiacSource(horoRes);
        // zodiacSource and horoscopeSource share the ZodiacSource type but use different
        // constructors, and only this one passes the extra argument 3.
        this.zodiacSource = new ZodiacSource(zodiacRes, 3);
        this.iconSource = new ResultCategory(iconRes);
        this.zodiacIconSource = new ZodiacSource(iconSet);
        this.overallRatingSource = new OverallRatingSource(config);
    }

    /**
     * Drops each item whose info key luck type is in hidden, keeping the rest in order. A header
     * is prepended only when something remains and title is non-null. For example, three items
     * with one hidden give the header plus two items, and all three hidden give an empty list with
     * no header.
     */
    public static List filterSources(Set hidden, String title, ResultSource... items) {
        List res;
        Intrinsics.checkNotNullParameter(hidden, "hiddenLucks");
        Intrinsics.checkNotNullParameter(items, "sources");
        // An empty set means nothing is hidden, which is the state HiddenLucksStore starts in.
        boolean hasNone = hidden.isEmpty();
        boolean canAdd = false;
        // An empty hidden set keeps every item without calling info() on any of them.
        if (hasNone) {
            // The items are copied into a new ArrayList, so later changes to the returned list
            // never write through to the varargs array.
            res = new ArrayList(Arrays.asList(items));
        } else {
            ArrayList<ResultSource> filtered = new ArrayList<ResultSource>();
            for (ResultSource source : items) {
                // Each item is checked through its section key's luck type, and the loop keeps the
                // input order of every item that survives.
                if (hidden.contains(source.getSection().getKey().luckType())) {
                    continue;
                }
                filtered.add(source);
            }
            res = CollectionsKt.toList(filtered);
        }
        // A null title never adds a header, even when items remain. An empty result never adds one
        // either, even with a title, so a section that is fully hidden disappears completely.
        if (!res.isEmpty() && title != null) {
            // prepends a section header
            res = CollectionsKt.plus(CollectionsKt.listOf(new SectionHeader(title)), res);
        }
        return res;
    }

    /**
     * Sections come in this order: big shuffle, lottery, number generator, advanced, rating cards.
     * Each is filtered and headed on its own, so hiding every item of a section also drops its
     * header. Every call creates new ResultFetcher wrappers.
     */
    public final List buildLuckList(Set hiddenLucks) {

        // A null set is rejected here, before any string resources are read.
        Intrinsics.checkNotNullParameter(hiddenLucks, "hiddenLucks");

        // A local copy of the field, used for each getString call that supplies a section title.
        Context context = this.context;

        // Every fetcher in this section gets 9 as its second argument, the lottery fetchers get 1,
        // and the number generator fetchers get 0.
        List bigSmalls = filterSources(hiddenLucks, context.getString(R.string.horo_big_shuffle),
            new ResultFetcher(OneDigitNumberField.INSTANCE, 9),
            new ResultFetcher(TwoDigitNumberField.INSTANCE, 9),
            new ResultFetcher(ThreeDigitNumberField.INSTANCE, 9),
            new ResultFetcher(FourDigitNumberField.INSTANCE, 9),
            new ResultFetcher(FiveDigitNumberField.INSTANCE, 9),
            new ResultFetcher(SixDigitNumberField.INSTANCE, 9),
            new ResultFetcher(SevenDigitNumberField.INSTANCE, 9)
        );

        //lottery
        List lotteries = filterSources(hiddenLucks, context.getString(R.string.lottery),
            new ResultFetcher(FourDGame.INSTANCE, 1),
            new ResultFetcher(LotteryDrawGame.INSTANCE, 1),
            new ResultFetcher(Lottery290Game.INSTANCE, 1),
            new ResultFetcher(Lottery531Game.INSTANCE, 1),
            new ResultFetcher(Lottery539Game.INSTANCE, 1),
            new ResultFetcher(Lottery549Game.INSTANCE, 1),
            new ResultFetcher(Lottery595Game.INSTANCE, 1),
            new ResultFetcher(Lottery590Game.INSTANCE, 1),
            new ResultFetcher(Lottery642Game.INSTANCE, 1),
            new ResultFetcher(Lottery645Game.INSTANCE, 1),

            new ResultFetcher(Lotto649Game.INSTANCE, 1),
            new ResultFetcher(Lotto652Game.INSTANCE, 1),
            new ResultFetcher(Lotto655Game.INSTANCE, 1),
            new ResultFetcher(Lotto658Game.INSTANCE, 1),
            new ResultFetcher(Lotto660Game.INSTANCE, 1),

            new ResultFetcher(Lotto675Game.INSTANCE, 1),
            new ResultFetcher(Lotto690Game.INSTANCE, 1),
            new ResultFetcher(Lotto737Game.INSTANCE, 1),
            new ResultFetcher(Lotto745Game.INSTANCE, 1),

            new ResultFetcher(LottoUkGame.INSTANCE, 1),
            new ResultFetcher(EuroMillionsGame.INSTANCE, 1),

            new ResultFetcher(ElGordoGame.INSTANCE, 1),
            new ResultFetcher(PowerballGame.INSTANCE, 1),

            new ResultFetcher(MegaMillionsGame.INSTANCE, 1)
        );

        // filterSources keeps argument order, so the order of the varargs in each call is the
        // order the items appear in the list.
        List pickerFields = filterSources(hiddenLucks, context.getString(R.string.number_generator),
            new ResultFetcher(AlphabetGame.INSTANCE, 0),
            new ResultFetcher(PlayingCardConfig.INSTANCE, 0),
            new ResultFetcher(TimeGame.INSTANCE, 0),
            new ResultFetcher(DirectionGame.INSTANCE, 0),
            new ResultFetcher(SymbolGame.INSTANCE, 0),
            new ResultFetcher(BigSmallGame.INSTANCE, 0)
        );

        // The concatenation order fixes the section order, and each plus yields a new list.
        List result = CollectionsKt.plus(CollectionsKt.plus(bigSmalls, lotteries), pickerFields);

        //advanced-luck
        result = CollectionsKt.plus(result, filterSources(hiddenLucks, context.getString(R.string.advanced),
            new ResultFetcher(this.iconSource, 7),
            new SignCardSource(this.horoscopeSource),
            new SignCardSource(this.zodiacSource),
            new ResultFetcher(this.colorSource, 2),
            new ResultFetcher(this.zodiacIconSource, 4),
            new ResultFetcher(this.runeSource, 6),
            InsightSource.INSTANCE,
            new ResultFetcher(this.horoscopeStringSource, 3),
            ForecastSource.INSTANCE,
            FortuneSource.INSTANCE
        ));

        // The rating section is assembled on each call: overall rating first, then whatever
        // extraSources holds at that moment.
        String ratingTitle = context.getString(R.string.rating_cards);
        //uses builder to append dynamic values
        SpreadBuilder builder = new SpreadBuilder(2);
        // The overall rating always comes first in the rating section, ahead of the extra sources.
        // If it is hidden and extraSources adds nothing that survives, the rating header is
        // dropped too.
        builder.add(new ResultFetcher(this.overallRatingSource));
        // Throws ClassCastException unless configStore is a LuckReportViewModel.
        builder.addSpread(this.configStore.extraSources);
        // Every element must be a ResultSource, or toArray throws ArrayStoreException.
        SpreadBuilder items = builder;

        //concat all together
        return CollectionsKt.plus(result, filterSources(hiddenLucks, ratingTitle, (ResultSource[]) items.toArray(new ResultSource[items.size()])));
    }
}
