/*
 * Builds application-scoped services on demand, each from the MainApplication context: the wheel
 * store, icon, gemstone, rune, element and color resources, shared preferences, the Room database
 * and color quotes. Each invoke call constructs a new object, so a caller that needs one shared
 * instance must cache it, for example in a Lazy, as case 0 does for the database.
 */
package app.provider;

import com.alnevex.myluckyapp.prefs.PreferenceStore;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Dispatchers;

import com.alnevex.myluckyapp.MainApplication;
import com.alnevex.myluckyapp.wheel.db.WheelDBRoom;

import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider;
import com.alnevex.myluckyapp.wheel.data.WheelDB;
import com.alnevex.myluckyapp.astrology.color.ColorResources;
import app.horoscope.ElementStrings;
import app.icons.IconResources;
import com.alnevex.myluckyapp.astrology.rune.RuneResources;
import app.horoscope.GemstoneSet;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One provider class serves several dependencies. kind picks what invoke() builds, and any kind not
 * listed, above 7 or negative, builds a ColorQuotesProvider.
 */
public final class ServiceFactory implements Function0 {
    public final MainApplication application;

    public ServiceFactory(MainApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    public final int kind;

    // Creates the dependency selected by kind.
    @Override
    public final Object invoke() {
        MainApplication application = this.application;
        switch (this.kind) {
            case 0: {
                int flag = MainApplication.DEFAULT_FLAG;
                // The database reaches WheelDB through a lazy wrapped around a kind-6 factory, so
                // it is built by case 6 below.
                ServiceFactory factory = new ServiceFactory(application, 6);
                // LazyKt.lazy uses synchronized initialization, so the kind-6 factory runs at most
                // once for this WheelDB and not until the value is first read.
                Lazy k = LazyKt.lazy(factory);
                return new WheelDB(application, k);
            }
            case 1: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new IconResources(application);
            }
            case 2: {
                int flag = MainApplication.DEFAULT_FLAG;
                // The context is checked non-null before PreferenceStore is created; the store
                // object itself is dropped and only its preferences are returned.
                Intrinsics.checkNotNullParameter(application, "context");
                PreferenceStore holder = new PreferenceStore(application);
                return holder.getPreferences();
            }
            case 3: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new GemstoneSet(application);
            }
            case 4: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new RuneResources(application);
            }
            case 5: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new ElementStrings(application);
            }
            case 6: {
                int flag = MainApplication.DEFAULT_FLAG;
                // Room stores the database in a file named wheel.db in the app's database
                // directory.
                RoomDatabase.Builder builder = Room.databaseBuilder(application, WheelDBRoom.class, "wheel.db");
                // TRUNCATE selects a rollback journal that is truncated after each transaction,
                // instead of write-ahead logging.
                builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
                // When no migration path covers a schema version change, Room drops and recreates
                // the tables, so stored wheel data is lost.
                builder.fallbackToDestructiveMigration();
                // Queries run on the threads of the IO dispatcher, wrapped as an Executor.
                builder.setQueryExecutor(ExecutorsKt.asExecutor(Dispatchers.getIO()));
                return (WheelDBRoom) builder.build();
            }
            case 7: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new ColorResources(application);
            }
            default: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new ColorQuotesProvider(application);
            }
        }
    }
}
