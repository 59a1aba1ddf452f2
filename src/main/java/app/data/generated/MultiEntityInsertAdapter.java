/*
 * Writes entity objects as rows of eight tables using INSERT OR REPLACE, so a row that conflicts
 * on a key or unique column is removed and the new one is written. Each instance serves one table.
 * createQuery() supplies its SQL, acquire() hands out the statement, bindEntity fills its
 * placeholders from one entity, executeInsert() writes it and release() returns the statement.
 * insertAll runs that cycle over a whole iterable with one statement. InsertEntityCallable runs it
 * for a single entity inside a transaction.
 */
package app.data.generated;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;
import com.selvabex.saas.data.db.entities.ItemSettingsEntity;
import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.data.db.entities.MovieCategoryEntity;
import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.data.db.entities.WatchHistoryEntity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/** Generated entity insert adapters, one insert statement per table. */
public final class MultiEntityInsertAdapter extends SharedSQLiteStatement {
    /**
     * kind picks both the SQL from createQuery() and the class bindEntity casts to, so one instance serves
     * one table: 0 item settings, 1 live channels, 2 live categories, 3 movies, 4 movie
     * categories, 5 series, 6 series categories, and any other value watch history.
     */
    public final int kind;

    /**
     * database goes to SharedSQLiteStatement, whose acquire() and release() hand the statement
     * out. kind is final, so a different table needs a different adapter.
     */
    public MultiEntityInsertAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Each case lists its columns in the order bindEntity binds them. Kinds 0 through 6 have 6,
     * 11, 8, 15, 7, 15 and 7 placeholders, and the default has 5.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, so a settings entity with id 0 is
                // written with a NULL id. A nonzero id keeps its value and replaces any row it
                // conflicts with.
                return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`origin`,`itemOrder`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `live_table` (`streamId`,`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`isFavorite`,`isLocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`categoryType`,`categoryIcon`,`viewOrder`,`chCount`,`isLocked`,`parent`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                // favorite sits at placeholder 13, between streamUrl and addedDate, so inserting a
                // column here shifts every later index in case 3.
                return "INSERT OR REPLACE INTO `movie_table` (`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`backdrop`,`viewOrder`,`plot`,`rating`,`genre`,`cast`,`year`,`streamUrl`,`favorite`,`addedDate`,`containerExtension`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // movie_Cat_table and seriesCat_table use the same seven columns in the same
                // order, and cases 4 and 6 bind them the same way from different entity classes.
                return "INSERT OR REPLACE INTO `movie_Cat_table` (`catId`,`catName`,`catIcon`,`isLocked`,`streamCount`,`catOrder`,`parentId`) VALUES (?,?,?,?,?,?,?)";
            case 5:
                // series_table names its category column catid, and it is filled from
                // getCategoryId() at index 4.
                return "INSERT OR REPLACE INTO `series_table` (`id`,`title`,`icon`,`catid`,`iconBig`,`backdrop`,`genre`,`plot`,`cast`,`rating`,`director`,`releaseDate`,`viewOrder`,`favorite`,`addedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `seriesCat_table` (`catId`,`catName`,`catIcon`,`isLocked`,`streamCount`,`catOrder`,`parentId`) VALUES (?,?,?,?,?,?,?)";
            default:
                // Any kind outside 0 to 6, negatives included, selects this SQL and the
                // WatchHistoryEntity cast in bindEntity.
                return "INSERT OR REPLACE INTO `watch_history_table` (`entityId`,`origin`,`positionMs`,`durationMs`,`updatedAt`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Generated per-item binder.
     */
    public final void bindEntity(SupportSQLiteStatement statement, Object value) {
        // Placeholder n in the string from createQuery() is bound with index n, so a column list and its
        // binding order must always change together. A value whose class does not match kind
        // throws ClassCastException at the cast.
        switch (kind) {
            case 0: {
                final ItemSettingsEntity entity = (ItemSettingsEntity) value;
                statement.bindLong(1, entity.getId());
                // Getters that may return null take the bindNull branch on null and bindString or bindLong otherwise.
                // Getters bound with no check, like getId at index 1, never take the bindNull branch.
                if (entity.getEntityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEntityId());
                }
                if (entity.getOrigin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrigin());
                }
                // itemOrder, isFavorite and isLocked are bound through bindLong at indexes 4 to 6
                // with no null check, so the flags are stored as integers.
                statement.bindLong(4, entity.getItemOrder());
                statement.bindLong(5, entity.isFavorite());
                statement.bindLong(6, entity.isLocked());
                return;
            }
            case 1: {
                final LiveChannelEntity entity = (LiveChannelEntity) value;
                // streamId is always bound at index 1 with no null check, while id at index 2 may
                // take the bindNull branch.
                statement.bindLong(1, entity.getStreamId());
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    // A non-null Long id is unboxed into bindLong. categoryId at index 4 and
                    // viewOrder at index 6 follow the same null-or-value pattern.
                    statement.bindLong(2, entity.getId());
                }
                if (entity.getDisplayName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDisplayName());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getCategoryId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStreamIcon());
                }
                if (entity.getViewOrder() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getViewOrder());
                }
                // tvArchive and hasEpg fill columns 7 and 8 as integers with no null check.
                statement.bindLong(7, entity.getTvArchive());
                statement.bindLong(8, entity.getHasEpg());
                if (entity.getStreamUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStreamUrl());
                }
                // The two flags close the row at indexes 10 and 11, matching the last two columns
                // of live_table.
                statement.bindLong(10, entity.isFavorite());
                statement.bindLong(11, entity.isLocked());
                return;
            }
            case 2: {
                final LiveCategoryEntity entity = (LiveCategoryEntity) value;
                // Category, movie and series ids go through bindString at index 1 with no null check.
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    // type goes in as a number but viewOrder at index 5 as a string, whereas the
                    // live channel binder stores viewOrder through bindLong.
                    statement.bindLong(3, entity.getType());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIcon());
                }
                if (entity.getViewOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getViewOrder());
                }
                // getChannelCount() fills the chCount column at index 6.
                statement.bindLong(6, entity.getChannelCount());
                statement.bindLong(7, entity.isLocked());
                if (entity.getParent() == null) {
                    statement.bindNull(8);
                } else {
                    // parent is bound as a number here, while the movie and series category
                    // binders bind parentId as a string.
                    statement.bindLong(8, entity.getParent());
                }
                return;
            }
            case 3: {
                final MovieEntity entity = (MovieEntity) value;
                statement.bindString(1, entity.getId());
                if (entity.getDisplayName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDisplayName());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategoryId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStreamIcon());
                }
                if (entity.getBackdrop() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBackdrop());
                }
                // viewOrder is bound as a string for movies, as it is for live categories and
                // series.
                if (entity.getViewOrder() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getViewOrder());
                }
                if (entity.getPlot() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPlot());
                }
                if (entity.getRating() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRating());
                }
                if (entity.getGenre() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getGenre());
                }
                if (entity.getCast() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCast());
                }
                // year is kept as a string, so whatever text the entity holds is written
                // unchanged.
                if (entity.getYear() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getYear());
                }
                if (entity.getStreamUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getStreamUrl());
                }
                // favorite at index 13 is the only movie column bound through bindLong. Every
                // other column gets a string, or NULL where the getter is checked.
                statement.bindLong(13, entity.getFavorite());
                if (entity.getAddedDate() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getAddedDate());
                }
                // containerExtension fills the fifteenth and last placeholder.
                if (entity.getContainerExtension() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getContainerExtension());
                }
                return;
            }
            case 4: {
                final MovieCategoryEntity entity = (MovieCategoryEntity) value;
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIcon());
                }
                // isLocked and streamCount at indexes 4 and 5 go through bindLong with no null
                // check. getOrder() fills catOrder at index 6.
                statement.bindLong(4, entity.isLocked());
                statement.bindLong(5, entity.getStreamCount());
                if (entity.getOrder() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOrder());
                }
                if (entity.getParentId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getParentId());
                }
                return;
            }
            case 5: {
                // Series rows have 15 placeholders like movies, but categoryId comes at index 4
                // after icon, where movies put it at index 3.
                final SeriesEntity entity = (SeriesEntity) value;
                statement.bindString(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIcon());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCategoryId());
                }
                if (entity.getIconBig() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIconBig());
                }
                if (entity.getBackdrop() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBackdrop());
                }
                if (entity.getGenre() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getGenre());
                }
                if (entity.getPlot() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPlot());
                }
                if (entity.getCast() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCast());
                }
                if (entity.getRating() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getRating());
                }
                if (entity.getDirector() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDirector());
                }
                if (entity.getReleaseDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getReleaseDate());
                }
                if (entity.getViewOrder() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getViewOrder());
                }
                // In the series row, favorite moves to index 14 after viewOrder at 13, and
                // addedDate closes the row at 15.
                statement.bindLong(14, entity.getFavorite());
                if (entity.getAddedDate() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getAddedDate());
                }
                return;
            }
            case 6: {
                // The binding matches case 4 apart from the cast to SeriesCategoryEntity, so a
                // series category given to a kind 4 adapter throws ClassCastException.
                final SeriesCategoryEntity entity = (SeriesCategoryEntity) value;
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIcon());
                }
                statement.bindLong(4, entity.isLocked());
                statement.bindLong(5, entity.getStreamCount());
                if (entity.getOrder() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOrder());
                }
                if (entity.getParentId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getParentId());
                }
                return;
            }
            default: {
                final WatchHistoryEntity entity = (WatchHistoryEntity) value;
                // entityId and origin are bound here with no null check, unlike the item settings
                // case where both may take the bindNull branch.
                statement.bindString(1, entity.getEntityId());
                statement.bindString(2, entity.getOrigin());
                // positionMs, durationMs and updatedAt are bound as plain numbers at indexes 3 to
                // 5.
                statement.bindLong(3, entity.getPositionMs());
                statement.bindLong(4, entity.getDurationMs());
                statement.bindLong(5, entity.getUpdatedAt());
                return;
            }
        }
    }

    /**
     * Generated combined batch insert.
     */
    public final void insertAll(Iterable entities) {
        // A null iterable throws here, before any statement is acquired.
        Intrinsics.checkNotNullParameter(entities, "entities");
        // One statement is obtained once and reused for every element; each element is bound and
        // passed to executeInsert() before the next one is bound.
        final SupportSQLiteStatement statement = acquire();
        // No transaction is opened here, unlike the single insert in InsertEntityCallable. Unless
        // the caller holds one, each executeInsert() stands alone, and rows already written stay
        // after a later failure.
        try {
            // An empty iterable binds nothing, but the statement is still obtained and handed to
            // release.
            final Iterator entitiesIterator = entities.iterator();
            while (entitiesIterator.hasNext()) {
                // Elements are written in iteration order, so of two elements with the same key
                // only the later one remains, because OR REPLACE removes the earlier row.
                final Object value = entitiesIterator.next();
                // Every case of bindEntity sets each placeholder of its kind, so no value from the
                // previous element carries over.
                bindEntity(statement, value);
                // executeInsert() runs once per element, so n entities mean n separate inserts on
                // the same statement.
                statement.executeInsert();
            }
        } finally {
            // release runs even when a cast or executeInsert() throws partway through, and elements before the
            // failing one have already gone through executeInsert().
            release(statement);
        }
    }
}
