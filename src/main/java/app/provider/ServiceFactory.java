package app.provider;

import appcontext.ContextHolder;

import b7.D_2;
import b7.M_2;

import com.alnevex.myluckyapp.MainApplication;
import com.alnevex.myluckyapp.wheel.db.WheelDBRoom;

import core.CoreService;
import data.WheelDB;
import features.FeatureManager;
import app.horoscope.HoroscopeStrings;
import app.icons.IconResources;
import runes.RuneResources;
import services.ContextService;
import app.horoscope2.ZodiacIconSet;

import w0.A_2;

/**
 * One provider class serves several dependencies. kind picks what b() builds, and any kind not
 * listed, above 7 or negative, builds a CoreService.
 */
public final class ServiceFactory implements R6.a_2 {
    public final MainApplication application;

    public ServiceFactory(MainApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    public final int kind;

    // Creates the dependency selected by kind.
    @Override
    public final Object b() {
        MainApplication application = this.application;
        switch (this.kind) {
            case 0: {
                int flag = MainApplication.DEFAULT_FLAG;
                // The database reaches WheelDB through D6.k_2 wrapped around a kind-6 factory, so
                // it is built by case 6 below.
                ServiceFactory factory = new ServiceFactory(application, 6);
                D6.k_2 k = new D6.k_2(factory);
                return new WheelDB(application, k);
            }
            case 1: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new IconResources(application);
            }
            case 2: {
                int flag = MainApplication.DEFAULT_FLAG;
                S6.i_2.f(application, "context");
                ContextHolder holder = new ContextHolder(application);
                return new ContextService(holder);
            }
            case 3: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new ZodiacIconSet(application);
            }
            case 4: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new RuneResources(application);
            }
            case 5: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new HoroscopeStrings(application);
            }
            case 6: {
                int flag = MainApplication.DEFAULT_FLAG;
                // Every call builds a new database object for the file wheel.db. Only kind 6
                // creates it, so callers should reach it through the case-0 wrapper and not build
                // it again directly.
                w0.y_2 builder = b.a_2.i(application, WheelDBRoom.class, "wheel.db");
                builder.j = A_2.TRUNCATE;
                builder.p = false;
                builder.q_3 = true;
                builder.f = D_2.d(M_2.c);
                return (WheelDBRoom) builder.b();
            }
            case 7: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new FeatureManager(application);
            }
            default: {
                int flag = MainApplication.DEFAULT_FLAG;
                return new CoreService(application);
            }
        }
    }
}
