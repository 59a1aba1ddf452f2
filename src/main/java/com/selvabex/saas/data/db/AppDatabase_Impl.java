/*
 * Implements the Room database for eight tables, building the change tracker and the SQLite open
 * helper and creating each DAO on first request. Every DAO getter uses the same double-checked
 * locking on this database object, so each DAO is built at most once, with this database passed to
 * its constructor. No auto-migrations, migration specs or type converters are declared, so the
 * empty results of those methods are what Room receives.
 */
package com.selvabex.saas.data.db;

import app.compat.WrapperHolder;

import app.data.generated.LiveDaoImpl;
import app.data.generated.SeriesDao;
import dao.ItemSettingsDao;
import dao.WatchHistoryDao;
import app.data.generated.MovieDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import sqliteimpl.DatabaseOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Cached DAO instances, null until their getter first runs. They are volatile so that a
    * reference written inside a getter's synchronized block is seen by threads taking the unlocked
    * fast path.
    */
   public volatile LiveDaoImpl liveDao_Impl;
   public volatile MovieDao movieDao_Impl;
   public volatile SeriesDao seriesDao_Impl;
   public volatile ItemSettingsDao itemSettingsDao_Impl;
   public volatile WatchHistoryDao watchHistoryDao_Impl;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty: no table has a shadow table and no view depends on tables.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // Only the tables named in this array can have their changes reported to observers, so a new
      // table must be added here as well.
      return new InvalidationTracker(
         this,
         shadowTablesMap,
         viewTables,
         new String[]{"live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table"}
      );
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The same hash string is passed as both the current and the legacy identity hash that
      // RoomOpenHelper compares with the one stored in an opened database.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new WrapperHolder(10, this), "79ca3ccf2049e5819eb7f5cf1b118033", "79ca3ccf2049e5819eb7f5cf1b118033");
      Context context = (Context)config.context;
      // Fails fast with an exception if the configuration carries no context, before any helper is
      // built.
      Intrinsics.checkNotNullParameter(context, "context");
      String name = (String)config.name;
      return new DatabaseOpenHelper(context, name, _openCallback);
   }

   @Override
   public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      // A new empty list on every call means no automatic migration runs, and the spec map passed
      // in is ignored.
      return new ArrayList();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      // No auto-migration spec classes are required, matching the empty migration list above.
      return new HashSet();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Each DAO class maps to an empty list, meaning none of them needs a type converter supplied
      // at runtime.
      HashMap _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(LiveDaoImpl.class, Collections.emptyList());
      _typeConvertersMap.put(MovieDao.class, Collections.emptyList());
      _typeConvertersMap.put(SeriesDao.class, Collections.emptyList());
      _typeConvertersMap.put(ItemSettingsDao.class, Collections.emptyList());
      _typeConvertersMap.put(WatchHistoryDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final ItemSettingsDao getItemSettingsDao() {
      // Unlocked fast path once the DAO exists. If two threads both see null, the first to enter
      // the lock builds the DAO, and the second finds it non-null at the inner check and returns
      // that same instance.
      if (this.itemSettingsDao_Impl != null) {
         return this.itemSettingsDao_Impl;
      } else {
         synchronized (this) {
            if (this.itemSettingsDao_Impl == null) {
               this.itemSettingsDao_Impl = new ItemSettingsDao(this);
            }

            return this.itemSettingsDao_Impl;
         }
      }
   }

   @Override
   public final LiveDaoImpl getLiveDao() {
      // Same double-checked creation as the item settings getter.
      if (this.liveDao_Impl != null) {
         return this.liveDao_Impl;
      } else {
         synchronized (this) {
            if (this.liveDao_Impl == null) {
               this.liveDao_Impl = new LiveDaoImpl(this);
            }

            return this.liveDao_Impl;
         }
      }
   }

   @Override
   public final MovieDao getMovieDao() {
      // Same double-checked creation as the item settings getter.
      if (this.movieDao_Impl != null) {
         return this.movieDao_Impl;
      } else {
         synchronized (this) {
            if (this.movieDao_Impl == null) {
               this.movieDao_Impl = new MovieDao(this);
            }

            return this.movieDao_Impl;
         }
      }
   }

   @Override
   public final SeriesDao getSeriesDao() {
      // Same double-checked creation as the item settings getter.
      if (this.seriesDao_Impl != null) {
         return this.seriesDao_Impl;
      } else {
         synchronized (this) {
            if (this.seriesDao_Impl == null) {
               this.seriesDao_Impl = new SeriesDao(this);
            }

            return this.seriesDao_Impl;
         }
      }
   }

   @Override
   public final WatchHistoryDao getWatchHistoryDao() {
      // Same double-checked creation as the item settings getter.
      if (this.watchHistoryDao_Impl != null) {
         return this.watchHistoryDao_Impl;
      } else {
         synchronized (this) {
            if (this.watchHistoryDao_Impl == null) {
               this.watchHistoryDao_Impl = new WatchHistoryDao(this);
            }

            return this.watchHistoryDao_Impl;
         }
      }
   }
}
