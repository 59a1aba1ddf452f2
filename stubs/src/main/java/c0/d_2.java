package c0;

import androidx.datastore.preferences.core.Preferences;

/**
 * Adapter: androidx.datastore.preferences.core.Preferences.Key under the name the code uses
 * (new d_2(name)); key is the real key, equal for equal names.
 */
public final class d_2 {
    public final Preferences.Key<Object> key;

    public d_2(String name) {
        this.key = new Preferences.Key<>(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && key.equals(((d_2) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
