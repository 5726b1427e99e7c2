/*
 * Builds one object per componentId for a dependency container. invoke switches on the id, reads
 * each dependency from the shared container map by its class's fully qualified name, forces that
 * entry's Lazy, casts it to the expected type and hands it to a constructor. The container map is
 * only read here and never changed. Each call returns a newly constructed object. Ids 0 to 13 each
 * yield one service or resource holder, and any other id yields an ordered list of luck matchers.
 * The types built here depend on one another in a chain: HiddenLucksStore takes a
 * HiddenLucksRegistry, which takes a PersonalLuckManager, which takes HoroscopeResources and
 * ZodiacResources, so those container entries must resolve when invoke runs.
 */
package app.provider

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.horoscope.ElementStrings
import app.horoscope.GemstoneSet
import app.icons.IconResources
import com.alnevex.myluckyapp.dictionary.DictionaryHandlerProvider
import app.lookup.SearchResults
import app.notifications.AlarmScheduler
import app.notifications.NotificationPermissionChecker
import app.prefs.PreferencesHolder
import app.prefs.HiddenLucksRegistry
import app.prefs.HiddenLucksStore
import app.profile.ProfileManager
import app.remoteconfig.RemoteConfigManager
import app.review.ReviewPrompter
import app.wheel.preset.PresetRepository
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider
import com.alnevex.myluckyapp.astrology.color.ColorResources
import com.alnevex.myluckyapp.MainApplication
import com.alnevex.myluckyapp.wheel.data.WheelDB
import app.horoscope.LuckKind
import app.lottery.ElGordoGame
import app.lottery.Lottery290Game
import app.lottery.Lottery531Game
import app.lottery.Lottery539Game
import app.lottery.Lottery549Game
import app.lottery.Lottery590Game
import app.lottery.Lottery595Game
import app.lottery.Lottery642Game
import app.lottery.Lottery645Game
import app.lottery.Lotto649Game
import app.lottery.Lotto652Game
import app.lottery.Lotto655Game
import app.lottery.Lotto658Game
import app.lottery.Lotto660Game
import app.lottery.Lotto675Game
import app.lottery.Lotto690Game
import app.lottery.Lotto737Game
import app.lottery.Lotto745Game
import app.lottery.LottoUkGame
import app.lottery.MegaMillionsGame
import app.lottery.PowerballGame
import app.luck.CardLookupMatcher
import app.luck.CardRankMatcher
import app.luck.CompositeMatcher
import app.luck.EuroMillionsMatcher
import app.luck.DigitMatcher
import app.luck.Matcher
import app.luck.NamedSetMatcher
import app.luck.NumberSetMatcher
import app.luck.PatternMatcher
import app.luck.RangeMatcher
import app.luck.SettingsSource
import app.luck.SourceGroup
import app.luck.StateSource
import androidx.core.app.NotificationManagerCompat
import number.FiveDigitNumberField
import number.FourDigitNumberField
import number.OneDigitNumberField
import number.SevenDigitNumberField
import number.SixDigitNumberField
import number.ThreeDigitNumberField
import number.TwoDigitNumberField
import app.personal.PersonalLuckManager
import com.alnevex.myluckyapp.components.presence.PresenceStore
import app.game.LotteryGame
import com.alnevex.myluckyapp.astrology.rune.RuneResources
import com.alnevex.myluckyapp.wheel.config.WheelConfig
import com.alnevex.myluckyapp.components.theme.Theme
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources
import kotlin.reflect.KClass

/**
 * Implements a zero-argument function returning Any, so an instance can be stored and called later
 * wherever a () -> Any factory is expected. componentId is fixed at construction and picks the
 * branch in invoke. Callers must cast the result themselves, because every branch returns through
 * the Any return type.
 */
