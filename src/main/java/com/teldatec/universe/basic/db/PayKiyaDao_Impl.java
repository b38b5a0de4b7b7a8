/*
 * Implements PayKiyaDao over a RoomDatabase for two tables: payment orders in
 * GooglePaymentOrderKiyaEntity and receipt parameters in GlReceiptParamsKiyaEntity. The
 * constructor builds one INSERT OR REPLACE adapter and one reusable DELETE statement per table.
 * Each write method runs its statement inside a transaction that commits only if no exception is
 * thrown. Reads bind arguments into pooled queries and copy each row into a fresh entity,
 * assigning id as a field and the rest through setters. They always close the cursor and release
 * the query in finally blocks.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.GlReceiptParamsKiyaEntity;
import com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class PayKiyaDao_Impl implements PayKiyaDao {
  public final RoomDatabase __db;

  /**
   * Each table has its own insertion adapter and its own delete statement, all tied to the same
   * database.
   */
  public final EntityInsertionAdapter __insertionAdapterOfGooglePaymentOrderKiyaEntity;

  public final EntityInsertionAdapter __insertionAdapterOfGlReceiptParamsKiyaEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteGlReceiptParams;

  public final SharedSQLiteStatement __preparedStmtOfDeleteGoogleOrder;

  public PayKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGooglePaymentOrderKiyaEntity = new EntityInsertionAdapter<GooglePaymentOrderKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this column list: 1 orderId, 2 createdTime, 3 id, 4 reported, 5
        // sign, 6 content.
        return "INSERT OR REPLACE INTO `GooglePaymentOrderKiyaEntity`(`orderId`,`createdTime`,`id`,`reported`,`sign`,`content`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePaymentOrderKiyaEntity value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        stmt.bindLong(2, value.getCreatedTime());
        // id is read as a field rather than through a getter and is bound as given, so an id of 0
        // is stored as 0.
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.getReported());
        if (value.getSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSign());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
      }
    };
    this.__insertionAdapterOfGlReceiptParamsKiyaEntity = new EntityInsertionAdapter<GlReceiptParamsKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound orderId of 0 into NULL before it is stored. For example, 0 is
        // written as NULL and 42 as 42.
        return "INSERT OR REPLACE INTO `GlReceiptParamsKiyaEntity`(`id`,`receipt`,`sign`,`tradeOrderNo`,`orderId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlReceiptParamsKiyaEntity value) {
        stmt.bindLong(1, value.id);
        if (value.getReceipt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReceipt());
        }
        if (value.getSign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSign());
        }
        if (value.getTradeOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTradeOrderNo());
        }
        // orderId is always bound as a long. Whether it lands as that number or as NULL is decided
        // by nullif in the SQL, not here.
        stmt.bindLong(5, value.getOrderId());
      }
    };
    // Each DELETE is compiled once and shared; the delete methods acquire it, bind it, and release
    // it after use.
    this.__preparedStmtOfDeleteGlReceiptParams = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from GlReceiptParamsKiyaEntity  where orderId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGoogleOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from GooglePaymentOrderKiyaEntity  where orderId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertGoogleOrder(GooglePaymentOrderKiyaEntity entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGooglePaymentOrderKiyaEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceipt(GlReceiptParamsKiyaEntity entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGlReceiptParamsKiyaEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGlReceiptParams(long orderId) {
    // The statement is taken before the transaction and given back after endTransaction, so it is
    // released even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGlReceiptParams.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A receipt stored with orderId 0 holds NULL, and orderId=? never matches NULL. Calling this
      // with 0 therefore removes nothing.
      _stmt.bindLong(_argIndex, orderId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGlReceiptParams.release(_stmt);
    }
  }

  @Override
  public void deleteGoogleOrder(String orderId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoogleOrder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null orderId binds NULL, and orderId=NULL is never true in SQL, so nothing is deleted.
      if (orderId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoogleOrder.release(_stmt);
    }
  }

  @Override
  public GooglePaymentOrderKiyaEntity queryGoogleOrder(String orderId) {
    final String _sql = "select * from GooglePaymentOrderKiyaEntity where orderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL, which matches no row, so the method returns null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReported = _cursor.getColumnIndexOrThrow("reported");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("sign");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final GooglePaymentOrderKiyaEntity _result;
      // Only the first matching row is used; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new GooglePaymentOrderKiyaEntity();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is assigned directly as a field, while the other columns go through setters.
        _result.id = _tmpId;
        final int _tmpReported;
        _tmpReported = _cursor.getInt(_cursorIndexOfReported);
        _result.setReported(_tmpReported);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _result.setSign(_tmpSign);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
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
  public List<GooglePaymentOrderKiyaEntity> getAllPaymentOrder() {
    final String _sql = "select * from GooglePaymentOrderKiyaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReported = _cursor.getColumnIndexOrThrow("reported");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("sign");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      // The list is sized to the cursor's row count, so an empty table yields an empty list, never
      // null.
      final List<GooglePaymentOrderKiyaEntity> _result = new ArrayList<GooglePaymentOrderKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GooglePaymentOrderKiyaEntity _item;
        _item = new GooglePaymentOrderKiyaEntity();
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpReported;
        _tmpReported = _cursor.getInt(_cursorIndexOfReported);
        _item.setReported(_tmpReported);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _item.setSign(_tmpSign);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GlReceiptParamsKiyaEntity> getAllGlReceiptParams() {
    final String _sql = "select * from GlReceiptParamsKiyaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is looked up by name, so the read order here need not match the insert's column
      // order.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReceipt = _cursor.getColumnIndexOrThrow("receipt");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("sign");
      final int _cursorIndexOfTradeOrderNo = _cursor.getColumnIndexOrThrow("tradeOrderNo");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final List<GlReceiptParamsKiyaEntity> _result = new ArrayList<GlReceiptParamsKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GlReceiptParamsKiyaEntity _item;
        _item = new GlReceiptParamsKiyaEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // As with orders, id is set as a field and the remaining columns through setters.
        _item.id = _tmpId;
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _item.setSign(_tmpSign);
        final String _tmpTradeOrderNo;
        _tmpTradeOrderNo = _cursor.getString(_cursorIndexOfTradeOrderNo);
        _item.setTradeOrderNo(_tmpTradeOrderNo);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path, so the cursor is closed and the pooled query returned even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
