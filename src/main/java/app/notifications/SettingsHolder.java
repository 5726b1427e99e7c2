/*
 * Keeps one SettingsStore reference that other code reaches through the store field.
 */
package app.notifications;

import settings.SettingsStore;

public final class SettingsHolder {
    public final SettingsStore store;

    public SettingsHolder(SettingsStore settingsStore) {
        this.store = settingsStore;
    }
}
