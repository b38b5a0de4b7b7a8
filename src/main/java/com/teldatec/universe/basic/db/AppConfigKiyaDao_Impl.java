/*
 * Room implementation of AppConfigKiyaDao: it upserts AppUserConfigEntity rows through a shared
 * insertion adapter inside a transaction, and reads one row by userId into a new entity. The
 * boolean isShowMatchGui is stored as an integer and turned back into a boolean on read.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.AppUserConfigEntity;

public final class AppConfigKiyaDao_Impl implements AppConfigKiyaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AppUserConfigEntity> __insertionAdapterOfAppUserConfigEntity;

  public AppConfigKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppUserConfigEntity = new EntityInsertionAdapter<AppUserConfigEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppUserConfigEntity`(`userId`,`isShowMatchGui`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUserConfigEntity value) {
        stmt.bindLong(1, value.getUserId());
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        stmt.bindLong(2, value.isShowMatchGui() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertAppConfigKiya(AppUserConfigEntity config) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppUserConfigEntity.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppUserConfigEntity queryUserConfigKiya(long userId) {
    final String _sql = "select * from AppUserConfigEntity where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Both indices are looked up once, before moving the cursor, and throw if either column is
      // missing from the result.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfIsShowMatchGui = _cursor.getColumnIndexOrThrow("isShowMatchGui");
      final AppUserConfigEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AppUserConfigEntity(_cursor.getLong(_cursorIndexOfUserId));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false; the entity's
        // default of true is overwritten here.
        _result.setShowMatchGui(_cursor.getInt(_cursorIndexOfIsShowMatchGui) != 0);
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
