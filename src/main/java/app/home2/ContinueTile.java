/*
 * Holds one tile of the Continue Watching row as an immutable value: an id and an origin that must
 * be non-null, an optional title and poster URL, and two long position and duration values.
 * Equality, hashing and the text form all cover the same six fields, so tiles with equal fields
 * are interchangeable in lists and hash-based collections.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;
import util.DataHelpers;

public final class ContinueTile {
    public final String id;
    public final String origin;
    public final String title;
    public final String posterUrl;
    /**
     * Together with durationMs, kept as a raw long and compared by value in equals and hashCode.
     */
    public final long positionMs;
    public final long durationMs;

    /**
     * Only id and origin are checked, so a null id or origin throws at construction, while title
     * and posterUrl may be null.
     */
    public ContinueTile(String id, String origin, String title, String posterUrl, long positionMs, long durationMs) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.id = id;
        this.origin = origin;
        this.title = title;
        this.posterUrl = posterUrl;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContinueTile)) return false;
        ContinueTile continueTile = (ContinueTile) obj;
        if (!Intrinsics.areEqual(this.id, continueTile.id)) return false;
        if (!Intrinsics.areEqual(this.origin, continueTile.origin)) return false;
        if (!Intrinsics.areEqual(this.title, continueTile.title)) return false;
        if (!Intrinsics.areEqual(this.posterUrl, continueTile.posterUrl)) return false;
        if (this.positionMs != continueTile.positionMs) return false;
        if (this.durationMs != continueTile.durationMs) return false;
        return true;
    }

    @Override public final int hashCode() {
        // The non-null id seeds the hash, which cannot throw here because the constructor rejects
        // a null id. Origin and title are then folded in through DataHelpers.combineHash with
        // multiplier 31.
        int m2 = DataHelpers.combineHash(DataHelpers.combineHash(this.id.hashCode() * 31, 31, this.origin), 31, this.title);
        String str = this.posterUrl;
        int hashCode = str == null ? 0 : str.hashCode();
        // Each later field is added and the sum multiplied by 31. For example, with m2 = 10, a
        // null posterUrl and both longs 0: m3 = 310, m4 = 9610, and the result is 9610.
        int m3 = (m2 + hashCode) * 31;
        int hashCode2 = Long.hashCode(this.positionMs);
        int m4 = (m3 + hashCode2) * 31;
        int hashCode3 = Long.hashCode(this.durationMs);
        return m4 + hashCode3;
    }

    @Override public final String toString() {
        // The builder holds every field up to "durationMs=", and the duration and closing
        // parenthesis are handed to DataHelpers.finish to complete it.
        return DataHelpers.finish(new StringBuilder("ContinueTile(id=").append(this.id).append(", origin=").append(this.origin).append(", title=").append(this.title).append(", posterUrl=").append(this.posterUrl).append(", positionMs=").append(this.positionMs).append(", durationMs="), this.durationMs, ")");
    }
}
