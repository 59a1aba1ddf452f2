/*
 * Immutable value for one row of the category list. Equality and hashing cover all seven fields,
 * so two rows built from the same values compare and hash equal.
 */
package app.movies;

import com.selvabex.saas.R;

import kotlin.jvm.internal.Intrinsics;
import util.DataHelpers;

/** A category row in the category list. */
public final class CategoryRow {
    public final String id;
    public final String name;
    public final int iconRes;
    public final Integer count;
    public final boolean favorite;
    public final Integer displayIndex;
    public final boolean locked;

    public CategoryRow(String id, String name, int iconRes, boolean favorite, Integer displayIndex,
             boolean locked, int mask) {
        // Mask bits replace arguments with defaults: 4 uses R.drawable.ic_category, 0x10 forces
        // favorite to false, 0x20 nulls displayIndex and 0x40 forces locked to false. For example,
        // mask 0x24 gives the default icon and no index.
        int icon = (mask & 4) != 0 ? R.drawable.ic_category : iconRes;
        boolean isFavorite = (mask & 0x10) != 0 ? false : favorite;
        Integer index = (mask & 0x20) != 0 ? null : displayIndex;
        boolean isLocked = (mask & 0x40) != 0 ? false : locked;
        this.id = id;
        this.name = name;
        this.iconRes = icon;
        this.count = null;
        this.favorite = isFavorite;
        this.displayIndex = index;
        this.locked = isLocked;
    }

    /**
     * Compares every field, using null-tolerant equality for id, name, count and displayIndex.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryRow)) return false;
        CategoryRow row = (CategoryRow) other;
        if (!Intrinsics.areEqual(this.id, row.id)) return false;
        if (!Intrinsics.areEqual(this.name, row.name)) return false;
        if (this.iconRes != row.iconRes) return false;
        if (!Intrinsics.areEqual(this.count, row.count)) return false;
        if (this.favorite != row.favorite) return false;
        if (!Intrinsics.areEqual(this.displayIndex, row.displayIndex)) return false;
        return this.locked == row.locked;
    }

    /**
     * Folds the same seven fields that equals compares, in field order with factor 31, so equal
     * rows always give equal hashes.
     */
    public final int hashCode() {
        String rowId = this.id;
        int result = DataHelpers.combineHash(((rowId == null ? 0 : rowId.hashCode()) * 31), 31,
                this.name);
        int withIcon = DataHelpers.combineIntHash(this.iconRes, result, 31);
        Integer rowCount = this.count;
        int withCount = (withIcon + (rowCount == null ? 0 : rowCount.hashCode())) * 31;
        int withFavorite = (Boolean.hashCode(this.favorite) + withCount) * 31;
        Integer index = this.displayIndex;
        return Boolean.hashCode(this.locked)
                + ((withFavorite + (index != null ? index.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "Row(id=" + this.id + ", name=" + this.name
                + ", iconRes=" + this.iconRes
                + ", count=" + ((Object) this.count)
                + ", favorite=" + this.favorite
                + ", displayIndex=" + ((Object) this.displayIndex)
                + ", locked=" + this.locked + ")";
    }
}
