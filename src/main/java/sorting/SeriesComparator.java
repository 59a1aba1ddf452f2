package sorting;

import com.selvabex.saas.data.db.entities.SeriesEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders series by title A-Z (kind 11), Z-A (kind 12) or by rating, highest first (any other kind).
public final class SeriesComparator implements Comparator {
    public final int kind;

    public SeriesComparator(int kind) {
        this.kind = kind;
    }

    /** Titles compare ignoring case, a missing title as empty; a rating that is no number counts as 0. */
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 11:
                return String.CASE_INSENSITIVE_ORDER.compare(title((SeriesEntity) obj), title((SeriesEntity) obj2));
            case 12:
                return String.CASE_INSENSITIVE_ORDER.compare(title((SeriesEntity) obj2), title((SeriesEntity) obj));
            default:
                return ComparisonsKt.compareValues(rating((SeriesEntity) obj2), rating((SeriesEntity) obj));
        }
    }

    private static String title(SeriesEntity series) {
        String title = series.getTitle();
        return title != null ? title : "";
    }

    private static Double rating(SeriesEntity series) {
        String rating = series.getRating();
        Double value = rating != null ? kotlin.text.StringsKt.toDoubleOrNull(rating) : null;
        return value != null ? value : 0.0;
    }
}
