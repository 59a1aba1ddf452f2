/*
 * Runs a stored Room query against the live database and maps every cursor row to an entity list.
 * Modes 0 and 1 build LiveChannelEntity rows from the same eleven columns, and any other mode
 * builds LiveCategoryEntity rows from eight columns. Each case closes its cursor in a finally
 * block. Modes 0 and 2 also release the query after one run, while mode 1 keeps it and releases it
 * only in finalize, so a mode 1 task can run call() repeatedly on the same query.
 */
package app.data.generated;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import com.selvabex.saas.data.db.AppDatabase_Impl;
import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryListTask<T> implements Callable<List<T>> {
    /**
     * 0 and 1 select channel rows and any other value selects category rows; it also decides
     * whether call or finalize releases the query.
     */
    public final int mode;
    public final LiveDaoImpl dao;
    /**
     * Owned by this task: after release it goes back to Room's pool and must not be run again.
     */
    public final RoomSQLiteQuery query;
    @Override public final List<T> call() {
        switch (mode) {
            case 0: {
            AppDatabase_Impl db = this.dao.database;
            // Runs the query without copying the cursor into memory and with no cancellation
            // signal.
            Cursor c = DBUtil.query(db, query, false, null);
            try {
                // Every column index is looked up before any row is read, so a result missing a
                // named column throws at once instead of yielding partial data.
                int idxStreamId = CursorUtil.getColumnIndexOrThrow(c, "streamId");
                int idxId = CursorUtil.getColumnIndexOrThrow(c, "id");
                int idxName = CursorUtil.getColumnIndexOrThrow(c, "streamDisplayName");
                int idxCat = CursorUtil.getColumnIndexOrThrow(c, "categoryId");
                int idxStreamIcon = CursorUtil.getColumnIndexOrThrow(c, "streamIcon");
                int idxOrder = CursorUtil.getColumnIndexOrThrow(c, "viewOrder");
                int idxTvArch = CursorUtil.getColumnIndexOrThrow(c, "tvArchive");
                int idxEpg = CursorUtil.getColumnIndexOrThrow(c, "hasEPG");
                int idxUrl = CursorUtil.getColumnIndexOrThrow(c, "streamUrl");
                int idxFav = CursorUtil.getColumnIndexOrThrow(c, "isFavorite");
                int idxLock = CursorUtil.getColumnIndexOrThrow(c, "isLocked");
                // Capacity equals the row count, so the list does not grow while filling.
                ArrayList rows = new ArrayList(c.getCount());
                while (c.moveToNext()) {
                    long streamId;
                    // streamId is read without an isNull check, as is every int column below,
                    // while nullable columns map SQL NULL to a Java null rather than 0 or an empty
                    // string.
                    streamId = c.getLong(idxStreamId);
                    Long id;
                    if (c.isNull(idxId)) id = null;
                    else id = Long.valueOf(c.getLong(idxId));
                    String displayName;
                    if (c.isNull(idxName)) displayName = null;
                    else displayName = c.getString(idxName);
                    Long catId;
                    if (c.isNull(idxCat)) catId = null;
                    else catId = Long.valueOf(c.getLong(idxCat));
                    String streamIconUrl;
                    if (c.isNull(idxStreamIcon)) streamIconUrl = null;
                    else streamIconUrl = c.getString(idxStreamIcon);
                    Integer order;
                    if (c.isNull(idxOrder)) order = null;
                    else order = Integer.valueOf(c.getInt(idxOrder));
                    // tvArchive, hasEPG, isFavorite and isLocked stay plain ints and pass to the
                    // entity unchanged.
                    int tvArchive = c.getInt(idxTvArch);
                    int hasEpg = c.getInt(idxEpg);
                    String contentUrl;
                    if (c.isNull(idxUrl)) contentUrl = null;
                    else contentUrl = c.getString(idxUrl);
                    int favInt = c.getInt(idxFav);
                    int lockInt = c.getInt(idxLock);
                    // Argument order must match LiveChannelEntity's constructor; swapping two
                    // same-typed values such as tvArchive and hasEpg would still compile but store
                    // wrong data.
                    rows.add(new LiveChannelEntity(streamId, id, displayName, catId, streamIconUrl, order, tvArchive, hasEpg, contentUrl, favInt, lockInt));
                }
                return rows;
            } finally {
                c.close();
                query.release();
            }
            }
            // Mapping is identical to mode 0; only the missing query release differs.
            case 1: {
            Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                int idxStreamId = CursorUtil.getColumnIndexOrThrow(c, "streamId");
                int idxId = CursorUtil.getColumnIndexOrThrow(c, "id");
                int idxName = CursorUtil.getColumnIndexOrThrow(c, "streamDisplayName");
                int idxCat = CursorUtil.getColumnIndexOrThrow(c, "categoryId");
                int idxStreamIcon = CursorUtil.getColumnIndexOrThrow(c, "streamIcon");
                int idxOrder = CursorUtil.getColumnIndexOrThrow(c, "viewOrder");
                int idxTvArch = CursorUtil.getColumnIndexOrThrow(c, "tvArchive");
                int idxEpg = CursorUtil.getColumnIndexOrThrow(c, "hasEPG");
                int idxUrl = CursorUtil.getColumnIndexOrThrow(c, "streamUrl");
                int idxFav = CursorUtil.getColumnIndexOrThrow(c, "isFavorite");
                int idxLock = CursorUtil.getColumnIndexOrThrow(c, "isLocked");
                ArrayList arrayList = new ArrayList(c.getCount());
                while (c.moveToNext()) {
                    long streamId;
                    streamId = c.getLong(idxStreamId);
                    Long id;
                    if (c.isNull(idxId)) id = null;
                    else id = Long.valueOf(c.getLong(idxId));
                    String streamDisplayName;
                    if (c.isNull(idxName)) streamDisplayName = null;
                    else streamDisplayName = c.getString(idxName);
                    Long categoryId;
                    if (c.isNull(idxCat)) categoryId = null;
                    else categoryId = Long.valueOf(c.getLong(idxCat));
                    String streamIcon;
                    if (c.isNull(idxStreamIcon)) streamIcon = null;
                    else streamIcon = c.getString(idxStreamIcon);
                    Integer viewOrder;
                    if (c.isNull(idxOrder)) viewOrder = null;
                    else viewOrder = Integer.valueOf(c.getInt(idxOrder));
                    int tvArchive = c.getInt(idxTvArch);
                    int hasEpg = c.getInt(idxEpg);
                    String streamUrl;
                    if (c.isNull(idxUrl)) streamUrl = null;
                    else streamUrl = c.getString(idxUrl);
                    int isFavorite = c.getInt(idxFav);
                    int isLocked = c.getInt(idxLock);
                    arrayList.add(new LiveChannelEntity(streamId, id, streamDisplayName, categoryId, streamIcon, viewOrder, tvArchive, hasEpg, streamUrl, isFavorite, isLocked));
                }
                return arrayList;
            } finally {
                // The query is not released here, unlike modes 0 and 2, so it stays valid for
                // another call.
                c.close();
            }
            }
            // Category rows: id is a string read without a null check, viewOrder is read as a
            // string here although channel rows read it as an int, and chCount and isLocked are
            // plain ints.
            default: {
            AppDatabase_Impl db = this.dao.database;
            Cursor c = DBUtil.query(db, this.query, false, null);
            try {
                int idxId = CursorUtil.getColumnIndexOrThrow(c, "id");
                int idxName = CursorUtil.getColumnIndexOrThrow(c, "categoryName");
                int idxType = CursorUtil.getColumnIndexOrThrow(c, "categoryType");
                int idxIcon = CursorUtil.getColumnIndexOrThrow(c, "categoryIcon");
                int idxOrder = CursorUtil.getColumnIndexOrThrow(c, "viewOrder");
                int idxCount = CursorUtil.getColumnIndexOrThrow(c, "chCount");
                int idxLock = CursorUtil.getColumnIndexOrThrow(c, "isLocked");
                int idxParent = CursorUtil.getColumnIndexOrThrow(c, "parent");
                ArrayList arrayList = new ArrayList(c.getCount());
                while (c.moveToNext()) {
                    String id;
                    id = c.getString(idxId);
                    String name;
                    if (c.isNull(idxName)) name = null;
                    else name = c.getString(idxName);
                    Integer type;
                    if (c.isNull(idxType)) type = null;
                    else type = Integer.valueOf(c.getInt(idxType));
                    String iconUrl;
                    if (c.isNull(idxIcon)) iconUrl = null;
                    else iconUrl = c.getString(idxIcon);
                    String order;
                    if (c.isNull(idxOrder)) order = null;
                    else order = c.getString(idxOrder);
                    int itemCount;
                    itemCount = c.getInt(idxCount);
                    int lockInt = c.getInt(idxLock);
                    Integer parent;
                    if (c.isNull(idxParent)) parent = null;
                    else parent = Integer.valueOf(c.getInt(idxParent));
                    // Same constructor-order rule as channel rows, here with eight values.
                    arrayList.add(new LiveCategoryEntity(id, name, type, iconUrl, order, itemCount, lockInt, parent));
                }
                return arrayList;
            } finally {
                c.close();
                this.query.release();
            }
            }
        }
    }
    /**
     * Pairs with mode 1's call, which never releases its query; the other modes already released
     * it in call and only defer to Object.finalize.
     */
    @Override public void finalize() throws Throwable {
        switch (mode) { default: super.finalize(); break; case 1: query.release(); break; }
    }
    public QueryListTask(LiveDaoImpl dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode; this.dao = dao; this.query = query;
    }
}
