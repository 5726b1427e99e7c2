/*
 * Runs one of several two-argument callbacks chosen by kind: handling dialog buttons, dismissing a
 * dialog, formatting a pair of CardResult lists into one line of text, starting the activity built
 * by InfoListIntents.buildIntent for a LuckCard, or moving a ComparableDrawable between an
 * ImageView's content and background. Each case casts both arguments to the types it expects, so a
 * caller passing the wrong kind gets a ClassCastException, and each checkNotNullParameter call
 * throws on a null argument even where the value is then ignored. The formatting cases return a
 * String; the rest return Unit.INSTANCE and act only through side effects.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.pattern.AlphabetGame;

import app.bigsmall.DirectionGame;

import app.drawable.ComparableDrawable;

import app.drawable.NumberFormatUtils;

import app.cards.LuckCard;

import app.horoscope.LuckSection;

import app.result.CardResult;

import app.bigsmall.TimeGame;

import app.intents.InfoListIntents;

import app.wheel.dialog.DialogButtons;

import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageView;

import com.alnevex.myluckyapp.info.list.InfoListActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ActionFunction implements Function2 {
    public final int kind;

    public ActionFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 4 to 13 have their own cases (the library folds 2 and 3 are in
        // ActionFunctionCopy); every other value, negatives included, runs the default case.
        switch (this.kind) {
            case 0:
                StateFlow dialogScope = (StateFlow) obj;
                DialogButtons dialogButtons = (DialogButtons) obj2;
                // itemFlow is never read in this case, yet a null value still throws here.
                Intrinsics.checkNotNullParameter(dialogScope, "itemFlow");
                Intrinsics.checkNotNullParameter(dialogButtons, "buttons");
                // Kinds 0 and 10 differ only in the names their null checks report: both pass the
                // positive button to Z4.a_2.t, and they pass the negative button too only when it
                // is non-null.
                Z4.a_2.t(dialogButtons.positiveButton);
                Button button = dialogButtons.negativeButton;
                if (button != null) {
                    Z4.a_2.t(button);
                }
                return Unit.INSTANCE;
            case 1:
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialogInterface, "d");
                // The StateFlow is unused, but checking it still makes a null second argument
                // throw before the dialog is dismissed.
                Intrinsics.checkNotNullParameter((StateFlow) obj2, "<unused var>");
                dialogInterface.dismiss();
                return Unit.INSTANCE;
            case 4:
                Context context = (Context) obj;
                Pair pair = (Pair) obj2;
                Intrinsics.checkNotNullParameter(context, "<unused var>");
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // Both halves are cast unchecked to List, and elements are cast to CardResult only
                // as they are read, so a wrong element type fails inside the loop.
                List list = (List) pair.getFirst();
                List list2 = (List) pair.getSecond();
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                // The ArrayList is presized to the exact count, and elements are read by index
                // through get(i).
                for (int i = 0; i < size; i++) {
                    arrayList.add(NumberFormatUtils.format(((CardResult) list.get(i)).value, 2));
                }
                // Sorting compares the formatted strings, so the order is textual: if two values
                // were formatted as "9" and "10", "10" would sort first.
                List numberList = CollectionsKt.sorted(arrayList);
                // Only the first entry of the second list is shown, in parentheses; an empty
                // second list makes CollectionsKt.first throw NoSuchElementException, while an
                // empty first list leaves the line starting with " (". Kinds 6 and 7 build the
                // same text.
                String suffix = NumberFormatUtils.format(((CardResult) CollectionsKt.first(list2)).value, 2);
                return String.join(" ", numberList) + " (" + suffix + ")";
            case 5:
                Context context2 = (Context) obj;
                Pair pair2 = (Pair) obj2;
                Intrinsics.checkNotNullParameter(context2, "<unused var>");
                Intrinsics.checkNotNullParameter(pair2, "<destruct>");
                List list3 = (List) pair2.getFirst();
                List list4 = (List) pair2.getSecond();
                ArrayList arrayList2 = new ArrayList(list3.size());
                int size2 = list3.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    arrayList2.add(NumberFormatUtils.format(((CardResult) list3.get(i2)).value, 2));
                }
                List numberList2 = CollectionsKt.sorted(arrayList2);
                // Unlike kinds 4, 6 and 7, every entry of the second list is formatted and sorted
                // too, so first-list strings "12" and "03" with second-list "40" give "03 12
                // (40)", and an empty second list gives " ()" instead of throwing.
                ArrayList arrayList3 = new ArrayList(list4.size());
                int size3 = list4.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    arrayList3.add(NumberFormatUtils.format(((CardResult) list4.get(i3)).value, 2));
                }
                List numberList3 = CollectionsKt.sorted(arrayList3);
                return String.join(" ", numberList2) + " (" + String.join(" ", numberList3) + ")";
            case 6:
                Context context3 = (Context) obj;
                Pair pair3 = (Pair) obj2;
                Intrinsics.checkNotNullParameter(context3, "<unused var>");
                Intrinsics.checkNotNullParameter(pair3, "<destruct>");
                List list5 = (List) pair3.getFirst();
                List list6 = (List) pair3.getSecond();
                ArrayList arrayList4 = new ArrayList(list5.size());
                int size4 = list5.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    arrayList4.add(NumberFormatUtils.format(((CardResult) list5.get(i4)).value, 2));
                }
                List numberList4 = CollectionsKt.sorted(arrayList4);
                String suffix2 = NumberFormatUtils.format(((CardResult) CollectionsKt.first(list6)).value, 2);
                return String.join(" ", numberList4) + " (" + suffix2 + ")";
            case 7:
                Context context4 = (Context) obj;
                Pair pair4 = (Pair) obj2;
                Intrinsics.checkNotNullParameter(context4, "<unused var>");
                Intrinsics.checkNotNullParameter(pair4, "<destruct>");
                List list7 = (List) pair4.getFirst();
                List list8 = (List) pair4.getSecond();
                ArrayList arrayList5 = new ArrayList(list7.size());
                int size5 = list7.size();
                for (int i5 = 0; i5 < size5; i5++) {
                    arrayList5.add(NumberFormatUtils.format(((CardResult) list7.get(i5)).value, 2));
                }
                List numberList5 = CollectionsKt.sorted(arrayList5);
                String suffix3 = NumberFormatUtils.format(((CardResult) CollectionsKt.first(list8)).value, 2);
                return String.join(" ", numberList5) + " (" + suffix3 + ")";
            case 8:
                Context context5 = (Context) obj;
                LuckCard luckCard = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context5, "context");
                Intrinsics.checkNotNullParameter(luckCard, "item");
                // reading the field initializes InfoListActivity's static state
                int initToken = InfoListActivity.EXTRA_TYPE_RESULT_ITEM;
                // The list opens the letter section. Cases 9 and 11 follow the same pattern
                // with their own key and section, so keep each key matched to its section.
                AlphabetGame.INSTANCE.getClass();
                LuckSection listDescriptor = AlphabetGame.INSTANCE;
                // After the context, buildIntent gets the key, the card's date and title, and the
                // section key; the activity starts from whichever Context the caller passed.
                context5.startActivity(InfoListIntents.buildIntent(context5, "best_a_z", luckCard.date, luckCard.title, listDescriptor.getKey()));
                return Unit.INSTANCE;
            case 9:
                Context context6 = (Context) obj;
                LuckCard luckCard2 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context6, "context");
                Intrinsics.checkNotNullParameter(luckCard2, "item");
                int initToken2 = InfoListActivity.EXTRA_TYPE_RESULT_ITEM;
                DirectionGame.INSTANCE.getClass();
                LuckSection listDescriptor2 = DirectionGame.INSTANCE;
                context6.startActivity(InfoListIntents.buildIntent(context6, "best_direction", luckCard2.date, luckCard2.title, listDescriptor2.getKey()));
                return Unit.INSTANCE;
            case 10:
                StateFlow dialogScope2 = (StateFlow) obj;
                DialogButtons dialogButtons2 = (DialogButtons) obj2;
                Intrinsics.checkNotNullParameter(dialogScope2, "<unused var>");
                Intrinsics.checkNotNullParameter(dialogButtons2, "dialogButtons");
                Z4.a_2.t(dialogButtons2.positiveButton);
                Button button2 = dialogButtons2.negativeButton;
                if (button2 != null) {
                    Z4.a_2.t(button2);
                }
                return Unit.INSTANCE;
            case 11:
                Context context7 = (Context) obj;
                LuckCard luckCard3 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context7, "context");
                Intrinsics.checkNotNullParameter(luckCard3, "item");
                int initToken3 = InfoListActivity.EXTRA_TYPE_RESULT_ITEM;
                TimeGame.INSTANCE.getClass();
                LuckSection listDescriptor3 = TimeGame.INSTANCE;
                context7.startActivity(InfoListIntents.buildIntent(context7, "best_time", luckCard3.date, luckCard3.title, listDescriptor3.getKey()));
                return Unit.INSTANCE;
            case 12:
                ImageView imageView = (ImageView) obj;
                ComparableDrawable comparableDrawable = (ComparableDrawable) obj2;
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Intrinsics.checkNotNullParameter(comparableDrawable, "comparableDrawable");
                // Kind 12 shows the drawable as the image content and removes any background, the
                // reverse of the default case, so alternating the two moves one drawable between
                // the slots.
                imageView.setImageDrawable(comparableDrawable.getDrawable());
                imageView.setBackground(null);
                return Unit.INSTANCE;
            case 13:
                ImageView imageView2 = (ImageView) obj;
                ComparableDrawable comparableDrawable2 = (ComparableDrawable) obj2;
                Intrinsics.checkNotNullParameter(imageView2, "imageView");
                Intrinsics.checkNotNullParameter(comparableDrawable2, "<unused var>");
                // Kind 13 clears only the image content; a background set earlier, such as by the
                // default case, stays.
                imageView2.setImageDrawable(null);
                return Unit.INSTANCE;
            default:
                ImageView imageView3 = (ImageView) obj;
                ComparableDrawable comparableDrawable3 = (ComparableDrawable) obj2;
                Intrinsics.checkNotNullParameter(imageView3, "imageView");
                Intrinsics.checkNotNullParameter(comparableDrawable3, "comparableDrawable");
                // Clearing the content first keeps the drawable from showing in both the content
                // and the background slot.
                imageView3.setImageDrawable(null);
                imageView3.setBackground(comparableDrawable3.getDrawable());
                return Unit.INSTANCE;
        }
    }
}
