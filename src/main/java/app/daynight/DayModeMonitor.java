/*
 * Produces a two-valued state in one of two modes fixed by the constructor: mode 0 reads the
 * system power-save flag, and mode 1 decides day or night from sun times at the device's last
 * known location. f gives the broadcast actions that should trigger a recheck, g computes the
 * current value (2 for power save or night, 1 otherwise), and m asks the delegate to refresh. Mode
 * 1 keeps its answer in the Holder's CachedSunTimes until validUntil passes, so repeated g calls
 * reuse it.
 */
package app.daynight;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import app.support.Holder;

import androidx.core.content.PermissionChecker;

import T4.p_2;

import java.util.Calendar;

public final class DayModeMonitor extends p_2 {
    /**
     * 0 selects the power-save path and 1 the sun-time path; every method switches on it, and any
     * value other than 0 takes the sun-time path.
     */
    public final int mode;
    public final DelegateHost delegate;
    /**
     * A PowerManager in mode 0 and a Holder in mode 1; the casts in g rely on the constructors
     * pairing them this way.
     */
    public final Object source;

    public DayModeMonitor(DelegateHost delegateHost, Holder holder) {
        super(delegateHost);
        this.mode = 1;
        this.delegate = delegateHost;
        this.source = holder;
    }

    public DayModeMonitor(DelegateHost delegateHost, Context context) {
        super(delegateHost);
        this.mode = 0;
        this.delegate = delegateHost;
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    /**
     * Mode 0 listens only for power-save changes; mode 1 listens for clock changes, time zone
     * changes and the per-minute tick, so the cached sun state is rechecked as time moves.
     */
    @Override // T4.p_2
    public final IntentFilter f() {
        switch (this.mode) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter timeFilter = new IntentFilter();
                timeFilter.addAction("android.intent.action.TIME_SET");
                timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                timeFilter.addAction("android.intent.action.TIME_TICK");
                return timeFilter;
        }
    }

    /**
     * In mode 1 the Holder supplies the context as primary, the LocationManager as secondary and
     * the CachedSunTimes as tertiary.
     */
    @Override // T4.p_2
    public final int g() {
        switch (this.mode) {
            case 0:
                return PowerUtil.isPowerSaveMode((PowerManager) this.source) ? 2 : 1;
            default:
                Holder holder = (Holder) this.source;
                CachedSunTimes cachedSunTimes = (CachedSunTimes) holder.tertiary;
                long currentTimeMillis = System.currentTimeMillis();
                boolean night = cachedSunTimes.isNight;
                // While validUntil is still in the future, the cached isNight is returned without
                // touching location services.
                if (cachedSunTimes.validUntil <= currentTimeMillis) {
                    Context context = (Context) holder.primary;
                    LocationManager locationManager = (LocationManager) holder.secondary;
                    Location lastKnownLocation = null;
                    // A result of 0 means granted. Coarse permission gates the network provider
                    // and fine permission gates GPS, and a thrown provider error only leaves that
                    // location null.
                    if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            // Provider unavailable; continue without a network location.
                            lastKnownLocation = null;
                        }
                    }
                    Location gpsLocation = null;
                    if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            // Provider unavailable; continue without a GPS location.
                        }
                    }
                    // GPS wins when both fixes exist and it is newer, or when only GPS exists.
                    // With network at time 100 and GPS at 200 the GPS fix is used; with GPS null
                    // the network fix stays; with both null no sun times are computed.
                    if ((gpsLocation == null || lastKnownLocation == null) ? gpsLocation != null : gpsLocation.getTime() > lastKnownLocation.getTime()) {
                        lastKnownLocation = gpsLocation;
                    }
                    if (lastKnownLocation != null) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (SunCalculator.instance == null) {
                            SunCalculator.instance = new SunCalculator();
                        }
                        SunCalculator sunCalculator = SunCalculator.instance;
                        // state, next and previous are read right after the current-day update and
                        // before the following-day update overwrites them.
                        sunCalculator.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis2 - 86400000L);
                        sunCalculator.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis2);
                        night = sunCalculator.state == 1;
                        long todayNext = sunCalculator.next;
                        long todayPrevious = sunCalculator.previous;
                        // Only next is kept from the following day; it is used once the current
                        // time is past todayPrevious.
                        sunCalculator.update(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis2 + 86400000L);
                        long tomorrowNext = sunCalculator.next;
                        // Check again just after the next transition, or in twelve hours when none is known.
                        long nextUpdate = (todayNext == -1 || todayPrevious == -1) ? currentTimeMillis2 + 43200000L : (currentTimeMillis2 <= todayPrevious ? (currentTimeMillis2 > todayNext ? todayPrevious : todayNext) : tomorrowNext) + 60000L;
                        cachedSunTimes.isNight = night;
                        cachedSunTimes.validUntil = nextUpdate;
                    } else {
                        // Without a location, treat 22:00 to 06:00 as night.
                        int hour = Calendar.getInstance().get(11);
                        night = hour < 6 || hour >= 22;
                    }
                }
                return night ? 2 : 1;
        }
    }

    /**
     * Both modes react the same way, asking the delegate to refresh with both flags true.
     */
    @Override // T4.p_2
    public final void m() {
        switch (this.mode) {
            case 0:
                this.delegate.refreshState(true, true);
                return;
            default:
                this.delegate.refreshState(true, true);
                return;
        }
    }
}
