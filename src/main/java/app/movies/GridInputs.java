/*
 * Value holder for the three inputs a movie grid is built from. Equality, hashing and the text
 * form all cover every field, so two holders with equal lists and an equal id compare equal.
 */
package app.movies;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import util.DataHelpers;

public final class GridInputs {
    public final String catId;
    public final List catMovies;
    public final List search;

    public GridInputs(List catMovies2, List search2, String catId2) {
        // Only catMovies is checked for null; search and catId may be null.
        Intrinsics.checkNotNullParameter(catMovies2, "catMovies");
        this.catMovies = catMovies2;
        this.search = search2;
        this.catId = catId2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridInputs)) {
            return false;
        }
        GridInputs gridInputs = (GridInputs) other;
        // areEqual tolerates nulls, so two null search lists or two null ids count as equal.
        if (!Intrinsics.areEqual(this.catMovies, gridInputs.catMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, gridInputs.search)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catId, gridInputs.catId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31*(31*h(catMovies)+h(search))+h(catId), with a null field counting as 0.
        // For example, with search and catId both null it is 961*h(catMovies).
        int hashCode = this.catMovies.hashCode() * 31;
        List search2 = this.search;
        int hashCode2 = (hashCode + (search2 == null ? 0 : search2.hashCode())) * 31;
        String str = this.catId;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GridInputs(catMovies=");
        sb.append(this.catMovies);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", catId=");
        return DataHelpers.finish(sb, this.catId, ")");
    }
}
