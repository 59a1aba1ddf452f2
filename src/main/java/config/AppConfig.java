package config;

import app.config.ApiConfig;

/**
 * The app's fixed settings: the default user agent and server host, and the brand accent colour (gold,
 * as the widgets draw it), which the splash, login, home and settings screens also read as
 * ThemeColors.accent, ThemeTokens.ACCENT and Branding.accentColor.
 */
public final class AppConfig {
    public static final int accentColor = 0xFFCFA63A;
    /** The HTTP user agent when the panel gives none: the platform's own. */
    public static final String DEFAULT_USER_AGENT = System.getProperty("http.agent", "Dalvik/2.1.0 (Linux; Android)");
    /** The server host saved when the panel URL has no host part: the panel host setting. */
    public static final String DEFAULT_HOST = ApiConfig.HOST;

    private AppConfig() {
    }
}
