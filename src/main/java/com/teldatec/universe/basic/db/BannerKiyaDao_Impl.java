/*
 * Room implementation of BannerKiyaDao for banner rows of id, type and four text fields. The list
 * insert binds each banner to one INSERT OR REPLACE statement inside a single transaction. The
 * delete runs a shared statement that empties the whole table, and the read maps every row to a
 * new BannersKiyaEntity through its setters. Calling deleteBannerKiya and then
 * insertBannerListKiya leaves only the new list's rows, while an insert alone merges into what is
 * stored, replacing only rows whose key clashes.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.BannersKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class BannerKiyaDao_Impl implements BannerKiyaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BannersKiyaEntity> __insertionAdapterOfBannersKiyaEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBannerKiya;

  public BannerKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannersKiyaEntity = new EntityInsertionAdapter<BannersKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BannersKiyaEntity`(`id`,`type`,`pageUrl`,`content`,`resUrl`,`title`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannersKiyaEntity value) {
        // id and type are numbers and take no null check; the text fields below bind SQL NULL when
        // unset.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getPageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageUrl());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteBannerKiya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this removes every banner row.
        final String _query = "delete from BannersKiyaEntity";
        return _query;
      }
    };
  }

  @Override
  public void deleteBannerKiya() {
    // Acquired before the transaction and released after it in finally, so the shared statement
    // goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBannerKiya.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBannerKiya.release(_stmt);
    }
  }

  @Override
  public void insertBannerListKiya(List<BannersKiyaEntity> list) {
    // One transaction for the whole list: a failing row rolls back the rows before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannersKiyaEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BannersKiyaEntity> getAllBannerKiya() {
    final String _sql = "select * from BannersKiyaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved once per query, not on every row, and throw if a column is
      // missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPageUrl = _cursor.getColumnIndexOrThrow("pageUrl");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      // An empty table yields an empty list, not null; rows come back in whatever order SQLite
      // returns, since the query has no ORDER BY.
      final List<BannersKiyaEntity> _result = new ArrayList<BannersKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannersKiyaEntity _item;
        _item = new BannersKiyaEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setPageUrl(_cursor.getString(_cursorIndexOfPageUrl));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setResUrl(_cursor.getString(_cursorIndexOfResUrl));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
