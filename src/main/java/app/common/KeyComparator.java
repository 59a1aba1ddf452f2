package app.common;

import numbers.Numbers;

import java.util.Map;

// Orders the season entries of a series reply by their key read as a number ("2" before "10"); a key
// that is no number sorts first.
public final class KeyComparator implements java.util.Comparator {
    public final int kind;

    public KeyComparator(int i) {
        this.kind = i;
    }

    public final int compare(Object obj, Object obj2) {
        return Numbers.compareValues(w4.m_2.M((String) ((Map.Entry) obj).getKey()), w4.m_2.M((String) ((Map.Entry) obj2).getKey()));
    }
}
