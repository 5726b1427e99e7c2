/*
 * Turns a list of CardResult entries into display rows, one ResultItem per entry in the same
 * order. A caller invokes a shared instance with a context, a calculator, the list and a
 * continuation. invoke builds a fresh mapper of the same variant that holds the list and runs
 * invokeSuspend on it straight away. invokeSuspend switches on the variant again to pick the rule
 * that turns an entry's value into text, then builds every non-empty row the same way from that
 * text, the entry's score and its timestamp. Nothing in the mapping suspends, so the value
 * returned from invoke is the finished list.
 */
package app.bigsmall;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import android.content.Context;

import kotlin.ResultKt;

import app.description.DescriptionBuilder;

import app.drawable.NumberFormatUtils;

import app.helper.AppUtils;

import app.results.ResultItem;

import app.results.ResultType;

import app.result.CardResult;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;

import app.lookup.rating.Rating;

import app.lookup.rating.RatingLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Maps lists of CardResult entries to ResultItem rows for display. The variant picks how an
 * entry's index becomes text: 0 to 12 each have their own branch, and any other value falls to the
 * last branch. Each instance created by invoke holds its own items list, so one shared instance can
 * serve many calls.
 */
public final class BigSmallRowMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * This is set only on instances created by invoke. On an instance built only through the
     * constructor it stays null, so calling invokeSuspend there fails at items.size().
     */
    public List items;
    /**
     * The variant is fixed at construction and never changed. Both invoke and invokeSuspend switch on it.
     */
    public final int variant;

    /**
     * Arity 4 matches the four Function4 arguments: context, calculator, list and continuation.
     * The shared instance in BigSmallGame passes a null completion, while per-call instances get
     * the continuation that was passed to invoke.
     */
    public BigSmallRowMapper(int arity, kotlin.coroutines.Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    /**
     * Builds a new mapper with the same variant and the given list, then runs invokeSuspend on it at once.
     * This instance is never written, so a shared static mapper stays reusable. The list is stored
     * by reference, not copied.
     */
    @Override
    public final Object invoke(Object contextArg, Object calcArg, Object listArg, Object completionArg) {
        // The variant is read once, and each case below only repeats the construction with its own
        // number. The new mapper therefore carries the same variant as this one, except that every
        // value outside 0 to 12 becomes 13.
        int variant = this.variant;
        Context context = (Context) contextArg;
        LuckCalculator calc = (LuckCalculator) calcArg;
        // A cast accepts null, so a null list gets through here and first fails at items.size() in
        // invokeSuspend; an argument of the wrong type fails with ClassCastException right here,
        // before any mapper is built.
        List list = (List) listArg;
        // The continuation passed last becomes the completion of the new mapper, which links that
        // mapper to the caller's coroutine.
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
        switch (variant) {
            case 0:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 0);
                    mapper.items = list;
                    // Because Unit.INSTANCE is passed as the result, throwOnFailure at the top of
                    // the branch finds no failure, and the whole list is mapped before this call
                    // returns.
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 1);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 2:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 2);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 3:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 3);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 4:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 4);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 5:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 5);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 6:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 6);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 7:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 7);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 8:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 8);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 9:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 9);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 10:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 10);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 11:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 11);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            case 12:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 12);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
            // Any variant outside 0 to 12 is rebuilt as 13. invokeSuspend sends 13, like every other such
            // value, to its last branch, so the result is the same.
            default:
                {
                    BigSmallRowMapper mapper = new BigSmallRowMapper(4, completion, 13);
                    mapper.items = list;
                    return mapper.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    // Each variant turns the stored result index into its own display text.
    @Override
    public final Object invokeSuspend(Object result) {
        // Entries that the Intrinsics.areEqual check pairs with EMPTY become ResultItem.EMPTY instead of
        // being formatted. Every entry, empty or not, yields exactly one row, so the output keeps
        // the size and order of items.
        CardResult empty = CardResult.EMPTY;
        // Only the text rule differs between branches. Every non-empty row gets type RESULT, level
        // DEFAULT, a new Rating built from the entry's score, the entry's timestamp, -1 in both
        // int slots, the text in three string slots, two true flags and a trailing null.
        switch (variant) {
            case 0:
                {
                    // throwOnFailure rethrows the exception held by a failed Kotlin Result and
                    // returns normally for any other value, such as the Unit that invoke passes.
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    // Capacity equals the input size, since the loop adds exactly one row per
                    // entry, so the list never has to grow.
                    ArrayList resultList = new ArrayList<>(list.size());
                    // The size is read once and the loop then reads items by position, so the list
                    // must keep that length while the loop runs; if it shrank, get would throw.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Elements are cast one at a time, so an element that is not a CardResult
                        // fails with ClassCastException only when the loop reaches it, after the
                        // earlier rows were built.
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        // areEqual is null-safe and compares with equals, so any entry equal to
                        // EMPTY becomes the shared empty row. A null entry does not match and
                        // fails at game.value.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            // The value is a position in BigSmallGame.faces: 0 gives its first
                            // string and 55 its last, and anything outside 0 to 55 throws
                            // IndexOutOfBoundsException.
                            String text = (String) BigSmallGame.faces.get(game.value);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            // Each row gets its own Rating built from that entry's score, so rows
                            // with equal scores still hold separate Rating objects.
                            Rating rating = new Rating(game.score);
                            // The timestamp is stored in the row as a number and is also formatted
                            // into the date suffix below.
                            long timestamp = game.timestamp;
                            // The formatted date goes only into the description; the row's text
                            // stays the bare looked-up string.
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            // DescriptionBuilder combines the text, the date suffix and the rating
                            // into the description, while the same text fills the title and both
                            // later string slots.
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    // A new list is returned; items is only read, never changed.
                    return resultList;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            // Variant 1 differs from variant 0 only here: the value indexes
                            // SymbolGame.symbols, so that list's size sets the valid range.
                            String text = SymbolGame.symbols.get(game.value);
                            // checkNotNullParameter throws if the looked-up symbol is null, so a
                            // null element in SymbolGame.symbols stops the whole mapping rather
                            // than producing a row.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            PlayingCardConfig config = PlayingCardConfig.INSTANCE;
                            int index = game.value;
                            // suits and ranks are static arrays on PlayingCardConfig. Both must be
                            // non-empty, since ArraysKt.last throws NoSuchElementException on an
                            // empty array when the fallback is needed.
                            String[] suits = PlayingCardConfig.suits;
                            // The value splits into a suit position, value / 13, and a rank
                            // position, value % 13: for value 27 that is suits[2] and ranks[1].
                            String suit = kotlin.collections.ArraysKt.getOrNull(suits, index / 13);
                            // When the getOrNull lookup yields null for this position, the value from
                            // ArraysKt.last on the same array is used instead.
                            if (suit == null) {
                                suit = kotlin.collections.ArraysKt.last(suits);
                            }
                            String[] ranks = PlayingCardConfig.ranks;
                            String rank = kotlin.collections.ArraysKt.getOrNull(ranks, index % 13);
                            // As with the suit, a rank position that getOrNull cannot serve falls
                            // back to the last rank. A negative value reaches this: -1 gives -1 /
                            // 13 = 0 and -1 % 13 = -1, so the row shows suits[0] with the last
                            // rank.
                            if (rank == null) {
                                rank = kotlin.collections.ArraysKt.last(ranks);
                            }
                            // The text is the suit and the rank joined by one space, for example
                            // suits[2], a space, then ranks[1] for value 27.
                            String text = suit + " " + rank;
                            // String concatenation never yields null, so this check always passes
                            // for card text.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true,
                                    null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 3:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            // Variants 3, 4 and 12 make the same NumberFormatUtils.format call
                            // with 2 as the second argument, so all three yield identical rows for
                            // the same input.
                            String text = NumberFormatUtils.format(game.value, 2);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 4:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            String text = NumberFormatUtils.format(game.value, 2);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 5:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            // Adds 65, the code of 'A', and casts to char: value 0 gives "A" and
                            // 25 gives "Z". There is no range check, so 26 gives "[".
                            String text = String.valueOf((char) (game.value + 65));
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 6:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            // Same formatter as variants 3, 4 and 12, with 5 as the second
                            // argument; variants 7, 9, 10 and 11 pass 4, 7, 6 and 3.
                            String text = NumberFormatUtils.format(game.value, 5);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 7:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            String text = NumberFormatUtils.format(game.value, 4);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 8:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            String text = String.valueOf(game.value);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 9:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            String text = NumberFormatUtils.format(game.value, 7);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 10:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            String text = NumberFormatUtils.format(game.value, 6);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 11:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            String text = NumberFormatUtils.format(game.value, 3);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            case 12:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            // Variant 12 is the last numbered branch, and its formatting matches
                            // variants 3 and 4.
                            String text = NumberFormatUtils.format(game.value, 2);
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        resultList.add(item);
                    }
                    return resultList;
                }
            // Reached by 13 and by any other value outside 0 to 12. Since invoke maps all such
            // values to 13, only a mapper built directly through the constructor arrives here with
            // a different number.
            default:
                {
                    ResultKt.throwOnFailure(result);
                    List list = items;
                    ArrayList resultList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CardResult game = (CardResult) list.get(i);
                        ResultItem item;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(game, empty)) {
                            item = ResultItem.EMPTY;
                        } else {
                            // This branch reads the value as a count of minutes.
                            int total = game.value;
                            int hours = total / 60;
                            // Integer division and remainder split it: 125 gives 2 hours and 5
                            // minutes, shown as "02:05". Hours are not wrapped at 24, so 1500
                            // gives "25:00" and 6000 gives "100:00".
                            int minutes = total % 60;
                            // String.format uses the JVM default locale, and %02d pads to two
                            // digits but never truncates. A negative total such as -5 gives 0
                            // hours and -5 minutes, shown as "00:-5".
                            String text = String.format("%02d:%02d",
                                    Arrays.copyOf(new Object[]{new Integer(hours), new Integer(minutes)}, 2));
                            ResultType type = ResultType.RESULT;
                            Rating defaultRating = Rating.DEFAULT;
                            RatingLevel level = RatingLevel.DEFAULT;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultRating, "rating");
                            Rating rating = new Rating(game.score);
                            long timestamp = game.timestamp;
                            String dateText = " @ " + AppUtils.Companion.formatDate(timestamp);
                            item = new ResultItem(type, text, timestamp, rating, level, -1, -1, DescriptionBuilder.build(text, dateText, rating), text, text, true, true, null);
                        }
                        // As in every branch, empty and formatted rows are added in input order,
                        // so row i of the result always belongs to entry i of items.
                        resultList.add(item);
                    }
                    return resultList;
                }
        }
    }
}
