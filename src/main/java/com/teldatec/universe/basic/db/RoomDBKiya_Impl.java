/*
 * Builds and opens the app's local SQLite database through the Room library, and hands out one
 * lazily created DAO per data area. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops and checks thirteen tables at schema version 6. The factory in the DatabaseConfiguration
 * then turns that delegate into the helper every connection uses. createInvalidationTracker
 * watches those same thirteen tables. clearAllTables empties them in one transaction. Each DAO
 * getter builds its implementation once, passing this database, and caches it in a volatile field
 * so all threads share the instance.
 */
package com.teldatec.universe.basic.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class for RoomDBKiya. It supplies the open helper, the invalidation tracker,
 * table clearing and every abstract DAO getter. Any table added here must be added in four places
 * to stay consistent: createAllTables, dropAllTables, validateMigration and the tracker's name
 * list, plus clearAllTables if it should be emptied.
 */
@SuppressWarnings("unchecked")
public final class RoomDBKiya_Impl extends RoomDBKiya {
  /**
   * Cached DAO instance, null until its getter first runs. This and the fields below are volatile
   * so the unlocked null check in each getter sees a fully built object once another thread has
   * stored it.
   */
  public volatile AppUserLoginKiyaDao _appUserLoginKiyaDao;

  public volatile GiftsKiyaDao _giftsKiyaDao;

  public volatile ProductKiyaDao _productKiyaDao;

  public volatile BasicKiyaDao _basicKiyaDao;

  public volatile PayKiyaDao _payKiyaDao;

  public volatile FollowAnchorKiyaDao _followAnchorKiyaDao;

  public volatile UserKiyaDao _userKiyaDao;

  public volatile AnchorKiyaDao _anchorKiyaDao;

  public volatile BannerKiyaDao _bannerKiyaDao;

  public volatile LocalBlackListDao _localBlackListDao;

  public volatile DynamicKiyaDao _dynamicKiyaDao;

