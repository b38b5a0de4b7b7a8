/*
 * Room data-access implementation for anchor rows: it writes AnchorKiyaEntity objects with INSERT
 * OR REPLACE and reads them back, either all of them or one by id. Both write methods run the
 * shared insertion adapter inside a transaction on __db. Both reads acquire a pooled
 * RoomSQLiteQuery, run it, map each row through __entityCursorConverter, then close the cursor and
 * release the query in a finally block.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.AnchorKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class AnchorKiyaDao_Impl implements AnchorKiyaDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods; bind fills its statement once
   * for each entity.
   */
  public final EntityInsertionAdapter<AnchorKiyaEntity> __insertionAdapterOfAnchorKiyaEntity;

  public AnchorKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnchorKiyaEntity = new EntityInsertionAdapter<AnchorKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based bind positions used in bind: id is 1, intro 2,
        // age 3, name 4, region 5, portrait 6. A row that clashes with a stored row's unique key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `AnchorKiyaEntity`(`id`,`intro`,`age`,`name`,`region`,`portrait`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorKiyaEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIntro());
        }
        // age takes no null check and is always bound as a number.
        stmt.bindLong(3, value.getAge());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegion());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPortrait());
        }
      }
    };
  }

  @Override
  public void insertAnchorKiyaInfo(AnchorKiyaEntity anchor) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfAnchorKiyaEntity.insert(anchor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnchorListKiya(List<AnchorKiyaEntity> list) {
    __db.beginTransaction();
    try {
      // The whole list is written in this one transaction, so a failing entity rolls back every
      // entity inserted before it in the same call.
      __insertionAdapterOfAnchorKiyaEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnchorKiyaEntity> getAllAnchorKiya() {
    final String _sql = "select * from AnchorKiyaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front; an empty table gives an empty list, not null.
      final List<AnchorKiyaEntity> _result = new ArrayList<AnchorKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the query object back to Room's pool, so it must not be used after this
      // point.
      _statement.release();
    }
  }

  @Override
  public AnchorKiyaEntity queryAnchorKiya(long uid) {
    final String _sql = "select * from AnchorKiyaEntity where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound integer has no affinity, so SQLite compares it with the TEXT id as text.
    _statement.bindLong(_argIndex, uid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first matching row is read; with no match the method returns null.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up each column index by name for every row it converts, and throws
   * IllegalArgumentException if the result lacks any of the six columns. Null TEXT columns come
   * back as null strings, and a null age reads as 0.
   */
  private AnchorKiyaEntity __entityCursorConverter(Cursor _cursor) {
    final AnchorKiyaEntity _item = new AnchorKiyaEntity();
    _item.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
    _item.setIntro(_cursor.getString(_cursor.getColumnIndexOrThrow("intro")));
    _item.setAge(_cursor.getInt(_cursor.getColumnIndexOrThrow("age")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
    _item.setRegion(_cursor.getString(_cursor.getColumnIndexOrThrow("region")));
    _item.setPortrait(_cursor.getString(_cursor.getColumnIndexOrThrow("portrait")));
    return _item;
  }
}
