// Stand-in for appcompat's power-save check of AutoBatteryNightModeManager: hands on to PowerManager.
package app.daynight;

import android.os.PowerManager;

public final class PowerUtil {
    private PowerUtil() {
    }

    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager != null && powerManager.isPowerSaveMode();
    }
}