class ComponentProvider(
    private val container: Map<String, Lazy<Any>>,
    private val application: MainApplication,
    private val componentId: Int
) :
    () -> Any {

    /**
     * Takes the same three values in a different parameter order and forwards them to the primary
     * constructor; branch 8 uses this form. The first two parameter types differ by position, so
     * the two signatures do not clash.
     */
    constructor(application: MainApplication, container: Map<String, Lazy<Any>>, componentId: Int) :
            this(container, application, componentId)

    /**
     * Nothing is cached in this class, so calling the same provider twice builds two separate
     * objects. A missing container key makes Map.getValue throw NoSuchElementException. A
     * registered value of another type fails the as-cast with ClassCastException. Both errors
     * surface at the moment invoke reads that dependency.
     */
    override fun invoke(): Any {
        // Ids 0 through 13 have their own branches, and every other id, negative or above 13,
        // reaches the else branch. For example, the id 14 passed from branch 8 and an id of 99
        // would both yield the matcher list.
        when (componentId) {
            0 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // Keys are Class.getName() strings, so the SharedPreferences entry must be
                // registered under "android.content.SharedPreferences" exactly; a key under a
                // subclass name would not be found.
                val prefs =
                    (
                            container.getValue(
                                SharedPreferences::class.java.name,
                            ) as Lazy<*>
                            ).value as SharedPreferences
                val registry =
                    (
                            container.getValue(
                                HiddenLucksRegistry::class.java.name,
                            ) as Lazy<*>
                            ).value as HiddenLucksRegistry
                // HiddenLucksStore is built from the application plus the preferences and registry
                // resolved above. The registry is the same type branch 12 constructs from nine
                // other entries, so resolving it can pull in that whole chain first.
                return HiddenLucksStore(application, prefs, registry)
            }

            1 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                val prefs =
                    (
                            container.getValue(
                                SharedPreferences::class.java.name,
                            ) as Lazy<*>
                            ).value as SharedPreferences
                // The alarm service comes from the platform, not the container. The type check on
                // application decides whether getSystemService is called on it directly or through
                // its applicationContext.
                val alarmManager =
                    if (application is Application) application.getSystemService(Context.ALARM_SERVICE) as AlarmManager else application.applicationContext.getSystemService(
                        Context.ALARM_SERVICE
                    ) as AlarmManager
                // Only SharedPreferences is read from the container here; the AlarmManager
                // resolved just above is the other dependency.
                return AlarmScheduler(application, prefs, alarmManager)
            }

            2 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                val s = HoroscopeResources.getDefaultState()
                // This branch and branch 9 both take the ProfileManager entry, so building either
                // holder forces that entry to resolve first.
                return HoroscopeResources(
                    application,
                    (
                            container.getValue(
                                ProfileManager::class.java.name,
                            ) as Lazy<*>
                            ).value as ProfileManager
                )
            }

            3 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // NotificationManagerCompat.from wraps the platform notification manager for the
                // given context. It is created fresh on each call and handed to the checker
                // together with ProfileManager.
                val channelHelper = NotificationManagerCompat.from(application)
                return NotificationPermissionChecker(
                    application, channelHelper, (
                            container.getValue(
                                ProfileManager::class.java.name,
                            ) as Lazy<*>
                            ).value as ProfileManager
                )
            }

            4 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // Theme and ReviewPrompter in branch 6 take the same two container entries,
                // SharedPreferences and RemoteConfigManager, in the same order after the
                // application.
                return Theme(
                    application,
                    (
                            container.getValue(
                                SharedPreferences::class.java.name,
                            ) as Lazy<*>
                            ).value as SharedPreferences,
                    (
                            container.getValue(
                                RemoteConfigManager::class.java.name,
                            ) as Lazy<*>
                            ).value as RemoteConfigManager
                )
            }

            5 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // PresenceStore needs nothing beyond the application and the SharedPreferences
                // entry.
                return PresenceStore(
                    application, (
                            container.getValue(
                                SharedPreferences::class.java.name,
                            ) as Lazy<*>
                            ).value as SharedPreferences
                )
            }

            6 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // Same dependencies and argument order as Theme in branch 4.
                return ReviewPrompter(
                    application,
                    (
                            container.getValue(
                                SharedPreferences::class.java.name,
                            ) as Lazy<*>
                            ).value as SharedPreferences,
                    (
                            container.getValue(
                                RemoteConfigManager::class.java.name,
                            ) as Lazy<*>
                            ).value as RemoteConfigManager
                )
            }

            7 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // PersonalLuckManager is built on the same two holder types that branches 2 and 9
                // construct, and each of those needs ProfileManager.
                val horoscopeResources =
                    (
                            container.getValue(
                                HoroscopeResources::class.java.name,
                            ) as Lazy<*>
                            ).value as HoroscopeResources
                val zodiacResources =
                    (
                            container.getValue(
                                ZodiacResources::class.java.name,
                            ) as Lazy<*>
                            ).value as ZodiacResources
                // Unlike branches 4 and 6, RemoteConfigManager is obtained here through
                // getSystemService with its class name as the service name, not through the
                // container.
                val remoteConfigManager =
                    if (application is Application) application.getSystemService(
                        RemoteConfigManager::class.java.name
                    ) as RemoteConfigManager else application.applicationContext.getSystemService(
                        RemoteConfigManager::class.java.name
                    ) as RemoteConfigManager
                // Reads the entry under "personal_past_result_count" from firebaseConfig. The
                // returned value object carries both the stored value and its source, and the
                // source is checked next.
                val configValue =
                    remoteConfigManager.firebaseConfig.getValue(
                        "personal_past_result_count"
                    )
                // Starts as null, so any path that leaves it unset falls through to the default of
                // 5 in the constructor call below.
                var pastLuckResultCount: Long? = null
                // A source of 0 means the key has no value; otherwise read it by the requested type
                if (configValue.source != 0) {
                    // The requested type is fixed to Long here, so the when below takes its first
                    // branch and reads configValue.asLong().
                    val valueType: KClass<*> = Long::class
                    pastLuckResultCount = when (valueType) {
                        Long::class -> configValue.asLong()
                        Int::class -> configValue.asLong().toInt() as Any? as Long?
                        Boolean::class -> configValue.asBoolean() as Any? as Long?
                        Double::class -> configValue.asDouble() as Any? as Long?
                        Float::class -> configValue.asDouble().toFloat() as Any? as Long?
                        String::class -> configValue.asString() as Any? as Long?
                        ByteArray::class -> configValue.asByteArray() as Any? as Long?
                        else -> null
                    }
                }
                // Worked example: a source of 0 leaves pastLuckResultCount null, so the manager
                // gets 5. A non-zero source holding 12 gives 12L. The elvis default covers only
                // null, so a remote value of 0 passes through as 0.
                return PersonalLuckManager(
                    horoscopeResources,
                    zodiacResources,
                    pastLuckResultCount ?: 5L
                )
            }

            8 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // The second argument is a new provider with id 14, and it is not invoked here.
                // Because 14 has no branch of its own, calling it later runs the else branch, so
                // the whole matcher list is built only when that function is called. The
                // DigitMatcher here takes 0 and SearchResults, a different constructor form from
                // the else branch's DigitMatcher(1, map).
                return DictionaryHandlerProvider(
                    DigitMatcher(
                        0,
                        (
                                container.getValue(
                                    SearchResults::class.java.name,
                                ) as Lazy<*>
                                ).value as SearchResults
                    ), ComponentProvider(application, container, 14)
                )
            }

            9 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // Same shape as branch 2: the application plus the ProfileManager entry.
                return ZodiacResources(
                    application,
                    (
                            container.getValue(
                                ProfileManager::class.java.name,
                            ) as Lazy<*>
                            ).value as ProfileManager
                )
            }

            // The WheelConfig returned here is a new object, separate from the registered
            // WheelConfig entry this branch reads. That entry must resolve before this branch can
            // finish, since its remoteConfig is passed on.
            10 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                val prefs =
                    (
                            container.getValue(
                                SharedPreferences::class.java.name,
                            ) as Lazy<*>
                            ).value as SharedPreferences
                val wheelDb =
                    (
                            container.getValue(
                                WheelDB::class.java.name,
                            ) as Lazy<*>
                            ).value as WheelDB
                val preferencesHolder =
                    (
                            container.getValue(
                                PreferencesHolder::class.java.name,
                            ) as Lazy<*>
                            ).value as PreferencesHolder
                val alignmentSetting =
                    (
                            container.getValue(
                                WheelConfig::class.java.name,
                            ) as Lazy<*>
                            ).value as WheelConfig
                val horoscopeResources =
                    (
                            container.getValue(
                                HoroscopeResources::class.java.name,
                            ) as Lazy<*>
                            ).value as HoroscopeResources
                val zodiacResources =
                    (
                            container.getValue(
                                ZodiacResources::class.java.name,
                            ) as Lazy<*>
                            ).value as ZodiacResources
                val gemstoneSet =
                    (
                            container.getValue(
                                GemstoneSet::class.java.name,
                            ) as Lazy<*>
                            ).value as GemstoneSet
                val runeResources =
                    (
                            container.getValue(
                                RuneResources::class.java.name,
                            ) as Lazy<*>
                            ).value as RuneResources
                // The wheel settings (what WheelHolder.viewModel holds), over the same preferences
                // and remote config as the registered WheelConfig.
                return WheelConfig(
                    prefs, alignmentSetting.remoteConfig
                )
            }

            // PresetRepository receives the registered WheelConfig entry, not an instance built by
            // branch 10, so the two are different objects even though they share the same
            // preferences.
            11 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // Shares the SharedPreferences, WheelDB and WheelConfig keys with branch 10.
                // The preset repository and the wheel view model are fed from the same
                // registrations.
                return PresetRepository(
                    application,
                    (
                            container.getValue(
                                SharedPreferences::class.java.name,
                            ) as Lazy<*>
                            ).value as SharedPreferences,
                    (
                            container.getValue(
                                WheelDB::class.java.name,
                            ) as Lazy<*>
                            ).value as WheelDB,
                    (
                            container.getValue(
                                WheelConfig::class.java.name,
                            ) as Lazy<*>
                            ).value as WheelConfig
                )
            }

            12 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // Nine container entries feed the registry. Because PersonalLuckManager is among
                // them, resolving the registry also needs the HoroscopeResources and
                // ZodiacResources that branch 7 reads. ColorResources, ColorQuotesProvider,
                // IconResources, RuneResources, ElementStrings and GemstoneSet are the same
                // entries the else branch pairs with SearchResults.
                return HiddenLucksRegistry(
                    application,
                    (
                            container.getValue(
                                ColorResources::class.java.name,
                            ) as Lazy<*>
                            ).value as ColorResources,
                    (
                            container.getValue(
                                PersonalLuckManager::class.java.name,
                            ) as Lazy<*>
                            ).value as PersonalLuckManager,
                    (
                            container.getValue(
                                HoroscopeResources::class.java.name,
                            ) as Lazy<*>
                            ).value as HoroscopeResources,
                    (
                            container.getValue(
                                ZodiacResources::class.java.name,
                            ) as Lazy<*>
                            ).value as ZodiacResources,
                    (
                            container.getValue(
                                IconResources::class.java.name,
                            ) as Lazy<*>
                            ).value as IconResources,
                    (
                            container.getValue(
                                ColorQuotesProvider::class.java.name,
                            ) as Lazy<*>
                            ).value as ColorQuotesProvider,
                    (
                            container.getValue(
                                RuneResources::class.java.name,
                            ) as Lazy<*>
                            ).value as RuneResources,
                    (
                            container.getValue(
                                ElementStrings::class.java.name,
                            ) as Lazy<*>
                            ).value as ElementStrings,
                    (
                            container.getValue(
                                GemstoneSet::class.java.name,
                            ) as Lazy<*>
                            ).value as GemstoneSet
                )
            }

            13 -> {
                val flag =
                    MainApplication.DEFAULT_FLAG
                // SearchResults takes no dependencies. The matchers in the else branch and the
                // DigitMatcher in branch 8 read the container's SearchResults entry, not this
                // freshly built one, so they share whatever that single entry yields.
                return SearchResults()
            }

            else -> {
                // Everything built in this branch ends up in one 23-entry list returned as Any.
                // Callers must cast it back to a list of Matcher to use it.
                val flag =
                    MainApplication.DEFAULT_FLAG
                // Built from the application and every LuckKind entry, with nothing taken from the
                // container. It opens the matcher list, and a second CardLookupMatcher of another
                // form closes it.
                val cardLookupMatcher =
                    CardLookupMatcher(application, LuckKind.entries)
                // Each lottery SourceGroup pairs a key string with the HiddenLucksStore entry and
                // the games of that group. All five groups read the same store entry, so they
                // share what it yields. Group "2" holds one game.
                val sourceGroup2 = SourceGroup(
                    "2",
                    (
                            container.getValue(
                                HiddenLucksStore::class.java.name,
                            ) as Lazy<*>
                            ).value as HiddenLucksStore,
                    arrayOf<LotteryGame>(Lottery290Game.INSTANCE)
                )
                // Group "5" holds five games in the written order, with 595 placed before 590.
                val sourceGroup5 = SourceGroup(
                    "5",
                    (
                            container.getValue(
                                HiddenLucksStore::class.java.name,
                            ) as Lazy<*>
                            ).value as HiddenLucksStore,
                    arrayOf<LotteryGame>(
                        Lottery531Game.INSTANCE,
                        Lottery539Game.INSTANCE,
                        Lottery549Game.INSTANCE,
                        Lottery595Game.INSTANCE,
                        Lottery590Game.INSTANCE
                    )
                )
                // Group "6" holds ten games. LottoUkGame sits between 658 and 675, and 660 follows
                // 675, exactly as written, since the array keeps this order.
                val sourceGroup6 = SourceGroup(
                    "6",
                    (
                            container.getValue(
                                HiddenLucksStore::class.java.name,
                            ) as Lazy<*>
                            ).value as HiddenLucksStore,
                    arrayOf<LotteryGame>(
                        Lottery642Game.INSTANCE,
                        Lottery645Game.INSTANCE,
                        Lotto649Game.INSTANCE,
                        Lotto652Game.INSTANCE,
                        Lotto655Game.INSTANCE,
                        Lotto658Game.INSTANCE,
                        LottoUkGame.INSTANCE,
                        Lotto675Game.INSTANCE,
                        Lotto660Game.INSTANCE,
                        Lotto690Game.INSTANCE
                    )
                )
                // Group "7" holds two games, 737 then 745.
                val sourceGroup7 = SourceGroup(
                    "7",
                    (
                            container.getValue(
                                HiddenLucksStore::class.java.name,
                            ) as Lazy<*>
                            ).value as HiddenLucksStore,
                    arrayOf<LotteryGame>(Lotto737Game.INSTANCE, Lotto745Game.INSTANCE)
                )
                // Group "5_1" references PowerballGame directly as an object, while
                // MegaMillionsGame and ElGordoGame are passed through their INSTANCE fields.
                val sourceGroup5_1 = SourceGroup(
                    "5_1",
                    (
                            container.getValue(
                                HiddenLucksStore::class.java.name,
                            ) as Lazy<*>
                            ).value as HiddenLucksStore,
                    arrayOf<LotteryGame>(
                        PowerballGame,
                        MegaMillionsGame.INSTANCE,
                        ElGordoGame.INSTANCE
                    )
                )
                // Maps a digit count to its number field; for example, key 3 gives
                // ThreeDigitNumberField.INSTANCE. Only counts 1 through 7 have entries, so a
                // lookup of 0 or 8 in this map returns null.
                val digitMatcher = DigitMatcher(
                    1, mapOf(
                        Pair(1, OneDigitNumberField.INSTANCE),
                        Pair(2, TwoDigitNumberField.INSTANCE),
                        Pair(3, ThreeDigitNumberField.INSTANCE),
                        Pair(4, FourDigitNumberField.INSTANCE),
                        Pair(5, FiveDigitNumberField.INSTANCE),
                        Pair(6, SixDigitNumberField.INSTANCE),
                        Pair(7, SevenDigitNumberField.INSTANCE)
                    )
                )
                val stateSourceInstance = StateSource.instance
                // From here on, most matchers take the container's SearchResults entry, and every
                // read goes back to that same key.
                val stateSource = StateSource(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults
                )
                val pattern = PatternMatcher.pattern
                val patternMatcher = PatternMatcher(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults
                )
                // Despite their names, strings, runeResources, resources, zodiacResources and
                // iconResources hold SourceGroup objects. Each one pairs SearchResults with a
                // single resource holder; they are not the holders themselves.
                val strings = SourceGroup(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults,
                    (
                            container.getValue(
                                ElementStrings::class.java.name,
                            ) as Lazy<*>
                            ).value as ElementStrings
                )
                val runeResources = SourceGroup(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults,
                    (
                            container.getValue(
                                RuneResources::class.java.name,
                            ) as Lazy<*>
                            ).value as RuneResources
                )
                // Pairs SearchResults with HoroscopeResources. In the list it follows the rune
                // group and precedes the zodiac group.
                val resources = SourceGroup(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults,
                    (
                            container.getValue(
                                HoroscopeResources::class.java.name,
                            ) as Lazy<*>
                            ).value as HoroscopeResources
                )
                val zodiacResources = SourceGroup(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults,
                    (
                            container.getValue(
                                ZodiacResources::class.java.name,
                            ) as Lazy<*>
                            ).value as ZodiacResources
                )
                val iconResources = SourceGroup(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults,
                    (
                            container.getValue(
                                IconResources::class.java.name,
                            ) as Lazy<*>
                            ).value as IconResources
                )
                val rankPattern = CardRankMatcher.rankPattern
                // Takes only SearchResults. In the list it sits after RangeMatcher.instance and
                // before the composite matcher.
                val cardRankMatcher = CardRankMatcher(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults
                )
                // Combines both color entries with SearchResults. ColorResources and
                // ColorQuotesProvider are the same two entries branch 12 passes to
                // HiddenLucksRegistry.
                val compositeMatcher = CompositeMatcher(
                    (
                            container.getValue(
                                ColorResources::class.java.name,
                            ) as Lazy<*>
                            ).value as ColorResources,
                    (
                            container.getValue(
                                ColorQuotesProvider::class.java.name,
                            ) as Lazy<*>
                            ).value as ColorQuotesProvider,
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults
                )
                // Same SourceGroup form as the resource groups above, here over GemstoneSet. It
                // follows the composite matcher in the list.
                val sourceGroup8 = SourceGroup(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults,
                    (
                            container.getValue(
                                GemstoneSet::class.java.name,
                            ) as Lazy<*>
                            ).value as GemstoneSet
                )
                val namedSetInstance = NamedSetMatcher.instance
                // NamedSetMatcher, NumberSetMatcher and SettingsSource each take only
                // SearchResults, and they sit one after another near the end of the list.
                val namedSetMatcher = NamedSetMatcher(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults
                )
                val numberSetInstance = NumberSetMatcher.instance
                val numberSetMatcher = NumberSetMatcher(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults
                )
                val settingsInstance = SettingsSource.instance
                val settingsSource = SettingsSource(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults
                )
                // This second CardLookupMatcher uses the SearchResults and PersonalLuckManager
                // form rather than the application and LuckKind form. Reading PersonalLuckManager
                // here forces its horoscope and zodiac dependencies as well.
                val cardLookupMatcher2 = CardLookupMatcher(
                    (
                            container.getValue(
                                SearchResults::class.java.name,
                            ) as Lazy<*>
                            ).value as SearchResults,
                    (
                            container.getValue(
                                PersonalLuckManager::class.java.name,
                            ) as Lazy<*>
                            ).value as PersonalLuckManager
                )
                // The array keeps exactly the listed order, so where a new matcher is inserted
                // sets its place in the list handed on. EuroMillionsMatcher and RangeMatcher come from
                // their own static instances, not from the container.
                return listOf(
                    *arrayOf<Matcher>(
                        cardLookupMatcher,
                        sourceGroup2,
                        sourceGroup5,
                        sourceGroup6,
                        sourceGroup7,
                        sourceGroup5_1,
                        EuroMillionsMatcher,
                        digitMatcher,
                        stateSource,
                        patternMatcher,
                        strings,
                        runeResources,
                        resources,
                        zodiacResources,
                        iconResources,
                        RangeMatcher.instance,
                        cardRankMatcher,
                        compositeMatcher,
                        sourceGroup8,
                        namedSetMatcher,
                        numberSetMatcher,
                        settingsSource,
                        cardLookupMatcher2
                    )
                )
            }
        }
    }
}
