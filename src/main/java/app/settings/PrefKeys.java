/*
 * Declares the DataStore preference keys that the settings actions write and Snapshot.of reads
 * back. Each constant pairs a field name with the string under which its value is stored, and only
 * that string decides which stored entry a key reaches. The keys are raw Preferences.Key
 * instances, so the value type each one holds is fixed only by the casts in Snapshot.of and by the
 * values the actions pass to set.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;

public abstract class PrefKeys {
    /**
     * Changing any of these name strings makes reads miss values saved under the old name, so
     * existing settings fall back to the defaults in Snapshot.of.
     */
    public static final Preferences.Key hostKey = new Preferences.Key("PREF_KEY_HOST");
    public static final Preferences.Key portKey = new Preferences.Key("PREF_KEY_PORT");
    public static final Preferences.Key usernameKey = new Preferences.Key("PREF_KEY_USERNAME");
    public static final Preferences.Key passwordKey = new Preferences.Key("PREF_KEY_PASSWORD");
    public static final Preferences.Key activeCodeKey = new Preferences.Key("PREF_KEY_ACTIVE_CODE");
    public static final Preferences.Key macAddressKey = new Preferences.Key("PREF_KEY_MAC_ADDRESS");
    public static final Preferences.Key serialNumberKey = new Preferences.Key("PREF_KEY_SERIAL_NUMBER");
    public static final Preferences.Key tokenKey = new Preferences.Key("PREF_KEY_TOKEN");
    /**
     * The stored name is PREF_KEY_EXPIRE, which does not follow the field name; only the string
     * counts.
     */
    public static final Preferences.Key expireDateKey = new Preferences.Key("PREF_KEY_EXPIRE");
    public static final Preferences.Key activationTypeKey = new Preferences.Key("PREF_KEY_ACTIVATION_TYPE");
    /**
     * Holds a Boolean: SaveActivationState writes Boolean.TRUE and Snapshot.of casts the value to
     * Boolean, as it also does for hideAdultKey and runOnStartupKey.
     */
    public static final Preferences.Key isLoggedInKey = new Preferences.Key("PREF_KEY_IS_LOGGED_IN");
    public static final Preferences.Key userAgentKey = new Preferences.Key("PREF_KEY_USER_AGENT");
    public static final Preferences.Key timeZoneKey = new Preferences.Key("PREF_KEY_TIME_ZONE");
    public static final Preferences.Key panelHostKey = new Preferences.Key("PREF_KEY_PANEL_HOST");
    public static final Preferences.Key playerApiKey = new Preferences.Key("PREF_KEY_PLAYER_API");
    public static final Preferences.Key xorKeyKey = new Preferences.Key("PREF_KEY_XOR_KEY");
    public static final Preferences.Key themeModeKey = new Preferences.Key("PREF_KEY_THEME_MODE");
    public static final Preferences.Key playerLiveKey = new Preferences.Key("PREF_KEY_PLAYER_LIVE");
    public static final Preferences.Key playerMoviesKey = new Preferences.Key("PREF_KEY_PLAYER_MOVIES");
    public static final Preferences.Key playerSeriesKey = new Preferences.Key("PREF_KEY_PLAYER_SERIES");
    public static final Preferences.Key liveVideoFitKey = new Preferences.Key("PREF_KEY_LIVE_VIDEO_FIT");
    public static final Preferences.Key runOnStartupKey = new Preferences.Key("PREF_KEY_RUN_ON_STARTUP");
    public static final Preferences.Key parentalPinKey = new Preferences.Key("PREF_KEY_PARENTAL_PIN");
    public static final Preferences.Key hideAdultKey = new Preferences.Key("PREF_KEY_HIDE_ADULT");
    public static final Preferences.Key searchHistoryMoviesKey = new Preferences.Key("PREF_KEY_SEARCH_HISTORY_MOVIES");
    public static final Preferences.Key searchHistorySeriesKey = new Preferences.Key("PREF_KEY_SEARCH_HISTORY_SERIES");
    public static final Preferences.Key searchHistoryLiveKey = new Preferences.Key("PREF_KEY_SEARCH_HISTORY_LIVE");
    /**
     * Unlike the rest, this name has no PREF_KEY_ prefix. SetNotificationsListAction writes it,
     * and Snapshot.of does not read it.
     */
    public static final Preferences.Key notificationsListKey = new Preferences.Key("notifications_list");
}
