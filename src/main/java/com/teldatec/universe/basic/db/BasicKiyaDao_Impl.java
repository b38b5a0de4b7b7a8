/*
 * Implements BasicKiyaDao on top of a Room database, storing and reading rows of the
 * fourteen-column BasicKiyaEntity table. Writes go through an insertion adapter built once in the
 * constructor, whose bind step maps each entity getter to a numbered placeholder, and insert wraps
 * that call in a transaction. getAll runs a plain select, looks up each column by name, and copies
 * every row back into a new entity through its setters. Text fields pass through as nullable
 * strings, while the helpInfoGo888 flag travels as 1 or 0 in an integer column.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.BasicKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class BasicKiyaDao_Impl implements BasicKiyaDao {
  /**
   * Database that every query and transaction in this class runs against; it comes from the
   * constructor and is also handed to the adapter built there.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor so the same adapter and its prepared INSERT statement serve
   * every call to insert.
   */
  public final EntityInsertionAdapter __insertionAdapterOfBasicKiyaEntity;

  public BasicKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL text and a bind step; Room calls bind with the prepared
    // statement for each entity being inserted.
    this.__insertionAdapterOfBasicKiyaEntity = new EntityInsertionAdapter<BasicKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique key, such as the
        // primary key, removes the old row and writes this one, so inserting again overwrites
        // instead of failing. The column order here fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `BasicKiyaEntity`(`uId`,`versionName`,`ossEndpoint`,`helpInfoGo888`,`rongAppKey`,`adAppKey`,`agoraAppId`,`agoraRtmToken`,`rongCloudToken`,`adjustAppId`,`dontDisturbMode`,`ossBucketName`,`aiHelpInfo`,`imageDomain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicKiyaEntity value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery: 1 is uId and
        // 14 is imageDomain, so moving a column there means renumbering every bind below.
        stmt.bindLong(1, value.getUId());
        // Each nullable text field is checked first and stored as SQL NULL when absent, so
        // bindString is never handed null; the same pattern repeats for every String column.
        if (value.getVersionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionName());
        }
        if (value.getOssEndpoint() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOssEndpoint());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false 0, which getAll turns back into a boolean with a non-zero test.
        final int _tmp;
        _tmp = value.isHelpInfoGo888() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getRongAppKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRongAppKey());
        }
        if (value.getAdAppKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdAppKey());
        }
        if (value.getAgoraAppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAgoraAppId());
        }
        if (value.getAgoraRtmToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAgoraRtmToken());
        }
        if (value.getRongCloudToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRongCloudToken());
        }
        if (value.getAdjustAppId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdjustAppId());
        }
        if (value.getDontDisturbMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDontDisturbMode());
        }
        if (value.getOssBucketName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOssBucketName());
        }
        if (value.getAiHelpInfo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAiHelpInfo());
        }
        if (value.getImageDomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageDomain());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<BasicKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BasicKiyaEntity` SET `uId` = ?,`versionName` = ?,`ossEndpoint` = ?,`helpInfoGo888` = ?,`rongAppKey` = ?,`adAppKey` = ?,`agoraAppId` = ?,`agoraRtmToken` = ?,`rongCloudToken` = ?,`adjustAppId` = ?,`dontDisturbMode` = ?,`ossBucketName` = ?,`aiHelpInfo` = ?,`imageDomain` = ? WHERE `uId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicKiyaEntity value) {
        stmt.bindLong(1, value.getUId());
        if (value.getVersionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionName());
        }
        if (value.getOssEndpoint() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOssEndpoint());
        }
        final int _tmp;
        _tmp = value.isHelpInfoGo888() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getRongAppKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRongAppKey());
        }
        if (value.getAdAppKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdAppKey());
        }
        if (value.getAgoraAppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAgoraAppId());
        }
        if (value.getAgoraRtmToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAgoraRtmToken());
        }
        if (value.getRongCloudToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRongCloudToken());
        }
        if (value.getAdjustAppId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdjustAppId());
        }
        if (value.getDontDisturbMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDontDisturbMode());
        }
        if (value.getOssBucketName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOssBucketName());
        }
        if (value.getAiHelpInfo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAiHelpInfo());
        }
        if (value.getImageDomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageDomain());
        }
        stmt.bindLong(15, value.getUId());
      }
    };
  }

  /**
   * Runs the single insert in its own transaction; endTransaction in finally commits only when
   * setTransactionSuccessful was reached, so an exception from bind or the insert rolls the write
   * back and then propagates to the caller.
   */
  @Override
  public void insert(BasicKiyaEntity basicData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasicKiyaEntity.insert(basicData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored row as a new entity; an empty table gives an empty list, never null.
   */
  @Override
  public List<BasicKiyaEntity> getAll() {
    final String _sql = "select * from BasicKiyaEntity";
    // Acquires a pooled query object with zero bind arguments; it has to be released once the
    // cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the code does not depend
      // on the order in which select * returns columns; a column missing from the table makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
      final int _cursorIndexOfOssEndpoint = _cursor.getColumnIndexOrThrow("ossEndpoint");
      final int _cursorIndexOfHelpInfoGo888 = _cursor.getColumnIndexOrThrow("helpInfoGo888");
      final int _cursorIndexOfRongAppKey = _cursor.getColumnIndexOrThrow("rongAppKey");
      final int _cursorIndexOfAdAppKey = _cursor.getColumnIndexOrThrow("adAppKey");
      final int _cursorIndexOfAgoraAppId = _cursor.getColumnIndexOrThrow("agoraAppId");
      final int _cursorIndexOfAgoraRtmToken = _cursor.getColumnIndexOrThrow("agoraRtmToken");
      final int _cursorIndexOfRongCloudToken = _cursor.getColumnIndexOrThrow("rongCloudToken");
      final int _cursorIndexOfAdjustAppId = _cursor.getColumnIndexOrThrow("adjustAppId");
      final int _cursorIndexOfDontDisturbMode = _cursor.getColumnIndexOrThrow("dontDisturbMode");
      final int _cursorIndexOfOssBucketName = _cursor.getColumnIndexOrThrow("ossBucketName");
      final int _cursorIndexOfAiHelpInfo = _cursor.getColumnIndexOrThrow("aiHelpInfo");
      final int _cursorIndexOfImageDomain = _cursor.getColumnIndexOrThrow("imageDomain");
      // Sizes the list to the row count up front so adding rows does not have to grow it.
      final List<BasicKiyaEntity> _result = new ArrayList<BasicKiyaEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop after the last one.
      while(_cursor.moveToNext()) {
        final BasicKiyaEntity _item;
        _item = new BasicKiyaEntity();
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        _item.setUId(_tmpUId);
        final String _tmpVersionName;
        // getString gives null for a NULL column, so text fields stored as NULL by bind come back
        // as null on the entity.
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        _item.setVersionName(_tmpVersionName);
        final String _tmpOssEndpoint;
        _tmpOssEndpoint = _cursor.getString(_cursorIndexOfOssEndpoint);
        _item.setOssEndpoint(_tmpOssEndpoint);
        final boolean _tmpHelpInfoGo888;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHelpInfoGo888);
        // Any non-zero integer counts as true: a stored 1 gives true and a stored 0 gives false.
        _tmpHelpInfoGo888 = _tmp != 0;
        _item.setHelpInfoGo888(_tmpHelpInfoGo888);
        final String _tmpRongAppKey;
        _tmpRongAppKey = _cursor.getString(_cursorIndexOfRongAppKey);
        _item.setRongAppKey(_tmpRongAppKey);
        final String _tmpAdAppKey;
        _tmpAdAppKey = _cursor.getString(_cursorIndexOfAdAppKey);
        _item.setAdAppKey(_tmpAdAppKey);
        final String _tmpAgoraAppId;
        _tmpAgoraAppId = _cursor.getString(_cursorIndexOfAgoraAppId);
        _item.setAgoraAppId(_tmpAgoraAppId);
        final String _tmpAgoraRtmToken;
        _tmpAgoraRtmToken = _cursor.getString(_cursorIndexOfAgoraRtmToken);
        _item.setAgoraRtmToken(_tmpAgoraRtmToken);
        final String _tmpRongCloudToken;
        _tmpRongCloudToken = _cursor.getString(_cursorIndexOfRongCloudToken);
        _item.setRongCloudToken(_tmpRongCloudToken);
        final String _tmpAdjustAppId;
        _tmpAdjustAppId = _cursor.getString(_cursorIndexOfAdjustAppId);
        _item.setAdjustAppId(_tmpAdjustAppId);
        final String _tmpDontDisturbMode;
        _tmpDontDisturbMode = _cursor.getString(_cursorIndexOfDontDisturbMode);
        _item.setDontDisturbMode(_tmpDontDisturbMode);
        final String _tmpOssBucketName;
        _tmpOssBucketName = _cursor.getString(_cursorIndexOfOssBucketName);
        _item.setOssBucketName(_tmpOssBucketName);
        final String _tmpAiHelpInfo;
        _tmpAiHelpInfo = _cursor.getString(_cursorIndexOfAiHelpInfo);
        _item.setAiHelpInfo(_tmpAiHelpInfo);
        final String _tmpImageDomain;
        _tmpImageDomain = _cursor.getString(_cursorIndexOfImageDomain);
        _item.setImageDomain(_tmpImageDomain);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the query object to the pool
      // only after its results are no longer read, and both steps run even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
