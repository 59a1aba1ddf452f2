/*
 * Supplies navigation data on invoke, chosen by kind. Kind 0 builds a fresh map from four menu
 * item ids to their screens, and every other kind returns false.
 */
package app.nav;

import com.selvabex.saas.R;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class NavItemsProvider implements Function0 {

    public final int kind;

    public NavItemsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Maps navigation menu item ids to their screens
                kotlin.Pair[] entries = new kotlin.Pair[4];
                entries[0] = new kotlin.Pair(R.id.nav_live, Screen.LIVE);
                entries[1] = new kotlin.Pair(R.id.nav_movies, Screen.MOVIES);
                entries[2] = new kotlin.Pair(R.id.nav_series, Screen.SERIES);
                entries[3] = new kotlin.Pair(R.id.nav_settings, Screen.SETTINGS);
                // mapCapacity sizes the map so its four entries fit without a resize, and
                // LinkedHashMap keeps them in the order listed; HOME has no entry.
                LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(4));
                MapsKt.putAll(map, entries);
                return map;
            }
            default: {
                return false;
            }
        }
    }
}
