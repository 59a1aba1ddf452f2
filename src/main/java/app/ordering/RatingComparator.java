package app.ordering;

import com.selvabex.saas.data.db.entities.MovieEntity;

import app.movies.MoviesViewModel;

import java.util.Comparator;

/**
 * The movies grid's rating order (kind 1, the movies view model's): highest rating first; a missing
 * or unparsable rating counts as 0.0, so "7.5" comes before "N/A".
 */
public final class RatingComparator implements Comparator {
    public final int kind;
    public final MoviesViewModel owner;

    public RatingComparator(int kind, MoviesViewModel owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Double.compare(rating((MovieEntity) second), rating((MovieEntity) first));
    }

    private static double rating(MovieEntity movie) {
        String rating = movie.getRating();
        Double value = rating != null ? kotlin.text.StringsKt.toDoubleOrNull(rating) : null;
        return value != null ? value : 0.0;
    }
}
