/*
 * Implements FollowAnchorKiyaDao for a table holding a single anchorId text column. The
 * constructor builds one insertion adapter and two shared delete statements, each compiled from
 * fixed SQL and reused across calls through acquire and release. Every write runs in its own
 * transaction, while queryAnchorKiya binds the id into a pooled select and maps only the first row
 * back to an entity. A null id is bound as SQL NULL, which an equality test never matches, so a
 * delete by null removes nothing and a lookup by null returns null.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.FollowAnchorKiyaEntity;

public final class FollowAnchorKiyaDao_Impl implements FollowAnchorKiyaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfFollowAnchorKiyaEntity;

  /**
   * Reusable statement that clears the whole table; each call acquires it and releases it
   * afterwards so the next call can use it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllFollowAnchorKiya;

  /**
   * Reusable statement for deleting by anchorId; its one placeholder is rebound on every call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFollowAnchorKiya;

  public FollowAnchorKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowAnchorKiyaEntity = new EntityInsertionAdapter<FollowAnchorKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FollowAnchorKiyaEntity`(`anchorId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowAnchorKiyaEntity value) {
        // A null anchorId is bound as SQL NULL rather than passed to bindString.
        if (value.getAnchorId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnchorId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFollowAnchorKiya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FollowAnchorKiyaEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFollowAnchorKiya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FollowAnchorKiyaEntity  where anchorId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAnchorKiya(FollowAnchorKiyaEntity followAnchorKiyaEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowAnchorKiyaEntity.insert(followAnchorKiyaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFollowAnchorKiya() {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the shared slot whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFollowAnchorKiya.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFollowAnchorKiya.release(_stmt);
    }
  }

  @Override
  public void deleteFollowAnchorKiya(String uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowAnchorKiya.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      // Removes only rows whose anchorId equals uid; an unknown id deletes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFollowAnchorKiya.release(_stmt);
    }
  }

  @Override
  public FollowAnchorKiyaEntity queryAnchorKiya(String uid) {
    final String _sql = "select * from FollowAnchorKiyaEntity where anchorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAnchorId = _cursor.getColumnIndexOrThrow("anchorId");
      final FollowAnchorKiyaEntity _result;
      // Reads only the first matching row; no match yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpAnchorId;
        _tmpAnchorId = _cursor.getString(_cursorIndexOfAnchorId);
        _result = new FollowAnchorKiyaEntity(_tmpAnchorId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
