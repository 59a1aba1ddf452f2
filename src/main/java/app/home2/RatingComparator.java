/*
 * Sorting depends on HomeViewModel.parseRating to turn each entity's rating string into a
 * comparable value; the comparator holds no state beyond kind and owner.
 */
package app.home2;

import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders movies (kind 0) or series (any other kind) by rating, highest first.
public final class RatingComparator implements Comparator {
    public final int kind;
    public final HomeViewModel owner;

    public RatingComparator(HomeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Parsing the second argument first reverses the natural order: if a's rating
                // parses lower than b's, compareValues gets b's value first, returns a positive
                // number, and a sorts after b.
                String rating = ((MovieEntity) obj2).getRating();
                HomeViewModel owner = this.owner;
                return ComparisonsKt.compareValues(HomeViewModel.parseRating(owner, rating), HomeViewModel.parseRating(owner, ((MovieEntity) obj).getRating()));
            }
            default: {
                // Here both arguments must be SeriesEntity, and for kind 0 both must be
                // MovieEntity; any other type fails the cast with ClassCastException.
                String rating = ((SeriesEntity) obj2).getRating();
                HomeViewModel homeViewModel = this.owner;
                return ComparisonsKt.compareValues(HomeViewModel.parseRating(homeViewModel, rating), HomeViewModel.parseRating(homeViewModel, ((SeriesEntity) obj).getRating()));
            }
        }
    }
}
