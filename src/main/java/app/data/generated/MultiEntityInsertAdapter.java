package app.data.generated;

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

/** Generated entity insert adapters, one insert statement per table. */
public final class MultiEntityInsertAdapter extends t0.s_2 {
    /**
     * kind picks both the SQL from c() and the class bindEntity casts to, so one instance serves
     * one table: 0 item settings, 1 live channels, 2 live categories, 3 movies, 4 movie
     * categories, 5 series, 6 series categories, and any other value watch history.
     */
    public final int kind;

    public MultiEntityInsertAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        // Every statement uses INSERT OR REPLACE, so a row that collides on a primary or unique
        // key replaces the stored row instead of making the insert fail.
        switch (kind) {
            case 0:
                // nullif turns an id of 0 into NULL before it reaches the id column: id 0 binds
                // NULL, while id 7 is stored as 7.
                return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`origin`,`itemOrder`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `live_table` (`streamId`,`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`isFavorite`,`isLocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`categoryType`,`categoryIcon`,`viewOrder`,`chCount`,`isLocked`,`parent`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `movie_table` (`id`,`streamDisplayName`,`categoryId`,`streamIcon`,`backdrop`,`viewOrder`,`plot`,`rating`,`genre`,`cast`,`year`,`streamUrl`,`favorite`,`addedDate`,`containerExtension`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `movie_Cat_table` (`catId`,`catName`,`catIcon`,`isLocked`,`streamCount`,`catOrder`,`parentId`) VALUES (?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `series_table` (`id`,`title`,`icon`,`catid`,`iconBig`,`backdrop`,`genre`,`plot`,`cast`,`rating`,`director`,`releaseDate`,`viewOrder`,`favorite`,`addedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `seriesCat_table` (`catId`,`catName`,`catIcon`,`isLocked`,`streamCount`,`catOrder`,`parentId`) VALUES (?,?,?,?,?,?,?)";
            // Any kind outside 0 to 6, negative values included, lands here.
            default:
                return "INSERT OR REPLACE INTO `watch_history_table` (`entityId`,`origin`,`positionMs`,`durationMs`,`updatedAt`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Generated per-item binder.
     */
    public final void bindEntity(x0.j statement, Object value) {
        // Placeholder n in the string from c() is bound with index n, so a column list and its
        // binding order must always change together. A value whose class does not match kind
        // throws ClassCastException at the cast.
        switch (kind) {
            case 0: {
                final ItemSettingsEntity entity = (ItemSettingsEntity) value;
                statement.q(1, entity.getId());
                // Getters that may return null take the f branch on null and d or q otherwise.
                // Getters bound with no check, like getId at index 1, never take the f branch.
                if (entity.getEntityId() == null) {
                    statement.f(2);
                } else {
                    statement.d(2, entity.getEntityId());
                }
                if (entity.getOrigin() == null) {
                    statement.f(3);
                } else {
                    statement.d(3, entity.getOrigin());
                }
                statement.q(4, entity.getItemOrder());
                statement.q(5, entity.isFavorite());
                statement.q(6, entity.isLocked());
                return;
            }
            case 1: {
                final LiveChannelEntity entity = (LiveChannelEntity) value;
                // streamId is always bound at index 1 with no null check, while id at index 2 may
                // take the f branch.
                statement.q(1, entity.getStreamId());
                if (entity.getId() == null) {
                    statement.f(2);
                } else {
                    statement.q(2, entity.getId());
                }
                if (entity.getDisplayName() == null) {
                    statement.f(3);
                } else {
                    statement.d(3, entity.getDisplayName());
                }
                if (entity.getCategoryId() == null) {
                    statement.f(4);
                } else {
                    statement.q(4, entity.getCategoryId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.f(5);
                } else {
                    statement.d(5, entity.getStreamIcon());
                }
                if (entity.getViewOrder() == null) {
                    statement.f(6);
                } else {
                    statement.q(6, entity.getViewOrder());
                }
                statement.q(7, entity.getTvArchive());
                statement.q(8, entity.getHasEpg());
                if (entity.getStreamUrl() == null) {
                    statement.f(9);
                } else {
                    statement.d(9, entity.getStreamUrl());
                }
                statement.q(10, entity.isFavorite());
                statement.q(11, entity.isLocked());
                return;
            }
            case 2: {
                final LiveCategoryEntity entity = (LiveCategoryEntity) value;
                // Category, movie and series ids go through d at index 1 with no null check.
                statement.d(1, entity.getId());
                if (entity.getName() == null) {
                    statement.f(2);
                } else {
                    statement.d(2, entity.getName());
                }
                if (entity.getType() == null) {
                    statement.f(3);
                } else {
                    statement.q(3, entity.getType());
                }
                if (entity.getIcon() == null) {
                    statement.f(4);
                } else {
                    statement.d(4, entity.getIcon());
                }
                if (entity.getViewOrder() == null) {
                    statement.f(5);
                } else {
                    statement.d(5, entity.getViewOrder());
                }
                statement.q(6, entity.getChannelCount());
                statement.q(7, entity.isLocked());
                if (entity.getParent() == null) {
                    statement.f(8);
                } else {
                    statement.q(8, entity.getParent());
                }
                return;
            }
            case 3: {
                final MovieEntity entity = (MovieEntity) value;
                statement.d(1, entity.getId());
                if (entity.getDisplayName() == null) {
                    statement.f(2);
                } else {
                    statement.d(2, entity.getDisplayName());
                }
                if (entity.getCategoryId() == null) {
                    statement.f(3);
                } else {
                    statement.d(3, entity.getCategoryId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.f(4);
                } else {
                    statement.d(4, entity.getStreamIcon());
                }
                if (entity.getBackdrop() == null) {
                    statement.f(5);
                } else {
                    statement.d(5, entity.getBackdrop());
                }
                if (entity.getViewOrder() == null) {
                    statement.f(6);
                } else {
                    statement.d(6, entity.getViewOrder());
                }
                if (entity.getPlot() == null) {
                    statement.f(7);
                } else {
                    statement.d(7, entity.getPlot());
                }
                if (entity.getRating() == null) {
                    statement.f(8);
                } else {
                    statement.d(8, entity.getRating());
                }
                if (entity.getGenre() == null) {
                    statement.f(9);
                } else {
                    statement.d(9, entity.getGenre());
                }
                if (entity.getCast() == null) {
                    statement.f(10);
                } else {
                    statement.d(10, entity.getCast());
                }
                if (entity.getYear() == null) {
                    statement.f(11);
                } else {
                    statement.d(11, entity.getYear());
                }
                if (entity.getStreamUrl() == null) {
                    statement.f(12);
                } else {
                    statement.d(12, entity.getStreamUrl());
                }
                statement.q(13, entity.getFavorite());
                if (entity.getAddedDate() == null) {
                    statement.f(14);
                } else {
                    statement.d(14, entity.getAddedDate());
                }
                if (entity.getContainerExtension() == null) {
                    statement.f(15);
                } else {
                    statement.d(15, entity.getContainerExtension());
                }
                return;
            }
            case 4: {
                final MovieCategoryEntity entity = (MovieCategoryEntity) value;
                statement.d(1, entity.getId());
                if (entity.getName() == null) {
                    statement.f(2);
                } else {
                    statement.d(2, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.f(3);
                } else {
                    statement.d(3, entity.getIcon());
                }
                statement.q(4, entity.isLocked());
                statement.q(5, entity.getStreamCount());
                if (entity.getOrder() == null) {
                    statement.f(6);
                } else {
                    statement.d(6, entity.getOrder());
                }
                if (entity.getParentId() == null) {
                    statement.f(7);
                } else {
                    statement.d(7, entity.getParentId());
                }
                return;
            }
            case 5: {
                final SeriesEntity entity = (SeriesEntity) value;
                statement.d(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.f(2);
                } else {
                    statement.d(2, entity.getTitle());
                }
                if (entity.getIcon() == null) {
                    statement.f(3);
                } else {
                    statement.d(3, entity.getIcon());
                }
                if (entity.getCategoryId() == null) {
                    statement.f(4);
                } else {
                    statement.d(4, entity.getCategoryId());
                }
                if (entity.getIconBig() == null) {
                    statement.f(5);
                } else {
                    statement.d(5, entity.getIconBig());
                }
                if (entity.getBackdrop() == null) {
                    statement.f(6);
                } else {
                    statement.d(6, entity.getBackdrop());
                }
                if (entity.getGenre() == null) {
                    statement.f(7);
                } else {
                    statement.d(7, entity.getGenre());
                }
                if (entity.getPlot() == null) {
                    statement.f(8);
                } else {
                    statement.d(8, entity.getPlot());
                }
                if (entity.getCast() == null) {
                    statement.f(9);
                } else {
                    statement.d(9, entity.getCast());
                }
                if (entity.getRating() == null) {
                    statement.f(10);
                } else {
                    statement.d(10, entity.getRating());
                }
                if (entity.getDirector() == null) {
                    statement.f(11);
                } else {
                    statement.d(11, entity.getDirector());
                }
                if (entity.getReleaseDate() == null) {
                    statement.f(12);
                } else {
                    statement.d(12, entity.getReleaseDate());
                }
                if (entity.getViewOrder() == null) {
                    statement.f(13);
                } else {
                    statement.d(13, entity.getViewOrder());
                }
                statement.q(14, entity.getFavorite());
                if (entity.getAddedDate() == null) {
                    statement.f(15);
                } else {
                    statement.d(15, entity.getAddedDate());
                }
                return;
            }
            case 6: {
                final SeriesCategoryEntity entity = (SeriesCategoryEntity) value;
                statement.d(1, entity.getId());
                if (entity.getName() == null) {
                    statement.f(2);
                } else {
                    statement.d(2, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.f(3);
                } else {
                    statement.d(3, entity.getIcon());
                }
                statement.q(4, entity.isLocked());
                statement.q(5, entity.getStreamCount());
                if (entity.getOrder() == null) {
                    statement.f(6);
                } else {
                    statement.d(6, entity.getOrder());
                }
                if (entity.getParentId() == null) {
                    statement.f(7);
                } else {
                    statement.d(7, entity.getParentId());
                }
                return;
            }
            default: {
                final WatchHistoryEntity entity = (WatchHistoryEntity) value;
                // entityId and origin are bound here with no null check, unlike the item settings
                // case where both may take the f branch.
                statement.d(1, entity.getEntityId());
                statement.d(2, entity.getOrigin());
                statement.q(3, entity.getPositionMs());
                statement.q(4, entity.getDurationMs());
                statement.q(5, entity.getUpdatedAt());
                return;
            }
        }
    }

    /**
     * Generated combined batch insert.
     */
    public final void insertAll(Iterable entities) {
        // All elements must match the table chosen by kind; a mixed iterable throws at the first
        // element of another class.
        p4.i_2.e("entities", entities);
        // One statement is obtained once and reused for every element; each element is bound and
        // passed to b() before the next one is bound.
        final x0.j statement = a();
        try {
            // An empty iterable binds nothing, but the statement is still obtained and handed to
            // d.
            final Iterator entitiesIterator = entities.iterator();
            while (entitiesIterator.hasNext()) {
                final Object value = entitiesIterator.next();
                bindEntity(statement, value);
                statement.b();
            }
        } finally {
            // d runs even when a cast or b() throws partway through, and elements before the
            // failing one have already gone through b().
            d(statement);
        }
    }
}
