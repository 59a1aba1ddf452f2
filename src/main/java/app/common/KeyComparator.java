package app.common;

import kotlin.text.StringsKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.Map;

// Orders the season entries of a series reply by their key read as a number ("2" before "10"); a key
// that is no number sorts first.
public final class KeyComparator implements java.util.Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(StringsKt.toIntOrNull((String) ((Map.Entry) first).getKey()), StringsKt.toIntOrNull((String) ((Map.Entry) second).getKey()));
    }
}
