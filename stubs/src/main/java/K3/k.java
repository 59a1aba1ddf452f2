package K3;

import java.util.AbstractSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Adapter: Gson's LinkedTreeMap.EntrySet (com.google.gson.internal) under the name the code uses: the
 * entry set of a JSON object's members, whose iterator is a j. Members is the members map (the
 * LinkedTreeMap role) that hands out this entry set.
 */
public final class k extends AbstractSet<Map.Entry<String, I3.s_2>> {
    public final Set<Map.Entry<String, I3.s_2>> entries;

    public k(Set<Map.Entry<String, I3.s_2>> entries) {
        this.entries = entries;
    }

    @Override
    public j iterator() {
        return new j(entries.iterator());
    }

    @Override
    public int size() {
        return entries.size();
    }

    /** The members of a JSON object (LinkedTreeMap role), in insertion order. */
    public static final class Members extends LinkedHashMap<String, I3.s_2> {
        @Override
        public Set<Map.Entry<String, I3.s_2>> entrySet() {
            return new k(super.entrySet());
        }
    }
}
