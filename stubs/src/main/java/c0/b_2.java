package c0;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Adapter: androidx.datastore.preferences.core.(Mutable)Preferences under the name the code uses:
 * c(key) = get(key), d(key, value) = set(key, value), a = its preference map (clear() empties the
 * preferences), b() = the not-frozen check (done again by the set and clear that follow). DataStore
 * hands out the real objects; wrap them where they come in: new b_2(prefs) or b_2.of(prefs).
 */
public final class b_2 {
    public final Preferences preferences;
    public final Map<Preferences.Key<?>, Object> a;

    public b_2(Preferences preferences) {
        this.preferences = preferences;
        this.a = new AbstractMap<Preferences.Key<?>, Object>() {
            @Override
            public Set<Map.Entry<Preferences.Key<?>, Object>> entrySet() {
                return b_2.this.preferences.asMap().entrySet();
            }

            @Override
            public void clear() {
                mutable().clear();
            }
        };
    }

    /** The preferences given as a b_2: a b_2 as it is, a Preferences wrapped. */
    public static b_2 of(Object preferences) {
        return preferences instanceof b_2 ? (b_2) preferences : new b_2((Preferences) preferences);
    }

    public Object c(d_2 key) {
        return preferences.get(key.key);
    }

    public void d(d_2 key, Object value) {
        mutable().set(key.key, value);
    }

    public void b() {
        mutable();
    }

    private MutablePreferences mutable() {
        return (MutablePreferences) preferences;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && preferences.equals(((b_2) other).preferences);
    }

    @Override
    public int hashCode() {
        return preferences.hashCode();
    }

    @Override
    public String toString() {
        return preferences.toString();
    }
}
