package app.sorting;

import com.selvabex.saas.data.db.entities.MovieEntity;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders movies by title, ignoring case: tag 6 A to Z, any other tag Z to A. A movie without a
 * title sorts before every titled one (after them from Z to A).
 */
public final class TitleComparator implements Comparator {
    public final int tag;

    public TitleComparator(int tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.tag) {
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues(titleKey((MovieEntity) first), titleKey((MovieEntity) second));
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(titleKey((MovieEntity) second), titleKey((MovieEntity) first));
        }
    }

    private static String titleKey(MovieEntity movie) {
        String name = movie.getDisplayName();
        return name != null ? name.toLowerCase(Locale.ROOT) : null;
    }
}
