/*
 * Implements UserKiyaDao against a RoomDatabase. The constructor prepares an INSERT OR REPLACE
 * adapter, an UPDATE adapter keyed on uid, and a shared delete-all statement. Each write method
 * wraps its statement in a transaction that is rolled back if the statement throws. getAllUserKiya
 * reads every row through a pooled query, turning NULL numeric columns back into null boxed values
 * and the vipMember integer into a boolean. Both adapters bind the same thirteen columns in the
 * same order, so a column added to the entity must be added to both queries, both bind methods and
 * the read loop.
 */
package com.teldatec.universe.basic.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldatec.universe.basic.entity.UserKiyaEntity;

import java.util.ArrayList;
import java.util.List;

public final class UserKiyaDao_Impl implements UserKiyaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserKiyaEntity> __insertionAdapterOfUserKiyaEntity;

  public final EntityDeletionOrUpdateAdapter<UserKiyaEntity> __updateAdapterOfUserKiyaEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteUserKiya;

  public UserKiyaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserKiyaEntity = new EntityInsertionAdapter<UserKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // uid is bound as given, with no nullif, so a uid of 0 is stored as 0. OR REPLACE makes
        // inserting an existing uid overwrite that whole row, which sets to NULL any column the
        // new object leaves null.
        return "INSERT OR REPLACE INTO `UserKiyaEntity`(`uid`,`nickName`,`balance`,`totalCost`,`role`,`online`,`avatar`,`vipMember`,`loginToken`,`vipStrExpiredDate`,`gender`,`country`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserKiyaEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        // Boxed Long and Integer fields are bound as NULL when unset, which keeps an unknown value
        // distinct from a stored 0.
        if (value.getBalance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBalance());
        }
        if (value.getTotalCost() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotalCost());
        }
        if (value.getRole() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRole());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOnline());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        // vipMember is a primitive boolean, so it is always bound, as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isVipMember() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getLoginToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginToken());
        }
        if (value.getVipStrExpiredDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVipStrExpiredDate());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGender());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAge());
        }
      }
    };
    this.__updateAdapterOfUserKiyaEntity = new EntityDeletionOrUpdateAdapter<UserKiyaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception, which skips
        // setTransactionSuccessful in updateUserKiya. If no row has the given uid, nothing changes
        // and no error is raised.
        return "UPDATE OR ABORT `UserKiyaEntity` SET `uid` = ?,`nickName` = ?,`balance` = ?,`totalCost` = ?,`role` = ?,`online` = ?,`avatar` = ?,`vipMember` = ?,`loginToken` = ?,`vipStrExpiredDate` = ?,`gender` = ?,`country` = ?,`age` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserKiyaEntity value) {
        // Positions 1 to 13 set the columns in the same order as the insert.
        stmt.bindLong(1, value.getUid());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBalance());
        }
        if (value.getTotalCost() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotalCost());
        }
        if (value.getRole() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRole());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOnline());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        final int _tmp;
        _tmp = value.isVipMember() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getLoginToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginToken());
        }
        if (value.getVipStrExpiredDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVipStrExpiredDate());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGender());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAge());
        }
        // Position 14 binds uid again for the WHERE clause, so the row is found by the same uid
        // that position 1 rewrites it to.
        stmt.bindLong(14, value.getUid());
      }
    };
    // One compiled DELETE is lent out per call and returned through release, as in the product
    // DAO.
    this.__preparedStmtOfDeleteUserKiya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from UserKiyaEntity";
      }
    };
  }

  @Override
  public void insertUserKiya(UserKiyaEntity user) {
    // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserKiyaEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserKiya(UserKiyaEntity user) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. Its affected-row count is dropped, so callers
      // cannot tell whether any row matched.
      __updateAdapterOfUserKiyaEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserKiya() {
    // Acquired before the transaction and released in the finally, so the statement returns to the
    // pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserKiya.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserKiya.release(_stmt);
    }
  }

  @Override
  public List<UserKiyaEntity> getAllUserKiya() {
    final String _sql = "select * from UserKiyaEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, and any missing column throws IllegalArgumentException.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfTotalCost = _cursor.getColumnIndexOrThrow("totalCost");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfVipMember = _cursor.getColumnIndexOrThrow("vipMember");
      final int _cursorIndexOfLoginToken = _cursor.getColumnIndexOrThrow("loginToken");
      final int _cursorIndexOfVipStrExpiredDate = _cursor.getColumnIndexOrThrow("vipStrExpiredDate");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      // Sized from the row count, and an empty table returns an empty list.
      final List<UserKiyaEntity> _result = new ArrayList<UserKiyaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserKiyaEntity _item;
        _item = new UserKiyaEntity();
        // uid is read with getLong directly, so a NULL uid would come back as 0.
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        final Long _tmpBalance;
        // getLong and getInt give 0 for a NULL column, so each nullable number is checked with
        // isNull first. For example, a row whose balance is NULL yields getBalance() == null
        // rather than 0L.
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final Long _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getLong(_cursorIndexOfTotalCost);
        }
        _item.setTotalCost(_tmpTotalCost);
        final Integer _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        }
        _item.setRole(_tmpRole);
        final Integer _tmpOnline;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        }
        _item.setOnline(_tmpOnline);
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        final boolean _tmpVipMember;
        final int _tmp;
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false, and a NULL
        // reads as 0 and so as false.
        _tmp = _cursor.getInt(_cursorIndexOfVipMember);
        _tmpVipMember = _tmp != 0;
        _item.setVipMember(_tmpVipMember);
        _item.setLoginToken(_cursor.getString(_cursorIndexOfLoginToken));
        _item.setVipStrExpiredDate(_cursor.getString(_cursorIndexOfVipStrExpiredDate));
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object in the finally returns both even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
