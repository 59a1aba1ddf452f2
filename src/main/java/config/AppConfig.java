package config;

/**
 * The app's fixed settings: the brand accent colour (gold, as the widgets draw it), which the splash,
 * login, home and settings screens also read as ThemeColors.accent, ThemeTokens.ACCENT and
 * Branding.accentColor.
 */
public final class AppConfig {
    public static final int accentColor = 0xFFCFA63A;

    private AppConfig() {
    }
}
