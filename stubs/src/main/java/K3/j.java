package K3;

import java.util.Iterator;
import java.util.Map;

/**
 * Adapter: Gson's LinkedTreeMap.LinkedTreeMapIterator under the name the code uses: b() = nextNode(),
 * the next member entry.
 */
public final class j implements Iterator<Map.Entry<String, I3.s_2>> {
    public final Iterator<Map.Entry<String, I3.s_2>> entries;

    public j(Iterator<Map.Entry<String, I3.s_2>> entries) {
        this.entries = entries;
    }

    public Map.Entry<String, I3.s_2> b() {
        return entries.next();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<String, I3.s_2> next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
