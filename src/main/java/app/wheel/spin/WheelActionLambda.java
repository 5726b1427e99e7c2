/*
 * Function2 dispatcher: the constructor stores a case number and one captured object, and invoke
 * casts both arguments and the captured object to the types that case expects. Whoever creates an
 * instance must therefore pair each caseId with the matching captured type. The cases rename a
 * preset in the wheel activity's state flow, keep a word list's blank count and listener in step,
 * handle dialog buttons, open info-list screens from cards, start dictionary searches, toggle
 * settings with analytics events, and forward list-dialog clicks. Case 6 builds a case-5 instance
 * as its OK handler, and case 2 calls the adapter's changeListener, which is itself a
 * WheelActionLambda. Every case returns Unit.
 */
package app.wheel.spin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alnevex.myluckyapp.analytics.Analytics;
import androidx.appcompat.app.AlertDialog;
import app.bigsmall.ResultFetcher;
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources;
import app.cards.LuckCard;
import app.cards.RatingCard;
import app.cards.SearchCard;
import app.cards.PastDayCard;
import app.cards.OverallRatingCard;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.alnevex.myluckyapp.components.config.ConfigManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import app.dialogs.ConstantProvider;
import app.dialogs.WheelPresetController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.helper.AppUtils;
import app.horoscope.LuckKind;
import app.horoscope.HoroscopeSettings;
import app.intents.InfoListIntents;
import kotlin.Unit;
import kotlin.Pair;
import ui.dialog.ListDialogAdapter;
import app.lookup.DictionaryLaunchJob;
import app.lookup.FavouriteItemFactory;
import app.lookup.LookupContext;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.measurement.bridge.PickerHost;
import app.notifications.NotificationTimePreference;
import app.rating.DictionaryManager;
import app.rating.OverallRatingSource;
import history.HistoryDatePicker;
import app.remoteconfig.RemoteConfigManager;
import app.horoscope.LuckSection;
import com.alnevex.myluckyapp.wheel.color.WheelColorManager;
import app.state.BooleanState;
import app.tasks.LaunchBlock;
import kotlin.text.StringsKt;
import com.alnevex.myluckyapp.components.theme.Theme;
import app.time.TimeOfDay;
import views.ViewVisibility;
import app.wheel.ActionHandler;
import app.wheel.ResultMapper;
import app.wheel.WordListAdapter;
import app.wheel.dialog.InputDialogController;
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity;
import app.widget.SearchProgress;
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources;

import com.alnevex.myluckyapp.MainActivity;
import com.alnevex.myluckyapp.R;
import com.alnevex.myluckyapp.info.list.InfoListActivity;
import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;

import java.util.Calendar;
import java.util.List;

/** Two-argument callbacks shared by several screens; caseId selects the action. */
public final class WheelActionLambda implements Function2 {
    /**
     * Values 0 to 26 have their own branch in invoke; any other value takes the default branch,
     * which forwards list-dialog clicks.
     */
    public final /* synthetic */ int caseId;
    /**
     * The object each case acts on, such as an activity, adapter, manager, fetcher, lookup context
     * or callback. Its runtime type must match caseId, or the cast in invoke throws
     * ClassCastException.
     */
    public final /* synthetic */ Object captured;

