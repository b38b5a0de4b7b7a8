/*
 * Implements DynamicKiyaDao for the three-column DynamicKiyaEntity table. insertDynamic binds
 * dynamicId, uId and the praise flag into an INSERT OR REPLACE that runs inside a transaction.
 * queryDynamic binds the requested id into a select, builds one entity through the three-argument
 * constructor from the first row, and returns null when nothing matches. The praise flag is stored
 * as 1 or 0 and read back with a non-zero test.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.DynamicKiyaEntity;

public final class DynamicKiyaDao_Impl implements DynamicKiyaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfDynamicKiyaEntity;

  public DynamicKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDynamicKiyaEntity = new EntityInsertionAdapter<DynamicKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 follow this column order; OR REPLACE lets a second insert that
        // clashes on a unique key overwrite the stored row, including its praise value.
        return "INSERT OR REPLACE INTO `DynamicKiyaEntity`(`dynamicId`,`uId`,`praise`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicKiyaEntity value) {
        stmt.bindLong(1, value.getDynamicId());
        stmt.bindLong(2, value.getUId());
        final int _tmp;
        _tmp = value.isPraise() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public void insertDynamic(DynamicKiyaEntity dynamicKiyaEntity) {
    // The transaction commits only if the insert returns normally; otherwise it rolls back in
    // finally and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicKiyaEntity.insert(dynamicKiyaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DynamicKiyaEntity queryDynamic(long dId) {
    final String _sql = "select * from DynamicKiyaEntity where dynamicId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the id directly as a long, so no null case exists here.
    _statement.bindLong(_argIndex, dId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDynamicId = _cursor.getColumnIndexOrThrow("dynamicId");
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfPraise = _cursor.getColumnIndexOrThrow("praise");
      final DynamicKiyaEntity _result;
      // Only the first row is read; when the cursor is empty the method returns null instead of
      // throwing, so callers have to check for null.
      if(_cursor.moveToFirst()) {
        final long _tmpDynamicId;
        _tmpDynamicId = _cursor.getLong(_cursorIndexOfDynamicId);
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        final boolean _tmpPraise;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPraise);
        _tmpPraise = _tmp != 0;
        _result = new DynamicKiyaEntity(_tmpDynamicId,_tmpUId,_tmpPraise);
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
