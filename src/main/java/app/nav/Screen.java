/*
 * Lists the app's screens, each carrying a fixed string route.
 */
package app.nav;

public enum Screen {

    HOME("f_home"),
    LIVE("f_live"),
    MOVIES("f_movies"),
    SERIES("f_series"),
    SETTINGS("f_settings");

    public final String route;

    Screen(String route) {
        this.route = route;
    }
}
