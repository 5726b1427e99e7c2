/*
 * Describes one luck section in three variants fixed by the constructor: kind 0 elements, kind 1
 * horoscope, kind 2 tarot. Every constructor fills the same fields, but source and cache swap
 * roles. For kinds 0 and 1, source holds the data and cache the ResultBuilder that maps rows,
 * while for tarot source holds the ResultBuilder and cache a range. The LuckSection getters switch
 * on kind to return the right field, and fetch and fetchOne hand this section to CardRepository.
 */
package app.horoscope;

import com.alnevex.myluckyapp.R;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import app.drawable.SectionRanges;
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources;
import app.repository.CardRepository;
import app.horoscope.LuckKind;
import app.horoscope.LuckSection;
import app.icons.IconResources;

public final class ResultCategory implements LuckSection {
    /**
     * 0 elements, 1 horoscope, 2 tarot; getSpread, title, getName, getRowMapper, getRange2 and
     * getValues treat any other kind as tarot.
     */
    public final int kind;
    public final Object source;
    public final LuckKind key;
    public final int count;
    /**
     * getRange2 and getValues read these two fields in opposite order for tarot, so for all three
     * constructors getValues returns the range taken from the data source (elementIndex, the
     * horoscope's secondary range or titleIndex).
     */
    public final kotlin.ranges.IntRange primaryFlow;
    public final kotlin.ranges.IntRange secondaryFlow;
    /**
     * Returned by getListSize: 5 for tarot, and for the other kinds the data's entry count, which
     * also fills maxCount.
     */
    public final int limit;
    public final int maxCount;
    public final Object cache;

    public ResultCategory(IconResources iconResources) {
        this.kind = 2;
        this.key = LuckKind.TAROT;
        // For tarot, getSeed gives 18, getListSize gives 5 and getValueCount gives the title count.
        this.count = 18;
        this.primaryFlow = iconResources.titleIndex;
        this.limit = 5;
        this.maxCount = iconResources.titleCount;
        // The mapper keeps the IconResources itself, so type 5 needs no back-reference to this
        // category.
        this.source = new ResultBuilder(5, null, iconResources);
        this.secondaryFlow = SectionRanges.resultRange;
        this.cache = SectionRanges.defaultRange;
    }

    public ResultCategory(HoroscopeResources horoscopeResources) {
        this.kind = 1;
        this.source = horoscopeResources;
        this.key = LuckKind.MY_HOROSCOPE;
        // getSeed returns this fixed value; it is 26 for elements and 18 for tarot.
        this.count = 9;
        LuckCalculator.Companion.getClass();
        this.primaryFlow = LuckCalculator.DEFAULT;
        this.secondaryFlow = horoscopeResources.secondary;
        this.limit = horoscopeResources.count;
        this.maxCount = horoscopeResources.count;
        // Type 3 later reads this category's source as the HoroscopeResources. The builder only stores
        // this here, before the constructor finishes.
        this.cache = new ResultBuilder(3, null, this);
    }

    public ResultCategory(ElementStrings elementStrings) {
        this.kind = 0;
        this.source = elementStrings;
        this.key = LuckKind.ELEMENT;
        this.count = 26;
        LuckCalculator.Companion.getClass();
        this.primaryFlow = LuckCalculator.DEFAULT;
        this.secondaryFlow = elementStrings.elementIndex;
        this.limit = elementStrings.size;
        this.maxCount = elementStrings.size;
        // Type 0 later reads this category's source as ElementStrings.
        this.cache = new ResultBuilder(0, null, this);
    }

    /**
     * Kinds 0 and 1 share CardRepository's default set. Only tarot's cache holds an IntRange, so
     * the cast in the default branch holds only for kind 2.
     */
    @Override
    public final kotlin.ranges.IntRange getSpread() {
        switch (this.kind) {
            case 0:
                return CardRepository.defaultFirstSet();
            case 1:
                return CardRepository.defaultFirstSet();
            default:
                return (kotlin.ranges.IntRange) this.cache;
        }
    }

    @Override
    public final String title(Context context) {
        switch (this.kind) {
            case 0:
                return context.getString(R.string.elements_title);
            case 1:
                return context.getString(R.string.my_horoscope_title);
            default:
                return context.getString(R.string.tarot_title);
        }
    }

    /**
     * A fixed identifier per kind, separate from the localized title.
     */
    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "best_elements";
            case 1:
                return "my_horoscope";
            default:
                return "best_tarot";
        }
    }

    /**
     * Returns the ResultBuilder from whichever field holds it: cache for kinds 0 and 1, source for
     * tarot.
     */
    @Override
    public final Function4 getRowMapper() {
        switch (this.kind) {
            case 0:
                return (ResultBuilder) this.cache;
            case 1:
                return (ResultBuilder) this.cache;
            default:
                return (ResultBuilder) this.source;
        }
    }

    /**
     * Every kind calls the same repository method and passes the force flag through unchanged;
     * passing this lets the repository read the kind-specific getters.
     */
    @Override
    public final Object fetch(Context context, LuckCalculator luckCalculator, boolean force, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return CardRepository.fetch(this, context, luckCalculator, force, continuation);
            case 1:
                return CardRepository.fetch(this, context, luckCalculator, force, continuation);
            default:
                return CardRepository.fetch(this, context, luckCalculator, force, continuation);
        }
    }

    @Override
    public final int getListSize() {
        switch (this.kind) {
            case 0:
                return this.limit;
            case 1:
                return this.limit;
            default:
                return this.limit;
        }
    }

    @Override
    public final LuckKind getKey() {
        switch (this.kind) {
            case 0:
                return this.key;
            case 1:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override
    public final kotlin.ranges.IntRange getRange2() {
        switch (this.kind) {
            case 0:
                return this.primaryFlow;
            case 1:
                return this.primaryFlow;
            default:
                return this.secondaryFlow;
        }
    }

    @Override
    public final kotlin.ranges.IntRange getValues() {
        switch (this.kind) {
            case 0:
                return this.secondaryFlow;
            case 1:
                return this.secondaryFlow;
            default:
                return this.primaryFlow;
        }
    }

    @Override
    public final int getSeed() {
        switch (this.kind) {
            case 0:
                return this.count;
            case 1:
                return this.count;
            default:
                return this.count;
        }
    }

    @Override
    public final int getValueCount() {
        switch (this.kind) {
            case 0:
                return this.maxCount;
            case 1:
                return this.maxCount;
            default:
                return this.maxCount;
        }
    }

    /**
     * Same single repository path for every kind, with no force flag.
     */
    @Override
    public final Object fetchOne(Context context, LuckCalculator luckCalculator, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return CardRepository.fetchOne(this, context, luckCalculator, continuation);
            case 1:
                return CardRepository.fetchOne(this, context, luckCalculator, continuation);
            default:
                return CardRepository.fetchOne(this, context, luckCalculator, continuation);
        }
    }
}