  public volatile AppConfigKiyaDao _appConfigKiyaDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 6. The two strings after it are what RoomOpenHelper
    // checks against the value stored in room_master_table when it opens a database. The first
    // must stay identical to the value written in createAllTables, or an opened database is
    // treated as not matching this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running it over tables that already exist changes
        // nothing. Each NOT NULL and PRIMARY KEY here must agree with the matching
        // TableInfo.Column in validateMigration. For example, uid is INTEGER NOT NULL with primary
        // key position 1, while nickName is nullable TEXT with position 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserKiyaEntity` (`uid` INTEGER NOT NULL, `nickName` TEXT, `balance` INTEGER, `totalCost` INTEGER, `role` INTEGER, `online` INTEGER, `avatar` TEXT, `vipMember` INTEGER NOT NULL, `loginToken` TEXT, `vipStrExpiredDate` TEXT, `gender` INTEGER, `country` TEXT, `age` INTEGER, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftsEntityKiya` (`giftId` TEXT NOT NULL, `diamond` INTEGER NOT NULL, `isCache` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isShowLoading` INTEGER NOT NULL, `iconUrl` TEXT, `isCheck` INTEGER NOT NULL, `resUrl` TEXT, `name` TEXT, PRIMARY KEY(`giftId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BasicKiyaEntity` (`uId` INTEGER NOT NULL, `versionName` TEXT, `ossEndpoint` TEXT, `helpInfoGo888` INTEGER NOT NULL, `rongAppKey` TEXT, `adAppKey` TEXT, `agoraAppId` TEXT, `agoraRtmToken` TEXT, `rongCloudToken` TEXT, `adjustAppId` TEXT, `dontDisturbMode` TEXT, `ossBucketName` TEXT, `aiHelpInfo` TEXT, `imageDomain` TEXT, PRIMARY KEY(`uId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BannersKiyaEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pageUrl` TEXT, `content` TEXT, `resUrl` TEXT, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUserLoginKiyaEntity` (`userName` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`userName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnchorKiyaEntity` (`id` TEXT NOT NULL, `intro` TEXT, `age` INTEGER NOT NULL, `name` TEXT, `region` TEXT, `portrait` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ever-increasing id values for this table and record
        // the highest one in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductKiyaEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product` TEXT, `diamonds` TEXT, `region` TEXT, `serviceId` TEXT, `country` TEXT, `recmdProductId` TEXT, `whatsId` TEXT, `vipMembers` TEXT)");
        // Here the primary key is orderId, which is auto-incremented, while id is an ordinary NOT
        // NULL column. validateMigration mirrors this by giving orderId primary key position 1 and
        // id position 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlReceiptParamsKiyaEntity` (`id` INTEGER NOT NULL, `receipt` TEXT, `sign` TEXT, `tradeOrderNo` TEXT, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DynamicKiyaEntity` (`dynamicId` INTEGER NOT NULL, `uId` INTEGER NOT NULL, `praise` INTEGER NOT NULL, PRIMARY KEY(`dynamicId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GooglePaymentOrderKiyaEntity` (`orderId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `id` INTEGER NOT NULL, `reported` INTEGER NOT NULL, `sign` TEXT, `content` TEXT, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalBlackListKiyaEntity` (`uId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT, `source` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FollowAnchorKiyaEntity` (`anchorId` TEXT NOT NULL, PRIMARY KEY(`anchorId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUserConfigEntity` (`userId` INTEGER NOT NULL, `isShowMatchGui` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Bookkeeping table read by RoomOpenHelper. It is not an entity table, so dropAllTables,
        // clearAllTables and the tracker list leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 holds the schema hash. INSERT OR REPLACE overwrites that single row
        // instead of adding another, so re-running creation keeps exactly one entry.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"47b17247a35a7c1a8a8cfc35c8c4d80f\")");
      }

      // Drops the thirteen entity tables but not room_master_table. RoomOpenHelper calls this when
      // it rebuilds the schema from scratch instead of migrating, then recreates everything with
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GiftsEntityKiya`");
        _db.execSQL("DROP TABLE IF EXISTS `BasicKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BannersKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AppUserLoginKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AnchorKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GlReceiptParamsKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DynamicKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GooglePaymentOrderKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalBlackListKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FollowAnchorKiyaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AppUserConfigEntity`");
      }

      // Runs after createAllTables on a brand-new database, so registered callbacks see the
      // finished tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks, so the loop is skipped
        // rather than failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, fresh or existing.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker setup and the callbacks, since both may work
        // through the database object.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker. Without it, observers of those tables would not be told about
        // writes made through this connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table in turn it builds the schema this code expects,
      // reads the actual schema from the database and compares the two. The first table that
      // differs throws IllegalStateException, which stops the database from opening with a schema
      // the DAOs do not match. The tables are checked in the same order as createAllTables.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The map's capacity equals the table's column count, 13 here. Each TableInfo.Column takes
        // a name, a SQL type affinity, a NOT NULL flag and a primary key position, where 0 means
        // the column is not part of the key. Map order does not matter, because columns are looked
        // up by name.
        final HashMap<String, TableInfo.Column> _columnsUserKiyaEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsUserKiyaEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsUserKiyaEntity.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsUserKiyaEntity.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0));
        _columnsUserKiyaEntity.put("totalCost", new TableInfo.Column("totalCost", "INTEGER", false, 0));
        _columnsUserKiyaEntity.put("role", new TableInfo.Column("role", "INTEGER", false, 0));
        _columnsUserKiyaEntity.put("online", new TableInfo.Column("online", "INTEGER", false, 0));
        _columnsUserKiyaEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUserKiyaEntity.put("vipMember", new TableInfo.Column("vipMember", "INTEGER", true, 0));
        _columnsUserKiyaEntity.put("loginToken", new TableInfo.Column("loginToken", "TEXT", false, 0));
        _columnsUserKiyaEntity.put("vipStrExpiredDate", new TableInfo.Column("vipStrExpiredDate", "TEXT", false, 0));
        _columnsUserKiyaEntity.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0));
        _columnsUserKiyaEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUserKiyaEntity.put("age", new TableInfo.Column("age", "INTEGER", false, 0));
        // Both sets are empty because none of these tables declares foreign keys or indices.
        // Adding an index in SQL without adding a matching entry here would make the equality
        // check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserKiyaEntity = new TableInfo("UserKiyaEntity", _columnsUserKiyaEntity, _foreignKeysUserKiyaEntity, _indicesUserKiyaEntity);
        // TableInfo.read reads the live table definition by name. If a migration forgot to create
        // the table, the result has no columns, cannot equal the expected info and leads to the
        // exception below.
        final TableInfo _existingUserKiyaEntity = TableInfo.read(_db, "UserKiyaEntity");
        if (! _infoUserKiyaEntity.equals(_existingUserKiyaEntity)) {
          // The message prints both descriptions so a failed migration shows exactly which column,
          // type or constraint differs.
          throw new IllegalStateException("Migration didn't properly handle UserKiyaEntity(com.teldatec.universe.basic.entity.UserKiyaEntity).\n"
                  + " Expected:\n" + _infoUserKiyaEntity + "\n"
                  + " Found:\n" + _existingUserKiyaEntity);
        }
        // In this table only iconUrl, resUrl and name may be null. Every other column, including
        // the TEXT key giftId, is NOT NULL, as in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGiftsEntityKiya = new HashMap<String, TableInfo.Column>(9);
        _columnsGiftsEntityKiya.put("giftId", new TableInfo.Column("giftId", "TEXT", true, 1));
        _columnsGiftsEntityKiya.put("diamond", new TableInfo.Column("diamond", "INTEGER", true, 0));
        _columnsGiftsEntityKiya.put("isCache", new TableInfo.Column("isCache", "INTEGER", true, 0));
        _columnsGiftsEntityKiya.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsGiftsEntityKiya.put("isShowLoading", new TableInfo.Column("isShowLoading", "INTEGER", true, 0));
        _columnsGiftsEntityKiya.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsGiftsEntityKiya.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0));
        _columnsGiftsEntityKiya.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
        _columnsGiftsEntityKiya.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftsEntityKiya = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftsEntityKiya = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftsEntityKiya = new TableInfo("GiftsEntityKiya", _columnsGiftsEntityKiya, _foreignKeysGiftsEntityKiya, _indicesGiftsEntityKiya);
        final TableInfo _existingGiftsEntityKiya = TableInfo.read(_db, "GiftsEntityKiya");
        if (! _infoGiftsEntityKiya.equals(_existingGiftsEntityKiya)) {
          throw new IllegalStateException("Migration didn't properly handle GiftsEntityKiya(com.teldatec.universe.basic.entity.GiftsEntityKiya).\n"
                  + " Expected:\n" + _infoGiftsEntityKiya + "\n"
                  + " Found:\n" + _existingGiftsEntityKiya);
        }
        // Fourteen columns. Only uId, which is the key, and helpInfoGo888 are NOT NULL. All the
        // others are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsBasicKiyaEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsBasicKiyaEntity.put("uId", new TableInfo.Column("uId", "INTEGER", true, 1));
        _columnsBasicKiyaEntity.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("ossEndpoint", new TableInfo.Column("ossEndpoint", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("helpInfoGo888", new TableInfo.Column("helpInfoGo888", "INTEGER", true, 0));
        _columnsBasicKiyaEntity.put("rongAppKey", new TableInfo.Column("rongAppKey", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("adAppKey", new TableInfo.Column("adAppKey", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("agoraAppId", new TableInfo.Column("agoraAppId", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("agoraRtmToken", new TableInfo.Column("agoraRtmToken", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("rongCloudToken", new TableInfo.Column("rongCloudToken", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("adjustAppId", new TableInfo.Column("adjustAppId", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("dontDisturbMode", new TableInfo.Column("dontDisturbMode", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("ossBucketName", new TableInfo.Column("ossBucketName", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("aiHelpInfo", new TableInfo.Column("aiHelpInfo", "TEXT", false, 0));
        _columnsBasicKiyaEntity.put("imageDomain", new TableInfo.Column("imageDomain", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasicKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasicKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasicKiyaEntity = new TableInfo("BasicKiyaEntity", _columnsBasicKiyaEntity, _foreignKeysBasicKiyaEntity, _indicesBasicKiyaEntity);
        final TableInfo _existingBasicKiyaEntity = TableInfo.read(_db, "BasicKiyaEntity");
        if (! _infoBasicKiyaEntity.equals(_existingBasicKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle BasicKiyaEntity(com.teldatec.universe.basic.entity.BasicKiyaEntity).\n"
                  + " Expected:\n" + _infoBasicKiyaEntity + "\n"
                  + " Found:\n" + _existingBasicKiyaEntity);
        }
        // The INTEGER key id and type are NOT NULL. The four TEXT columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsBannersKiyaEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBannersKiyaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBannersKiyaEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsBannersKiyaEntity.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0));
        _columnsBannersKiyaEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsBannersKiyaEntity.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
        _columnsBannersKiyaEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannersKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannersKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannersKiyaEntity = new TableInfo("BannersKiyaEntity", _columnsBannersKiyaEntity, _foreignKeysBannersKiyaEntity, _indicesBannersKiyaEntity);
        final TableInfo _existingBannersKiyaEntity = TableInfo.read(_db, "BannersKiyaEntity");
        if (! _infoBannersKiyaEntity.equals(_existingBannersKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle BannersKiyaEntity(com.teldatec.universe.basic.entity.BannersKiyaEntity).\n"
                  + " Expected:\n" + _infoBannersKiyaEntity + "\n"
                  + " Found:\n" + _existingBannersKiyaEntity);
        }
        // A two-column table keyed by a NOT NULL TEXT userName. The second column is nullable.
        final HashMap<String, TableInfo.Column> _columnsAppUserLoginKiyaEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAppUserLoginKiyaEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 1));
        _columnsAppUserLoginKiyaEntity.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUserLoginKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUserLoginKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUserLoginKiyaEntity = new TableInfo("AppUserLoginKiyaEntity", _columnsAppUserLoginKiyaEntity, _foreignKeysAppUserLoginKiyaEntity, _indicesAppUserLoginKiyaEntity);
        final TableInfo _existingAppUserLoginKiyaEntity = TableInfo.read(_db, "AppUserLoginKiyaEntity");
        if (! _infoAppUserLoginKiyaEntity.equals(_existingAppUserLoginKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle AppUserLoginKiyaEntity(com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity).\n"
                  + " Expected:\n" + _infoAppUserLoginKiyaEntity + "\n"
                  + " Found:\n" + _existingAppUserLoginKiyaEntity);
        }
        // Unlike BannersKiyaEntity, the key id is TEXT here, and age is a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAnchorKiyaEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAnchorKiyaEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAnchorKiyaEntity.put("intro", new TableInfo.Column("intro", "TEXT", false, 0));
        _columnsAnchorKiyaEntity.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsAnchorKiyaEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAnchorKiyaEntity.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsAnchorKiyaEntity.put("portrait", new TableInfo.Column("portrait", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnchorKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnchorKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnchorKiyaEntity = new TableInfo("AnchorKiyaEntity", _columnsAnchorKiyaEntity, _foreignKeysAnchorKiyaEntity, _indicesAnchorKiyaEntity);
        final TableInfo _existingAnchorKiyaEntity = TableInfo.read(_db, "AnchorKiyaEntity");
        if (! _infoAnchorKiyaEntity.equals(_existingAnchorKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle AnchorKiyaEntity(com.teldatec.universe.basic.entity.AnchorKiyaEntity).\n"
                  + " Expected:\n" + _infoAnchorKiyaEntity + "\n"
                  + " Found:\n" + _existingAnchorKiyaEntity);
        }
        // Only the key id is NOT NULL. The eight TEXT columns after it are all nullable.
        final HashMap<String, TableInfo.Column> _columnsProductKiyaEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsProductKiyaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductKiyaEntity.put("product", new TableInfo.Column("product", "TEXT", false, 0));
        _columnsProductKiyaEntity.put("diamonds", new TableInfo.Column("diamonds", "TEXT", false, 0));
        _columnsProductKiyaEntity.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsProductKiyaEntity.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0));
        _columnsProductKiyaEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsProductKiyaEntity.put("recmdProductId", new TableInfo.Column("recmdProductId", "TEXT", false, 0));
        _columnsProductKiyaEntity.put("whatsId", new TableInfo.Column("whatsId", "TEXT", false, 0));
        _columnsProductKiyaEntity.put("vipMembers", new TableInfo.Column("vipMembers", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductKiyaEntity = new TableInfo("ProductKiyaEntity", _columnsProductKiyaEntity, _foreignKeysProductKiyaEntity, _indicesProductKiyaEntity);
        final TableInfo _existingProductKiyaEntity = TableInfo.read(_db, "ProductKiyaEntity");
        if (! _infoProductKiyaEntity.equals(_existingProductKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProductKiyaEntity(com.teldatec.universe.basic.entity.ProductKiyaEntity).\n"
                  + " Expected:\n" + _infoProductKiyaEntity + "\n"
                  + " Found:\n" + _existingProductKiyaEntity);
        }
        // Five entries. orderId is the NOT NULL key at position 1. id is also NOT NULL but is not
        // part of the key, at position 0, which matches the CREATE statement's unusual layout.
        final HashMap<String, TableInfo.Column> _columnsGlReceiptParamsKiyaEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsGlReceiptParamsKiyaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsGlReceiptParamsKiyaEntity.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0));
        _columnsGlReceiptParamsKiyaEntity.put("sign", new TableInfo.Column("sign", "TEXT", false, 0));
        _columnsGlReceiptParamsKiyaEntity.put("tradeOrderNo", new TableInfo.Column("tradeOrderNo", "TEXT", false, 0));
        _columnsGlReceiptParamsKiyaEntity.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlReceiptParamsKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlReceiptParamsKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlReceiptParamsKiyaEntity = new TableInfo("GlReceiptParamsKiyaEntity", _columnsGlReceiptParamsKiyaEntity, _foreignKeysGlReceiptParamsKiyaEntity, _indicesGlReceiptParamsKiyaEntity);
        final TableInfo _existingGlReceiptParamsKiyaEntity = TableInfo.read(_db, "GlReceiptParamsKiyaEntity");
        if (! _infoGlReceiptParamsKiyaEntity.equals(_existingGlReceiptParamsKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle GlReceiptParamsKiyaEntity(com.teldatec.universe.basic.entity.GlReceiptParamsKiyaEntity).\n"
                  + " Expected:\n" + _infoGlReceiptParamsKiyaEntity + "\n"
                  + " Found:\n" + _existingGlReceiptParamsKiyaEntity);
        }
        // All three columns are NOT NULL INTEGER, keyed by dynamicId.
        final HashMap<String, TableInfo.Column> _columnsDynamicKiyaEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsDynamicKiyaEntity.put("dynamicId", new TableInfo.Column("dynamicId", "INTEGER", true, 1));
        _columnsDynamicKiyaEntity.put("uId", new TableInfo.Column("uId", "INTEGER", true, 0));
        _columnsDynamicKiyaEntity.put("praise", new TableInfo.Column("praise", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicKiyaEntity = new TableInfo("DynamicKiyaEntity", _columnsDynamicKiyaEntity, _foreignKeysDynamicKiyaEntity, _indicesDynamicKiyaEntity);
        final TableInfo _existingDynamicKiyaEntity = TableInfo.read(_db, "DynamicKiyaEntity");
        if (! _infoDynamicKiyaEntity.equals(_existingDynamicKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DynamicKiyaEntity(com.teldatec.universe.basic.entity.DynamicKiyaEntity).\n"
                  + " Expected:\n" + _infoDynamicKiyaEntity + "\n"
                  + " Found:\n" + _existingDynamicKiyaEntity);
        }
        // Keyed by a TEXT orderId. createdTime, id and reported are NOT NULL INTEGER, while sign
        // and content may be null.
        final HashMap<String, TableInfo.Column> _columnsGooglePaymentOrderKiyaEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsGooglePaymentOrderKiyaEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1));
        _columnsGooglePaymentOrderKiyaEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0));
        _columnsGooglePaymentOrderKiyaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsGooglePaymentOrderKiyaEntity.put("reported", new TableInfo.Column("reported", "INTEGER", true, 0));
        _columnsGooglePaymentOrderKiyaEntity.put("sign", new TableInfo.Column("sign", "TEXT", false, 0));
        _columnsGooglePaymentOrderKiyaEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGooglePaymentOrderKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGooglePaymentOrderKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGooglePaymentOrderKiyaEntity = new TableInfo("GooglePaymentOrderKiyaEntity", _columnsGooglePaymentOrderKiyaEntity, _foreignKeysGooglePaymentOrderKiyaEntity, _indicesGooglePaymentOrderKiyaEntity);
        final TableInfo _existingGooglePaymentOrderKiyaEntity = TableInfo.read(_db, "GooglePaymentOrderKiyaEntity");
        if (! _infoGooglePaymentOrderKiyaEntity.equals(_existingGooglePaymentOrderKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle GooglePaymentOrderKiyaEntity(com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity).\n"
                  + " Expected:\n" + _infoGooglePaymentOrderKiyaEntity + "\n"
                  + " Found:\n" + _existingGooglePaymentOrderKiyaEntity);
        }
        // Keyed by uId. userId and source are NOT NULL, and userName is nullable.
        final HashMap<String, TableInfo.Column> _columnsLocalBlackListKiyaEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalBlackListKiyaEntity.put("uId", new TableInfo.Column("uId", "INTEGER", true, 1));
        _columnsLocalBlackListKiyaEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsLocalBlackListKiyaEntity.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsLocalBlackListKiyaEntity.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalBlackListKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalBlackListKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalBlackListKiyaEntity = new TableInfo("LocalBlackListKiyaEntity", _columnsLocalBlackListKiyaEntity, _foreignKeysLocalBlackListKiyaEntity, _indicesLocalBlackListKiyaEntity);
        final TableInfo _existingLocalBlackListKiyaEntity = TableInfo.read(_db, "LocalBlackListKiyaEntity");
        if (! _infoLocalBlackListKiyaEntity.equals(_existingLocalBlackListKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LocalBlackListKiyaEntity(com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity).\n"
                  + " Expected:\n" + _infoLocalBlackListKiyaEntity + "\n"
                  + " Found:\n" + _existingLocalBlackListKiyaEntity);
        }
        // A one-column table whose only column, anchorId, is also its TEXT primary key, hence the
        // capacity of 1.
        final HashMap<String, TableInfo.Column> _columnsFollowAnchorKiyaEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsFollowAnchorKiyaEntity.put("anchorId", new TableInfo.Column("anchorId", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowAnchorKiyaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowAnchorKiyaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowAnchorKiyaEntity = new TableInfo("FollowAnchorKiyaEntity", _columnsFollowAnchorKiyaEntity, _foreignKeysFollowAnchorKiyaEntity, _indicesFollowAnchorKiyaEntity);
        final TableInfo _existingFollowAnchorKiyaEntity = TableInfo.read(_db, "FollowAnchorKiyaEntity");
        if (! _infoFollowAnchorKiyaEntity.equals(_existingFollowAnchorKiyaEntity)) {
          throw new IllegalStateException("Migration didn't properly handle FollowAnchorKiyaEntity(com.teldatec.universe.basic.entity.FollowAnchorKiyaEntity).\n"
                  + " Expected:\n" + _infoFollowAnchorKiyaEntity + "\n"
                  + " Found:\n" + _existingFollowAnchorKiyaEntity);
        }
        // Keyed by userId. isShowMatchGui is a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAppUserConfigEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAppUserConfigEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsAppUserConfigEntity.put("isShowMatchGui", new TableInfo.Column("isShowMatchGui", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUserConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUserConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUserConfigEntity = new TableInfo("AppUserConfigEntity", _columnsAppUserConfigEntity, _foreignKeysAppUserConfigEntity, _indicesAppUserConfigEntity);
        final TableInfo _existingAppUserConfigEntity = TableInfo.read(_db, "AppUserConfigEntity");
        if (! _infoAppUserConfigEntity.equals(_existingAppUserConfigEntity)) {
          throw new IllegalStateException("Migration didn't properly handle AppUserConfigEntity(com.teldatec.universe.basic.entity.AppUserConfigEntity).\n"
                  + " Expected:\n" + _infoAppUserConfigEntity + "\n"
                  + " Found:\n" + _existingAppUserConfigEntity);
        }
      }
    }, "47b17247a35a7c1a8a8cfc35c8c4d80f", "ebd308f43df5bbe9746cfdda62aa280d");
    // The helper configuration takes its context and file name from the Room configuration and
    // wires in the callback built above. A null name yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in the database builder makes the actual helper. No database is opened
    // until a readable or writable database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the thirteen entity tables whose changes are reported to observers. A table missing from
   * this list would not trigger refreshes for queries that read it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "UserKiyaEntity","GiftsEntityKiya","BasicKiyaEntity","BannersKiyaEntity","AppUserLoginKiyaEntity","AnchorKiyaEntity","ProductKiyaEntity","GlReceiptParamsKiyaEntity","DynamicKiyaEntity","GooglePaymentOrderKiyaEntity","LocalBlackListKiyaEntity","FollowAnchorKiyaEntity","AppUserConfigEntity");
  }

  /**
   * Deletes every row from all thirteen entity tables, then reclaims file space. The schema and
   * the room_master_table row stay in place.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries, since
    // this does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so a failure part way through leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserKiyaEntity`");
      _db.execSQL("DELETE FROM `GiftsEntityKiya`");
      _db.execSQL("DELETE FROM `BasicKiyaEntity`");
      _db.execSQL("DELETE FROM `BannersKiyaEntity`");
      _db.execSQL("DELETE FROM `AppUserLoginKiyaEntity`");
      _db.execSQL("DELETE FROM `AnchorKiyaEntity`");
      _db.execSQL("DELETE FROM `ProductKiyaEntity`");
      _db.execSQL("DELETE FROM `GlReceiptParamsKiyaEntity`");
      _db.execSQL("DELETE FROM `DynamicKiyaEntity`");
      _db.execSQL("DELETE FROM `GooglePaymentOrderKiyaEntity`");
      _db.execSQL("DELETE FROM `LocalBlackListKiyaEntity`");
      _db.execSQL("DELETE FROM `FollowAnchorKiyaEntity`");
      _db.execSQL("DELETE FROM `AppUserConfigEntity`");
      // Reached only if all thirteen deletes succeeded. An exception skips this line, and
      // endTransaction then rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether it succeeded or not, before the cleanup steps below.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main file before VACUUM. The
      // returned cursor holds no needed data and is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller holds an outer transaction it is
      // skipped, and the deleted rows remain gone while the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazy getter using double-checked locking. The first unlocked check returns the cached DAO
   * without taking the lock. The second check inside synchronized(this) makes sure two racing
   * threads create only one instance. Every later DAO getter follows this same pattern with its
   * own field.
   */
  @Override
  public AppUserLoginKiyaDao AppUserLoginKiyaDao() {
    if (_appUserLoginKiyaDao != null) {
      return _appUserLoginKiyaDao;
    } else {
      synchronized(this) {
        if(_appUserLoginKiyaDao == null) {
          _appUserLoginKiyaDao = new AppUserLoginKiyaDao_Impl(this);
        }
        return _appUserLoginKiyaDao;
      }
    }
  }

  /**
   * Backs _giftsKiyaDao. It uses the same lazy pattern, locking on this database object.
   */
  @Override
  public GiftsKiyaDao GiftsLaDao() {
    if (_giftsKiyaDao != null) {
      return _giftsKiyaDao;
    } else {
      synchronized(this) {
        if(_giftsKiyaDao == null) {
          _giftsKiyaDao = new GiftsKiyaDao_Impl(this);
        }
        return _giftsKiyaDao;
      }
    }
  }

  /**
   * Backs _productKiyaDao and is created once with this database.
   */
  @Override
  public ProductKiyaDao ProductLaDao() {
    if (_productKiyaDao != null) {
      return _productKiyaDao;
    } else {
      synchronized(this) {
        if(_productKiyaDao == null) {
          _productKiyaDao = new ProductKiyaDao_Impl(this);
        }
        return _productKiyaDao;
      }
    }
  }

  /**
   * Backs _basicKiyaDao, following the same double-checked pattern.
   */
  @Override
  public BasicKiyaDao BasicLaDao() {
    if (_basicKiyaDao != null) {
      return _basicKiyaDao;
    } else {
      synchronized(this) {
        if(_basicKiyaDao == null) {
          _basicKiyaDao = new BasicKiyaDao_Impl(this);
        }
        return _basicKiyaDao;
      }
    }
  }

  /**
   * Backs _payKiyaDao. Its first call builds the implementation with this database.
   */
  @Override
  public PayKiyaDao PayLaDao() {
    if (_payKiyaDao != null) {
      return _payKiyaDao;
    } else {
      synchronized(this) {
        if(_payKiyaDao == null) {
          _payKiyaDao = new PayKiyaDao_Impl(this);
        }
        return _payKiyaDao;
      }
    }
  }

  /**
   * Backs _followAnchorKiyaDao, using the same single-instance caching.
   */
  @Override
  public FollowAnchorKiyaDao followAnchorKiyaDao() {
    if (_followAnchorKiyaDao != null) {
      return _followAnchorKiyaDao;
    } else {
      synchronized(this) {
        if(_followAnchorKiyaDao == null) {
          _followAnchorKiyaDao = new FollowAnchorKiyaDao_Impl(this);
        }
        return _followAnchorKiyaDao;
      }
    }
  }

  /**
   * Backs _userKiyaDao. Concurrent first calls still produce one instance because of the locked
   * second check.
   */
  @Override
  public UserKiyaDao UserLaDao() {
    if (_userKiyaDao != null) {
      return _userKiyaDao;
    } else {
      synchronized(this) {
        if(_userKiyaDao == null) {
          _userKiyaDao = new UserKiyaDao_Impl(this);
        }
        return _userKiyaDao;
      }
    }
  }

  /**
   * Backs _anchorKiyaDao, using the same lazy creation.
   */
  @Override
  public AnchorKiyaDao AnchorLaDao() {
    if (_anchorKiyaDao != null) {
      return _anchorKiyaDao;
    } else {
      synchronized(this) {
        if(_anchorKiyaDao == null) {
          _anchorKiyaDao = new AnchorKiyaDao_Impl(this);
        }
        return _anchorKiyaDao;
      }
    }
  }

  /**
   * Backs _bannerKiyaDao and is cached after its first use.
   */
  @Override
  public BannerKiyaDao BannerLaDao() {
    if (_bannerKiyaDao != null) {
      return _bannerKiyaDao;
    } else {
      synchronized(this) {
        if(_bannerKiyaDao == null) {
          _bannerKiyaDao = new BannerKiyaDao_Impl(this);
        }
        return _bannerKiyaDao;
      }
    }
  }

  /**
   * Backs _localBlackListDao, following the shared getter pattern.
   */
  @Override
  public LocalBlackListDao LocalBlackListDao() {
    if (_localBlackListDao != null) {
      return _localBlackListDao;
    } else {
      synchronized(this) {
        if(_localBlackListDao == null) {
          _localBlackListDao = new LocalBlackListDao_Impl(this);
        }
        return _localBlackListDao;
      }
    }
  }

  /**
   * Backs _dynamicKiyaDao and is built once under the database lock.
   */
  @Override
  public DynamicKiyaDao DynamicKiyaDao() {
    if (_dynamicKiyaDao != null) {
      return _dynamicKiyaDao;
    } else {
      synchronized(this) {
        if(_dynamicKiyaDao == null) {
          _dynamicKiyaDao = new DynamicKiyaDao_Impl(this);
        }
        return _dynamicKiyaDao;
      }
    }
  }

  /**
   * Backs _appConfigKiyaDao, the last of the twelve cached DAOs, with the same double-checked
   * creation.
   */
  @Override
  public AppConfigKiyaDao AppConfigKiyaDao() {
    if (_appConfigKiyaDao != null) {
      return _appConfigKiyaDao;
    } else {
      synchronized(this) {
        if(_appConfigKiyaDao == null) {
          _appConfigKiyaDao = new AppConfigKiyaDao_Impl(this);
        }
        return _appConfigKiyaDao;
      }
    }
  }
}
