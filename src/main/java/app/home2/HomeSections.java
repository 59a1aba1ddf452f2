package app.home2;

import checks.Checks;

import java.util.List;

/**
 * Value holder for the eight home-screen lists. Every list is checked for null in the constructor,
 * so hashCode can call each list's hashCode without a null guard.
 */
public final class HomeSections {
    public final List continueWatching;
    public final List favoriteMovies;
    public final List favoriteSeries;
    public final List newMovies;
    public final List topMovies;
    public final List latestMovies;
    public final List topSeries;
    public final List latestSeries;

    /**
     * Arguments follow field declaration order. Each is checked before any field is assigned.
     */
    public HomeSections(List list, List list2, List list3, List list4, List list5, List list6, List list7, List list8) {
        Checks.checkNotNullParameter("continueWatching", list);
        Checks.checkNotNullParameter("favoriteMovies", list2);
        Checks.checkNotNullParameter("favoriteSeries", list3);
        Checks.checkNotNullParameter("newMovies", list4);
        Checks.checkNotNullParameter("topMovies", list5);
        Checks.checkNotNullParameter("latestMovies", list6);
        Checks.checkNotNullParameter("topSeries", list7);
        Checks.checkNotNullParameter("latestSeries", list8);
        this.continueWatching = list;
        this.favoriteMovies = list2;
        this.favoriteSeries = list3;
        this.newMovies = list4;
        this.topMovies = list5;
        this.latestMovies = list6;
        this.topSeries = list7;
        this.latestSeries = list8;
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
        // Lists are compared in field order. Equality is element-wise by the List contract, so two
        // instances built from equal but distinct lists are equal.
        if (!Checks.areEqual(list2, list) || !Checks.areEqual(this.favoriteMovies, homeSections.favoriteMovies) || !Checks.areEqual(this.favoriteSeries, homeSections.favoriteSeries) || !Checks.areEqual(this.newMovies, homeSections.newMovies) || !Checks.areEqual(this.topMovies, homeSections.topMovies) || !Checks.areEqual(this.latestMovies, homeSections.latestMovies) || !Checks.areEqual(this.topSeries, homeSections.topSeries) || !Checks.areEqual(this.latestSeries, homeSections.latestSeries)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Polynomial hash with factor 31 over the fields in declaration order, with
        // continueWatching weighted highest. Any field added to equals must be added here too, or
        // equal objects could hash differently.
        return this.latestSeries.hashCode() + ((this.topSeries.hashCode() + ((this.latestMovies.hashCode() + ((this.topMovies.hashCode() + ((this.newMovies.hashCode() + ((this.favoriteSeries.hashCode() + ((this.favoriteMovies.hashCode() + (this.continueWatching.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The output starts with "Sections(", not with the class name.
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
