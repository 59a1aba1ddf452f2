package app.sorting;

import kotlin.comparisons.ComparisonsKt;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import java.util.Comparator;

/** Kind 4 orders EPG entries by start time, the latest first (the catch-up list). */
public final class LatestFirstComparator implements Comparator {
    public final int kind;

    public LatestFirstComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((XtreamEpgEntryDto) second).getStartTimestamp(), ((XtreamEpgEntryDto) first).getStartTimestamp());
    }
}
