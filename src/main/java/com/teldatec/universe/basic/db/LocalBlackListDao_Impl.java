/*
 * Implements LocalBlackListDao over a RoomDatabase for the LocalBlackListKiyaEntity table. Deletes
 * and single lookups are scoped by both uId and userId, and the list read is scoped by userId.
 * Inserts go through an INSERT OR REPLACE adapter and deletes through a reusable prepared
 * statement, each wrapped in a transaction that commits only when the statement finishes without
 * throwing. The two reads bind their ids into pooled queries and build each entity from uId,
 * userId and source before setting userName. They close the cursor and release the query in
 * finally blocks.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class LocalBlackListDao_Impl implements LocalBlackListDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfLocalBlackListKiyaEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteLocalBlackListAnchorKiya;

  public LocalBlackListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalBlackListKiyaEntity = new EntityInsertionAdapter<LocalBlackListKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes 1 to 4 follow this column list: uId, userId, userName, source.
        return "INSERT OR REPLACE INTO `LocalBlackListKiyaEntity`(`uId`,`userId`,`userName`,`source`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalBlackListKiyaEntity value) {
        stmt.bindLong(1, value.getUId());
        stmt.bindLong(2, value.getUserId());
        // Only userName can be bound as NULL here; the three numeric fields are always bound as
        // longs.
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        stmt.bindLong(4, value.getSource());
      }
    };
    // One compiled DELETE is kept and reused across calls; acquire hands it out and release takes
    // it back. SQLite column names are case-insensitive, so uid here matches the uId column.
    this.__preparedStmtOfDeleteLocalBlackListAnchorKiya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LocalBlackListKiyaEntity  where uid=? and userId=? ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LocalBlackListKiyaEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertLocalBlankListAnchorKiya(LocalBlackListKiyaEntity localBlackListAnchor) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalBlackListKiyaEntity.insert(localBlackListAnchor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalBlackListAnchorKiya(long uid, long userId) {
    // The statement is acquired before the transaction begins and released only after it ends. It
    // is therefore returned even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalBlackListAnchorKiya.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, uid);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, userId);
      // Deleting a pair that has no row changes nothing and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocalBlackListAnchorKiya.release(_stmt);
    }
  }

  @Override
  public List<LocalBlackListKiyaEntity> getAllBlankListAnchorKiya(long id) {
    final String _sql = "select * from LocalBlackListKiyaEntity where userId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final List<LocalBlackListKiyaEntity> _result = new ArrayList<LocalBlackListKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalBlackListKiyaEntity _item;
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // uId, userId and source go through the constructor, while userName is set afterwards. The
        // constructor's argument order must keep matching these reads.
        _item = new LocalBlackListKiyaEntity(_tmpUId,_tmpUserId,_tmpSource);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalBlackListKiyaEntity queryLocalBlackListAnchorKiya(long uid, long userId) {
    final String _sql = "select * from LocalBlackListKiyaEntity where uId=? and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final LocalBlackListKiyaEntity _result;
      // Only the first matching row is read. If none exists, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result = new LocalBlackListKiyaEntity(_tmpUId,_tmpUserId,_tmpSource);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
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
