/*
 * Implements ProductKiyaDao against a RoomDatabase by pairing each method with prepared SQL. The
 * constructor builds an insertion adapter and a shared delete statement once and reuses them for
 * the object's lifetime. insertProductKiya and deleteProductKiya run these inside a transaction,
 * and getAllProductKiya runs a pooled query and copies each cursor row into a new
 * ProductKiyaEntity. Writes bind values by position and reads find columns by name, so both must
 * agree with the entity's table.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.ProductKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class ProductKiyaDao_Impl implements ProductKiyaDao {
  /**
   * Every adapter, statement, transaction and query below goes through this one database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProductKiyaEntity> __insertionAdapterOfProductKiyaEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteProductKiya;

  public ProductKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductKiyaEntity = new EntityInsertionAdapter<ProductKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 itself is never written as an id. Any other
        // id is written as given, and OR REPLACE replaces a row it collides with: inserting id 5
        // twice leaves one row holding the second object's values.
        return "INSERT OR REPLACE INTO `ProductKiyaEntity`(`id`,`product`,`diamonds`,`region`,`serviceId`,`country`,`recmdProductId`,`whatsId`,`vipMembers`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductKiyaEntity value) {
        // Bind positions 1 to 9 follow the column list in the query above, so reordering either
        // side alone writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable String field is bound as SQL NULL when null instead of being passed to
        // bindString.
        if (value.getProduct() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct());
        }
        if (value.getDiamonds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiamonds());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServiceId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        if (value.getRecmdProductId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecmdProductId());
        }
        if (value.getWhatsId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWhatsId());
        }
        if (value.getVipMembers() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVipMembers());
        }
      }
    };
    // One compiled DELETE is shared between calls and lent out by acquire/release rather than
    // being recompiled each time.
    this.__preparedStmtOfDeleteProductKiya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from ProductKiyaEntity";
      }
    };
  }

  @Override
  public void insertProductKiya(ProductKiyaEntity product) {
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductKiyaEntity.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProductKiya() {
    // The statement is acquired before the transaction starts and released in the finally, so it
    // is returned to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductKiya.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductKiya.release(_stmt);
    }
  }

  @Override
  public List<ProductKiyaEntity> getAllProductKiya() {
    final String _sql = "select * from ProductKiyaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name, and a missing column throws IllegalArgumentException before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfDiamonds = _cursor.getColumnIndexOrThrow("diamonds");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfRecmdProductId = _cursor.getColumnIndexOrThrow("recmdProductId");
      final int _cursorIndexOfWhatsId = _cursor.getColumnIndexOrThrow("whatsId");
      final int _cursorIndexOfVipMembers = _cursor.getColumnIndexOrThrow("vipMembers");
      // The list is sized from the row count, and an empty table yields an empty list rather than
      // null.
      final List<ProductKiyaEntity> _result = new ArrayList<ProductKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductKiyaEntity _item;
        _item = new ProductKiyaEntity();
        // id is read with getInt, so a NULL id comes back as 0, while string columns come back as
        // null when they are NULL.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setProduct(_cursor.getString(_cursorIndexOfProduct));
        _item.setDiamonds(_cursor.getString(_cursorIndexOfDiamonds));
        _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
        _item.setServiceId(_cursor.getString(_cursorIndexOfServiceId));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setRecmdProductId(_cursor.getString(_cursorIndexOfRecmdProductId));
        _item.setWhatsId(_cursor.getString(_cursorIndexOfWhatsId));
        _item.setVipMembers(_cursor.getString(_cursorIndexOfVipMembers));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is returned to its pool whether mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
