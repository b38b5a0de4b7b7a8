/*
 * Persists and reads gift rows in the GiftsEntityKiya table through a RoomDatabase, implementing
 * GiftsKiyaDao. The constructor builds two statement adapters on the same database: one writes
 * whole lists with INSERT OR REPLACE, the other rewrites a single row matched by giftId. Both
 * write methods run inside a transaction that commits only if the adapter call returns without
 * throwing. The read method copies every row of the table into a new GiftsEntityKiya, and it
 * closes its cursor and releases its pooled query on every path.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.GiftsEntityKiya;

import java.util.ArrayList;
import java.util.List;

public final class GiftsKiyaDao_Impl implements GiftsKiyaDao {
  /**
   * Shared database handle; every transaction and query in this class goes through it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfGiftsEntityKiya;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfGiftsEntityKiya;

  public GiftsKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes bind indexes 1 to 9 below, so adding or moving a
    // column means changing both together. OR REPLACE makes a row that clashes with an existing
    // one on a primary or unique key overwrite it rather than fail.
    this.__insertionAdapterOfGiftsEntityKiya = new EntityInsertionAdapter<GiftsEntityKiya>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GiftsEntityKiya`(`giftId`,`diamond`,`isCache`,`position`,`isShowLoading`,`iconUrl`,`isCheck`,`resUrl`,`name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftsEntityKiya value) {
        // Nullable text fields are bound as SQL NULL when absent, while the five int fields are
        // always bound with bindLong.
        if (value.getGiftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGiftId());
        }
        stmt.bindLong(2, value.getDiamond());
        stmt.bindLong(3, value.getIsCache());
        stmt.bindLong(4, value.getPosition());
        stmt.bindLong(5, value.getIsShowLoading());
        if (value.getIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconUrl());
        }
        stmt.bindLong(7, value.getIsCheck());
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
      }
    };
    // giftId appears twice, once in SET and once in WHERE. bind therefore fills index 10 with the
    // same value as index 1, and the matched row keeps its key. OR ABORT makes a constraint clash
    // undo this statement and throw instead of replacing anything.
    this.__updateAdapterOfGiftsEntityKiya = new EntityDeletionOrUpdateAdapter<GiftsEntityKiya>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `GiftsEntityKiya` SET `giftId` = ?,`diamond` = ?,`isCache` = ?,`position` = ?,`isShowLoading` = ?,`iconUrl` = ?,`isCheck` = ?,`resUrl` = ?,`name` = ? WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftsEntityKiya value) {
        if (value.getGiftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGiftId());
        }
        stmt.bindLong(2, value.getDiamond());
        stmt.bindLong(3, value.getIsCache());
        stmt.bindLong(4, value.getPosition());
        stmt.bindLong(5, value.getIsShowLoading());
        if (value.getIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconUrl());
        }
        stmt.bindLong(7, value.getIsCheck());
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        // A null giftId makes the WHERE clause compare with NULL, which is never true in SQL, so
        // no row is updated.
        if (value.getGiftId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGiftId());
        }
      }
    };
  }

  @Override
  public void insertGiftsKiyaList(List<GiftsEntityKiya> GiftsKiyas) {
    // One transaction around the whole list makes it all-or-nothing. If any row throws,
    // endTransaction runs without setTransactionSuccessful and rolls back the rows already
    // written. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftsEntityKiya.insert(GiftsKiyas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGifts(GiftsEntityKiya user) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. Its affected-row count is not used here, so a
      // giftId that matches nothing passes without error.
      __updateAdapterOfGiftsEntityKiya.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GiftsEntityKiya> getAllGiftsKiya() {
    final String _sql = "select * from GiftsEntityKiya";
    // acquire takes a query object from a shared pool, declared with zero arguments. The release
    // in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, before any row is read.
      final int _cursorIndexOfGiftId = _cursor.getColumnIndexOrThrow("giftId");
      final int _cursorIndexOfDiamond = _cursor.getColumnIndexOrThrow("diamond");
      final int _cursorIndexOfIsCache = _cursor.getColumnIndexOrThrow("isCache");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsShowLoading = _cursor.getColumnIndexOrThrow("isShowLoading");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("isCheck");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // getCount sizes the list to the row count, for example capacity 12 for 12 rows. An empty
      // table returns an empty list, never null.
      final List<GiftsEntityKiya> _result = new ArrayList<GiftsEntityKiya>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftsEntityKiya _item;
        // Each row gets a fresh entity filled through setters, one column at a time, in the same
        // order as the index lookups above.
        _item = new GiftsEntityKiya();
        final String _tmpGiftId;
        _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.setGiftId(_tmpGiftId);
        final int _tmpDiamond;
        _tmpDiamond = _cursor.getInt(_cursorIndexOfDiamond);
        _item.setDiamond(_tmpDiamond);
        final int _tmpIsCache;
        _tmpIsCache = _cursor.getInt(_cursorIndexOfIsCache);
        _item.setIsCache(_tmpIsCache);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpIsShowLoading;
        _tmpIsShowLoading = _cursor.getInt(_cursorIndexOfIsShowLoading);
        _item.setIsShowLoading(_tmpIsShowLoading);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final int _tmpIsCheck;
        _tmpIsCheck = _cursor.getInt(_cursorIndexOfIsCheck);
        _item.setIsCheck(_tmpIsCheck);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        _item.setResUrl(_tmpResUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs both on a normal return and on any exception, so neither the cursor nor the pooled
      // query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
