package app.settings;

/**
 * Shared keys for every stored setting. Snapshot reads through these same objects and the actions
 * write through them, so changing a key string here changes where both sides look. isLoggedIn,
 * hideAdult and runOnStartup carry Boolean values; every other key carries a String, and Snapshot
 * casts to match.
 */
public abstract class PrefKeys {
    public static final c0.d_2 hostKey = new c0.d_2("PREF_KEY_HOST");
    public static final c0.d_2 portKey = new c0.d_2("PREF_KEY_PORT");
    public static final c0.d_2 usernameKey = new c0.d_2("PREF_KEY_USERNAME");
    public static final c0.d_2 passwordKey = new c0.d_2("PREF_KEY_PASSWORD");
    public static final c0.d_2 activeCodeKey = new c0.d_2("PREF_KEY_ACTIVE_CODE");
    public static final c0.d_2 macAddressKey = new c0.d_2("PREF_KEY_MAC_ADDRESS");
    public static final c0.d_2 serialNumberKey = new c0.d_2("PREF_KEY_SERIAL_NUMBER");
    public static final c0.d_2 tokenKey = new c0.d_2("PREF_KEY_TOKEN");
    public static final c0.d_2 expireDateKey = new c0.d_2("PREF_KEY_EXPIRE");
    public static final c0.d_2 activationTypeKey = new c0.d_2("PREF_KEY_ACTIVATION_TYPE");
    public static final c0.d_2 isLoggedInKey = new c0.d_2("PREF_KEY_IS_LOGGED_IN");
    public static final c0.d_2 userAgentKey = new c0.d_2("PREF_KEY_USER_AGENT");
    public static final c0.d_2 timeZoneKey = new c0.d_2("PREF_KEY_TIME_ZONE");
    public static final c0.d_2 panelHostKey = new c0.d_2("PREF_KEY_PANEL_HOST");
    public static final c0.d_2 playerApiKey = new c0.d_2("PREF_KEY_PLAYER_API");
    public static final c0.d_2 xorKeyKey = new c0.d_2("PREF_KEY_XOR_KEY");
    public static final c0.d_2 themeModeKey = new c0.d_2("PREF_KEY_THEME_MODE");
    public static final c0.d_2 playerLiveKey = new c0.d_2("PREF_KEY_PLAYER_LIVE");
    public static final c0.d_2 playerMoviesKey = new c0.d_2("PREF_KEY_PLAYER_MOVIES");
    public static final c0.d_2 playerSeriesKey = new c0.d_2("PREF_KEY_PLAYER_SERIES");
    public static final c0.d_2 liveVideoFitKey = new c0.d_2("PREF_KEY_LIVE_VIDEO_FIT");
    public static final c0.d_2 runOnStartupKey = new c0.d_2("PREF_KEY_RUN_ON_STARTUP");
    public static final c0.d_2 parentalPinKey = new c0.d_2("PREF_KEY_PARENTAL_PIN");
    public static final c0.d_2 hideAdultKey = new c0.d_2("PREF_KEY_HIDE_ADULT");
    public static final c0.d_2 searchHistoryMoviesKey = new c0.d_2("PREF_KEY_SEARCH_HISTORY_MOVIES");
    public static final c0.d_2 searchHistorySeriesKey = new c0.d_2("PREF_KEY_SEARCH_HISTORY_SERIES");
    public static final c0.d_2 searchHistoryLiveKey = new c0.d_2("PREF_KEY_SEARCH_HISTORY_LIVE");
    /**
     * Unlike the other keys, this name has no PREF_KEY_ prefix. Snapshot does not read this key.
     */
    public static final c0.d_2 notificationsListKey = new c0.d_2("notifications_list");
}
