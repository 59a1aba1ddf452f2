/*
 * Holds eight lists, one per home section, from continueWatching through latestSeries. The
 * constructor rejects any null list, so equals, hashCode and toString use every field without null
 * checks. Equality and hashing both cover all eight lists in declaration order.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeSections {
    public final List continueWatching;
    public final List favoriteMovies;
    public final List favoriteSeries;
    public final List newMovies;
    public final List topMovies;
    public final List latestMovies;
    public final List topSeries;
    public final List latestSeries;

    public HomeSections(List continueWatching, List favoriteMovies, List favoriteSeries, List newMovies, List topMovies, List latestMovies, List topSeries, List latestSeries) {
        // Each check throws on a null argument and names the parameter, so the error points at the
        // exact list.
        Intrinsics.checkNotNullParameter(continueWatching, "continueWatching");
        Intrinsics.checkNotNullParameter(favoriteMovies, "favoriteMovies");
        Intrinsics.checkNotNullParameter(favoriteSeries, "favoriteSeries");
        Intrinsics.checkNotNullParameter(newMovies, "newMovies");
        Intrinsics.checkNotNullParameter(topMovies, "topMovies");
        Intrinsics.checkNotNullParameter(latestMovies, "latestMovies");
        Intrinsics.checkNotNullParameter(topSeries, "topSeries");
        Intrinsics.checkNotNullParameter(latestSeries, "latestSeries");
        this.continueWatching = continueWatching;
        this.favoriteMovies = favoriteMovies;
        this.favoriteSeries = favoriteSeries;
        this.newMovies = newMovies;
        this.topMovies = topMovies;
        this.latestMovies = latestMovies;
        this.topSeries = topSeries;
        this.latestSeries = latestSeries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSections)) {
            return false;
        }
        HomeSections homeSections = (HomeSections) obj;
        List list = homeSections.continueWatching;
        List list2 = this.continueWatching;
        // Stops at the first pair of lists that differ; lists compare by List.equals, so two
        // instances are equal when every pair holds equal elements in the same order.
        if (!Intrinsics.areEqual(list2, list) || !Intrinsics.areEqual(this.favoriteMovies, homeSections.favoriteMovies) || !Intrinsics.areEqual(this.favoriteSeries, homeSections.favoriteSeries) || !Intrinsics.areEqual(this.newMovies, homeSections.newMovies) || !Intrinsics.areEqual(this.topMovies, homeSections.topMovies) || !Intrinsics.areEqual(this.latestMovies, homeSections.latestMovies) || !Intrinsics.areEqual(this.topSeries, homeSections.topSeries) || !Intrinsics.areEqual(this.latestSeries, homeSections.latestSeries)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier fold that starts from continueWatching. With all eight lists empty, each
        // hashing to 1, the running value goes 1, 32, 993, 30784, 954305, 29583456, 917087137 and
        // then wraps past the int range to -1635069824.
        return this.latestSeries.hashCode() + ((this.topSeries.hashCode() + ((this.latestMovies.hashCode() + ((this.topMovies.hashCode() + ((this.newMovies.hashCode() + ((this.favoriteSeries.hashCode() + ((this.favoriteMovies.hashCode() + (this.continueWatching.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The printed prefix is Sections, not the class name, and each list prints through its own
        // toString.
        StringBuilder sb = new StringBuilder("Sections(continueWatching=");
        sb.append(this.continueWatching);
        sb.append(", favoriteMovies=");
        sb.append(this.favoriteMovies);
        sb.append(", favoriteSeries=");
        sb.append(this.favoriteSeries);
        sb.append(", newMovies=");
        sb.append(this.newMovies);
        sb.append(", topMovies=");
        sb.append(this.topMovies);
        sb.append(", latestMovies=");
        sb.append(this.latestMovies);
        sb.append(", topSeries=");
        sb.append(this.topSeries);
        sb.append(", latestSeries=");
        sb.append(this.latestSeries);
        sb.append(")");
        return sb.toString();
    }
}