    public /* synthetic */ WheelActionLambda(int i10, Object obj) {
        this.caseId = i10;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit kotlinUnit = Unit.INSTANCE;
        // Suffix for the analytics events in cases 9, 11 and 12. It becomes "on" when the new
        // setting value is true.
        String str = "off";
        Object obj3 = this.captured;
        switch (this.caseId) {
            // Case 0: obj is the item before the rename and obj2 the item after it. The captured
            // WheelActivity's state is updated, then its edit dialog is closed.
            case 0:
                WheelDbEntity wheelItem = (WheelDbEntity) obj;
                WheelDbEntity wheelItem2 = (WheelDbEntity) obj2;
                WheelActivity wheelActivity = (WheelActivity) obj3;
                MutableStateFlow wheelStateFlow = wheelActivity.wheelDataMutableStateFlow;
                // The flow is a late-initialised property, so this callback must not run before
                // the activity has set it. Otherwise an UninitializedPropertyAccessException is
                // thrown.
                if (wheelStateFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
                    throw null;
                }
                // Rename the item in the wheel state, retrying until the update is applied atomically.
                while (true) {
                    // Each pass re-reads the current value. If the flow changed since this read,
                    // compareAndSet below fails and the loop retries with the newer value, so a
                    // concurrent update is not overwritten.
                    Object value = wheelStateFlow.getValue();
                    WheelState wheelState = (WheelState) value;
                    WheelState wheelState2 = wheelState;
                    // The renamed entity replaces the preset only when the old name matched the
                    // current preset title and the new name differs from it.
                    if (Intrinsics.areEqual(wheelItem.name, wheelState2.getPresetTitle()) && !Intrinsics.areEqual(wheelItem2.name, wheelState2.getPresetTitle())) {
                        wheelState2 = WheelState.copy(wheelState2, 0, 0, null, null, null, null, wheelItem2, null, null, 447);
                    }
                    // This test reads the unmodified wheelState, so it does not depend on the
                    // first copy. Both changes can apply in the same pass, the second copy
                    // building on the first.
                    if (Intrinsics.areEqual(wheelItem.name, wheelState.initialResultText)) {
                        wheelState2 = WheelState.copy(wheelState2, 0, 0, null, null, null, null, null, null, wheelItem2.name, 255);
                    }
                    // The dialog is closed only after a successful swap; a failed swap loops
                    // again.
                    if (wheelStateFlow.compareAndSet(value, wheelState2)) {
                        // wheelEditDialog is also late-initialised. Its analytics dismissal runs
                        // before the AlertDialog is dismissed, and a null AlertDialog is skipped.
                        WheelPresetController wheelPresetController = wheelActivity.wheelEditDialog;
                        if (wheelPresetController != null) {
                            wheelPresetController.analytics.dismissDialog();
                            AlertDialog alertDialog = wheelPresetController.dialog;
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            return kotlinUnit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("wheelEditDialog");
                        throw null;
                    }
                }
            // Case 1: change listener for the customize screen. The toolbar icon is recomputed
            // from the adapter's full word list, not from the two counts passed in.
            case 1:
                ((Number) obj).intValue();
                ((Number) obj2).intValue();
                WheelCustomizeActivity wheelCustomizeActivity = (WheelCustomizeActivity) obj3;
                wheelCustomizeActivity.invalidateOptionsMenu();
                WordListAdapter wordListAdapter = wheelCustomizeActivity.recyclerViewAdapter;
                // The adapter must be set before any change is reported, or the late-init check
                // throws.
                if (wordListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
                    throw null;
                }
                wheelCustomizeActivity.updateToolbarIcon(wordListAdapter.words);
                return kotlinUnit;
            // Case 2: obj is the index of the edited word and obj2 its new text, applied to the
            // captured adapter.
            case 2:
                int intValue2 = ((Number) obj).intValue();
                String text = (String) obj2;
                Intrinsics.checkNotNullParameter(text, "text");
                WordListAdapter wordListAdapter2 = (WordListAdapter) obj3;
                List arrayList = wordListAdapter2.words;
                // getOrNull turns an out-of-range index into a no-op instead of an exception.
                String str2 = (String) CollectionsKt.getOrNull(arrayList, intValue2);
                if (str2 == null) {
                    return kotlinUnit;
                }
                arrayList.set(intValue2, text);
                // Keep the count of blank entries in step with the edit.
                boolean isBlank = StringsKt.isBlank(text);
                boolean isBlank2 = StringsKt.isBlank(str2);
                if (isBlank2 && !isBlank) {
                    wordListAdapter2.emptyCount--;
                } else if (!isBlank2 && isBlank) {
                    wordListAdapter2.emptyCount++;
                }
                // The listener receives the list size, which an edit never changes, and the
                // updated blank count.
                WheelActionLambda wheelActionLambda = wordListAdapter2.changeListener;
                if (wheelActionLambda != null) {
                    wheelActionLambda.invoke(Integer.valueOf(arrayList.size()), Integer.valueOf(wordListAdapter2.emptyCount));
                }
                return kotlinUnit;
            // Case 3: confirm button of an item dialog. The captured Function1 receives the flow's
            // current item only when its name is not blank. The dialog is dismissed either way.
            case 3:
                DialogInterface d10 = (DialogInterface) obj;
                StateFlow itemFlow = (StateFlow) obj2;
                Intrinsics.checkNotNullParameter(d10, "d");
                Intrinsics.checkNotNullParameter(itemFlow, "itemFlow");
                WheelDbEntity wheelItem3 = (WheelDbEntity) itemFlow.getValue();
                if (!StringsKt.isBlank(wheelItem3.name)) {
                    ((Function1) obj3).invoke(wheelItem3);
                }
                d10.dismiss();
                return kotlinUnit;
            // Case 4: opens InfoListActivity for a LuckCard, passing the factory's query as the
            // dictionary search text along with the card's title, analytics name and date.
            case 4:
                Context cxt = (Context) obj;
                LuckCard itm = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(cxt, "cxt");
                Intrinsics.checkNotNullParameter(itm, "itm");
                FavouriteItemFactory favouriteItemFactory = (FavouriteItemFactory) obj3;
                String str3 = favouriteItemFactory.query;
                String analyticName = itm.analyticName;
                Intrinsics.checkNotNullParameter(analyticName, "analyticName");
                String str5 = itm.title;
                Intrinsics.checkNotNullParameter(str5, "title");
                Intent intent = new Intent(cxt, InfoListActivity.class);
                intent.putExtra("EXTRA_TITLE", (CharSequence) str5);
                intent.putExtra("EXTRA_ANALYTICS_NAME", analyticName);
                intent.putExtra("EXTRA_DICTIONARY_SEARCH_TEXT", str3);
                intent.putExtra("EXTRA_DATE", itm.date);
                cxt.startActivity(intent);
                return kotlinUnit;
            // Case 5: OK handler of the search dialog built in case 6. The dialog is dismissed
            // first, and empty text returns without cancelling or starting a search.
            case 5:
                DialogInterface dialog = (DialogInterface) obj;
                String text2 = (String) obj2;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(text2, "text");
                dialog.dismiss();
                DictionaryManager dictionaryManager = (DictionaryManager) obj3;
                dictionaryManager.getClass();
                if (text2.length() <= 0) {
                    return kotlinUnit;
                }
                // The earlier search is cancelled before its job field is overwritten by the new
                // launch below.
                dictionaryManager.cancelSearch();
                SearchProgress searchProgress = dictionaryManager.searchProgress;
                MainActivity mainActivity = searchProgress.host;
                // Show a progress dialog while the search runs.
                View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.view_layout_progressbar, null, false);
                TextView textView = (TextView) inflate.findViewById(R.id.textView);
                Intrinsics.checkNotNull(textView);
                ViewVisibility.show(textView);
                textView.setText(mainActivity.getString(R.string.translation_progress_title));
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                dialogBuilder.setView(inflate);
                Dialog create = dialogBuilder.create();
                create.show();
                searchProgress.dialog = create;
                // The search runs on the IO dispatcher inside the activity's coroutine scope, so
                // its lifetime is tied to that scope.
                CoroutineDispatcher context = Dispatchers.getIO();
                DictionaryLaunchJob dictionaryLaunchJob = new DictionaryLaunchJob(dictionaryManager, text2);
                MainActivity scopeActivity = dictionaryManager.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                dictionaryManager.job = BuildersKt.launch(scopeActivity, context, CoroutineStart.DEFAULT, new LaunchBlock(dictionaryLaunchJob, null));
                return kotlinUnit;
            // Case 6: opens a text input dialog for a dictionary search, after cancelling any
            // running search. The card and context arguments are only null-checked.
            case 6:
                Context context2 = (Context) obj;
                SearchCard entry = (SearchCard) obj2;
                Intrinsics.checkNotNullParameter(context2, "<unused var>");
                Intrinsics.checkNotNullParameter(entry, "<unused var>");
                DictionaryManager controller = (DictionaryManager) ((LookupContext) obj3).target;
                controller.cancelSearch();
                MainActivity activity = (MainActivity) controller.context;
                String string = activity.getString(R.string.translation_search_dlg_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = activity.getString(R.string.dictionary_search_hint);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // A remote-config flag, passed through to the input dialog.
                boolean shouldCancelKeyboardFirst = controller.remoteConfig.shouldCancelKeyboardFirst();
                String string3 = activity.getString(android.R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // OK runs a case-5 callback on the same controller, so the entered text starts the
                // search. Cancel is handled by ResultMapper(9).
                WheelActionLambda wheelActionLambda2 = new WheelActionLambda(5, controller);
                Pair pair = new Pair(string3, wheelActionLambda2);
                String string4 = activity.getString(android.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                ResultMapper resultMapper = new ResultMapper(9);
                Pair pair2 = new Pair(string4, resultMapper);
                controller.inputDialog.showTextInput("", string, string2, true, 120, shouldCancelKeyboardFirst, null, null, pair, null, pair2);
                return kotlinUnit;
            // Cases 7, 8, 13 to 16, 19, 20, 22 and 23 share one body. Each opens the info list for
            // the tapped LuckCard, taking the analytics name and LuckKind key from the fetcher's
            // source and the date and title from the card.
            case 7:
                Context context3 = (Context) obj;
                LuckCard item = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context3, "context");
                Intrinsics.checkNotNullParameter(item, "item");
                ResultFetcher resultFetcher = (ResultFetcher) obj3;
                String analyticName2 = resultFetcher.source.getName();
                LuckKind key = resultFetcher.source.getKey();
                Intent creatorIntent = InfoListIntents.buildIntent(context3, analyticName2, item.date, item.title, key);
                context3.startActivity(creatorIntent);
                return kotlinUnit;
            case 8:
                Context context4 = (Context) obj;
                LuckCard item2 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context4, "context");
                Intrinsics.checkNotNullParameter(item2, "item");
                ResultFetcher resultFetcher2 = (ResultFetcher) obj3;
                String analyticName3 = resultFetcher2.source.getName();
                LuckKind key2 = resultFetcher2.source.getKey();
                Intent creatorIntent2 = InfoListIntents.buildIntent(context4, analyticName3, item2.date, item2.title, key2);
                context4.startActivity(creatorIntent2);
                return kotlinUnit;
            // Case 9: toggles wheel colouring. The new value is the inverse of the stored
            // preference, not the switch's checked argument, and the event suffix names that new
            // value.
            case 9:
                CompoundButton compoundButton = (CompoundButton) obj;
                ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                WheelColorManager handler = (WheelColorManager) obj3;
                boolean isEnabled = handler.isEnabled();
                SharedPreferences.Editor editor = handler.getPreferences().edit();
                SharedPreferences.Editor creatorEditor = editor.putBoolean("wheel.color.enabled", !isEnabled);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                creatorEditor.apply();
                if (!isEnabled) {
                    str = "on";
                }
                Analytics.logEvent("setting_wheel_color_".concat(str));
                return kotlinUnit;
            // Case 10: time picker result. The two ints become a TimeOfDay, in the order received,
            // stored into the preference's time state.
            case 10:
                int intValue3 = ((Number) obj).intValue();
                int intValue4 = ((Number) obj2).intValue();
                NotificationTimePreference notificationTimePreference = (NotificationTimePreference) obj3;
                TimeOfDay timeOfDay = new TimeOfDay(intValue3, intValue4);
                notificationTimePreference.timePreference.setValue(timeOfDay);
                return kotlinUnit;
            // Case 11: flips the show-rating state. As in case 9, the new value is the inverse of
            // the stored one and picks the event suffix.
            case 11:
                CompoundButton compoundButton2 = (CompoundButton) obj;
                ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(compoundButton2, "<unused var>");
                BooleanState booleanState = ((ConfigManager) obj3).getShowRating();
                boolean value2 = booleanState.getValue();
                booleanState.setValue(!value2);
                if (!value2) {
                    str = "on";
                }
                Analytics.logEvent("setting_show_rating_".concat(str));
                return kotlinUnit;
            // Case 12: unlike cases 9 and 11, this stores the switch's checked value as it is, and
            // that value picks the event suffix.
            case 12:
                CompoundButton compoundButton3 = (CompoundButton) obj;
                Boolean value3 = (Boolean) obj2;
                boolean booleanValue = value3;
                Intrinsics.checkNotNullParameter(compoundButton3, "<unused var>");
                ((Theme) obj3).getDynamicColorEnabled().setValue(value3);
                if (booleanValue) {
                    str = "on";
                }
                Analytics.logEvent("setting_dynamic_color_".concat(str));
                return kotlinUnit;
            case 13:
                Context context5 = (Context) obj;
                LuckCard item3 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context5, "context");
                Intrinsics.checkNotNullParameter(item3, "item");
                ResultFetcher resultFetcher3 = (ResultFetcher) obj3;
                String analyticName4 = resultFetcher3.source.getName();
                LuckKind key3 = resultFetcher3.source.getKey();
                Intent creatorIntent3 = InfoListIntents.buildIntent(context5, analyticName4, item3.date, item3.title, key3);
                context5.startActivity(creatorIntent3);
                return kotlinUnit;
            case 14:
                Context context6 = (Context) obj;
                LuckCard item4 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context6, "context");
                Intrinsics.checkNotNullParameter(item4, "item");
                ResultFetcher resultFetcher4 = (ResultFetcher) obj3;
                String analyticName5 = resultFetcher4.source.getName();
                LuckKind key4 = resultFetcher4.source.getKey();
                Intent creatorIntent4 = InfoListIntents.buildIntent(context6, analyticName5, item4.date, item4.title, key4);
                context6.startActivity(creatorIntent4);
                return kotlinUnit;
            case 15:
                Context context7 = (Context) obj;
                LuckCard item5 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context7, "context");
                Intrinsics.checkNotNullParameter(item5, "item");
                ResultFetcher resultFetcher5 = (ResultFetcher) obj3;
                String analyticName6 = resultFetcher5.source.getName();
                LuckKind key5 = resultFetcher5.source.getKey();
                Intent creatorIntent5 = InfoListIntents.buildIntent(context7, analyticName6, item5.date, item5.title, key5);
                context7.startActivity(creatorIntent5);
                return kotlinUnit;
            case 16:
                Context context8 = (Context) obj;
                LuckCard item6 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context8, "context");
                Intrinsics.checkNotNullParameter(item6, "item");
                ResultFetcher resultFetcher6 = (ResultFetcher) obj3;
                String analyticName7 = resultFetcher6.source.getName();
                LuckKind key6 = resultFetcher6.source.getKey();
                Intent creatorIntent6 = InfoListIntents.buildIntent(context8, analyticName7, item6.date, item6.title, key6);
                context8.startActivity(creatorIntent6);
                return kotlinUnit;
            // Case 17: shows horoscope info for a RatingCard. The lookup context's target supplies
            // the resources and its config the channel name, and the card gives id, icon, message
            // and date.
            case 17:
                Context context9 = (Context) obj;
                RatingCard item7 = (RatingCard) obj2;
                Intrinsics.checkNotNullParameter(context9, "context");
                Intrinsics.checkNotNullParameter(item7, "item");
                LookupContext lookupContext = (LookupContext) obj3;
                HoroscopeResources horoscopeResources = (HoroscopeResources) lookupContext.target;
                HoroscopeSettings horoscopeSettings = (HoroscopeSettings) lookupContext.config;
                String str6 = item7.message;
                long j10 = item7.date;
                AppUtils.Companion.showHoroscopeInfo(context9, horoscopeResources, item7.notificationId, horoscopeSettings.channelName, item7.icon, str6, j10);
                return kotlinUnit;
            // Case 18: opens a date picker starting at the current time, only while the picker
            // task is active. The picked result is handled by ActionHandler(7) on the same task.
            case 18:
                Context context10 = (Context) obj;
                PastDayCard entry2 = (PastDayCard) obj2;
                Intrinsics.checkNotNullParameter(context10, "<unused var>");
                Intrinsics.checkNotNullParameter(entry2, "<unused var>");
                HistoryDatePicker timeTask = (HistoryDatePicker) ((LookupContext) obj3).target;
                if (timeTask.isActive()) {
                    Calendar instance = Calendar.getInstance();
                    ConstantProvider constantProvider = new ConstantProvider(4);
                    ActionHandler handler2 = new ActionHandler(7, timeTask);
                    timeTask.handler.showDatePicker(instance, R.string.alert_dialog_age, constantProvider, handler2);
                }
                return kotlinUnit;
            case 19:
                Context context12 = (Context) obj;
                LuckCard item8 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context12, "context");
                Intrinsics.checkNotNullParameter(item8, "item");
                ResultFetcher resultFetcher7 = (ResultFetcher) obj3;
                String analyticName8 = resultFetcher7.source.getName();
                LuckKind key7 = resultFetcher7.source.getKey();
                Intent creatorIntent7 = InfoListIntents.buildIntent(context12, analyticName8, item8.date, item8.title, key7);
                context12.startActivity(creatorIntent7);
                return kotlinUnit;
            case 20:
                Context context13 = (Context) obj;
                LuckCard item9 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context13, "context");
                Intrinsics.checkNotNullParameter(item9, "item");
                ResultFetcher resultFetcher8 = (ResultFetcher) obj3;
                String analyticName9 = resultFetcher8.source.getName();
                LuckKind key8 = resultFetcher8.source.getKey();
                Intent creatorIntent8 = InfoListIntents.buildIntent(context13, analyticName9, item9.date, item9.title, key8);
                context13.startActivity(creatorIntent8);
                return kotlinUnit;
            // Case 21: same shape as case 17, but uses zodiac resources and ZodiacInfo.show.
            case 21:
                Context context14 = (Context) obj;
                RatingCard item10 = (RatingCard) obj2;
                Intrinsics.checkNotNullParameter(context14, "context");
                Intrinsics.checkNotNullParameter(item10, "item");
                LookupContext lookupContext2 = (LookupContext) obj3;
                ZodiacResources zodiacResources = (ZodiacResources) lookupContext2.target;
                HoroscopeSettings horoscopeSettings2 = (HoroscopeSettings) lookupContext2.config;
                String str7 = item10.message;
                long j11 = item10.date;
                ZodiacInfo.show(context14, zodiacResources, item10.notificationId, horoscopeSettings2.channelName, item10.icon, str7, j11);
                return kotlinUnit;
            case 22:
                Context context15 = (Context) obj;
                LuckCard item11 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context15, "context");
                Intrinsics.checkNotNullParameter(item11, "item");
                ResultFetcher resultFetcher9 = (ResultFetcher) obj3;
                String analyticName10 = resultFetcher9.source.getName();
                LuckKind key9 = resultFetcher9.source.getKey();
                Intent creatorIntent9 = InfoListIntents.buildIntent(context15, analyticName10, item11.date, item11.title, key9);
                context15.startActivity(creatorIntent9);
                return kotlinUnit;
            case 23:
                Context context16 = (Context) obj;
                LuckCard item12 = (LuckCard) obj2;
                Intrinsics.checkNotNullParameter(context16, "context");
                Intrinsics.checkNotNullParameter(item12, "item");
                ResultFetcher resultFetcher10 = (ResultFetcher) obj3;
                String analyticName11 = resultFetcher10.source.getName();
                LuckKind key10 = resultFetcher10.source.getKey();
                Intent creatorIntent10 = InfoListIntents.buildIntent(context16, analyticName11, item12.date, item12.title, key10);
                context16.startActivity(creatorIntent10);
                return kotlinUnit;
            case 24:
                Context context17 = (Context) obj;
                RatingCard item13 = (RatingCard) obj2;
                Intrinsics.checkNotNullParameter(context17, "context");
                Intrinsics.checkNotNullParameter(item13, "item");
                ResultFetcher resultFetcher11 = (ResultFetcher) obj3;
                // This variant takes a RatingCard instead of a LuckCard and reads its name and
                // key through LuckSection.
                String analyticName12 = resultFetcher11.source.getName();
                LuckKind luckKind = resultFetcher11.source.getKey();
                Intent creatorIntent11 = InfoListIntents.buildIntent(context17, analyticName12, item13.date, item13.title, luckKind);
                context17.startActivity(creatorIntent11);
                return kotlinUnit;
            // Case 25: the analytics name is always "overall", and the fetcher's source must be an
            // OverallRatingSource for the cast to hold.
            case 25:
                Context acc = (Context) obj;
                OverallRatingCard item14 = (OverallRatingCard) obj2;
                Intrinsics.checkNotNullParameter(acc, "context");
                Intrinsics.checkNotNullParameter(item14, "item");
                ResultFetcher resultFetcher12 = (ResultFetcher) obj3;
                OverallRatingSource overallRatingSource = (OverallRatingSource) resultFetcher12.source;
                overallRatingSource.getClass();
                LuckKind key11 = overallRatingSource.getKey();
                Intent creatorIntent12 = InfoListIntents.buildIntent(acc, "overall", item14.date, item14.title, key11);
                acc.startActivity(creatorIntent12);
                return kotlinUnit;
            // Case 26: skip button of the gender dialog. It dismisses the dialog, logs the skip
            // and, if a callback was captured, reports false to it.
            case 26:
                DialogInterface d11 = (DialogInterface) obj;
                StateFlow dialogScope = (StateFlow) obj2;
                Intrinsics.checkNotNullParameter(d11, "d");
                Intrinsics.checkNotNullParameter(dialogScope, "<unused var>");
                d11.dismiss();
                Analytics.logEvent("profile_gender_skip");
                Function1 function1 = (Function1) obj3;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                return kotlinUnit;
            // Default: forwards a list-dialog item click. obj is the position and obj2 the item,
            // passed to the adapter's callback if one is set.
            default:
                int intValue5 = ((Number) obj).intValue();
                Function2 itemClickCallback = (Function2) ((ListDialogAdapter) obj3).itemCallback;
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(intValue5, obj2);
                }
                return kotlinUnit;
        }
    }
}
