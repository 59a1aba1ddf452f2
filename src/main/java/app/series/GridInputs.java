/*
 * Immutable snapshot of the series list for the chosen category, the optional search results and
 * the chosen category id; FilterSeriesSuspend consumes it. Equality and hashing cover all three
 * fields, so two snapshots with equal lists and id compare equal.
 */
package app.series;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.DataHelpers;

public final class GridInputs {

    public final String catId;

    public final List catSeries;

    public final List search;

    public GridInputs(List catSeries, List search, String catId) {
        // Only catSeries is required; a null search means no search is active, and catId may be
        // null before any category is chosen.
        Intrinsics.checkNotNullParameter(catSeries, "catSeries");
        this.catSeries = catSeries;
        this.search = search;
        this.catId = catId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridInputs)) {
            return false;
        }
        GridInputs o = (GridInputs) obj;
        List src = o.catSeries;
        List tar = this.catSeries;
        // Intrinsics.areEqual treats two nulls as equal, so null search or catId values compare
        // without throwing.
        if (!Intrinsics.areEqual(tar, src)) {
            return false;
        }
        List a1 = this.search;
        List b = o.search;
        if (!Intrinsics.areEqual(a1, b)) {
            return false;
        }
        if (!Intrinsics.areEqual(catId, o.catId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-multiplier fold, with null fields counting as 0. For example, for
        // hashes 5, null and 2 it gives (5·31 + 0)·31 + 2 = 4807.
        int a = this.catSeries.hashCode() * 31;
        List l = this.search;
        int i = (a + (l == null ? 0 : l.hashCode())) * 31;
        String o = this.catId;
        int h = 0;
        if (o != null) {
            h = o.hashCode();
        }
        return i + h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GridInputs(catSeries=");
        builder.append(this.catSeries);
        builder.append(", search=");
        builder.append(this.search);
        builder.append(", catId=");
        return DataHelpers.finish(builder, this.catId, ")");
    }
}
