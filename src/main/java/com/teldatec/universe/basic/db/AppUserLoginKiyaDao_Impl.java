/*
 * Room implementation of AppUserLoginKiyaDao over rows of userName and password. Inserts go
 * through an INSERT OR REPLACE adapter, so saving a stored userName overwrites its password.
 * Deletes reuse one SharedSQLiteStatement that is acquired, bound, run inside a transaction and
 * released. The two reads build each entity through its two-argument constructor from column
 * indices found once per query, and close the cursor and release the pooled query in finally.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class AppUserLoginKiyaDao_Impl implements AppUserLoginKiyaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AppUserLoginKiyaEntity> __insertionAdapterOfAppUserLoginKiyaEntity;

  /**
   * Holds the delete statement for reuse across calls; each acquire is paired with a release in
   * deleteAppUserLoginKiya.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAppUserLoginKiya;

  public AppUserLoginKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppUserLoginKiyaEntity = new EntityInsertionAdapter<AppUserLoginKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppUserLoginKiyaEntity`(`userName`,`password`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUserLoginKiyaEntity value) {
        // userName is NOT NULL in the table, so a null name makes the insert throw.
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
      }
    };
    this.__preparedStmtOfDeleteAppUserLoginKiya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from AppUserLoginKiyaEntity where userName=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAppUserLoginKiya(AppUserLoginKiyaEntity userLogin) {
    __db.beginTransaction();
    try {
      // With REPLACE, an existing row for the same userName is removed and the new one written,
      // both inside this transaction.
      __insertionAdapterOfAppUserLoginKiyaEntity.insert(userLogin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppUserLoginKiyaEntity> getAllAppUserLoginKiya() {
    final String _sql = "select * from AppUserLoginKiyaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      // An empty table yields an empty list, not null.
      final List<AppUserLoginKiyaEntity> _result = new ArrayList<AppUserLoginKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new AppUserLoginKiyaEntity(_cursor.getString(_cursorIndexOfUserName), _cursor.getString(_cursorIndexOfPassword)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppUserLoginKiyaEntity queryAppUserLoginKiya(String userName) {
    final String _sql = "select * from AppUserLoginKiyaEntity where userName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and userName=NULL is never true in SQL, so the lookup then finds
    // no row and returns null.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final AppUserLoginKiyaEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AppUserLoginKiyaEntity(_cursor.getString(_cursorIndexOfUserName), _cursor.getString(_cursorIndexOfPassword));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAppUserLoginKiya(String userName) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so a failing delete still hands the statement back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppUserLoginKiya.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As in the lookup, a null name matches no row, so nothing is deleted.
      if (userName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userName);
      }
      // The count of deleted rows is discarded; deleting a name that is not stored is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAppUserLoginKiya.release(_stmt);
    }
  }
}
