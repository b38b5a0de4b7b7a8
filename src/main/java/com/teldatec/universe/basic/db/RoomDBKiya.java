/*
 * Defines the app's Room database over the thirteen listed entity tables at schema version 6. It
 * declares twelve abstract DAO accessors that Room implements, and getInstance lazily builds a
 * single process-wide instance that callers use to obtain every DAO. The builder allows queries on
 * the main thread, so DAO calls are not forced off the UI thread.
 */
package com.teldatec.universe.basic.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.AppUserConfigEntity;
import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;
import com.teldatec.universe.basic.entity.BannersKiyaEntity;
import com.teldatec.universe.basic.entity.BasicKiyaEntity;
import com.teldatec.universe.basic.entity.DynamicKiyaEntity;
import com.teldatec.universe.basic.entity.FollowAnchorKiyaEntity;
import com.teldatec.universe.basic.entity.GiftsEntityKiya;
import com.teldatec.universe.basic.entity.GlReceiptParamsKiyaEntity;
import com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity;
import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;
import com.teldatec.universe.basic.entity.ProductKiyaEntity;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BasicCommonKiya;

/**
 * If the version on the device differs and no Migration covers the change, the destructive
 * fallback set in getInstance drops and recreates the tables, and all stored rows are lost.
 */
@Database(entities = {UserKiyaEntity.class, GiftsEntityKiya.class, BasicKiyaEntity.class,
        BannersKiyaEntity.class, AppUserLoginKiyaEntity.class, AnchorKiyaEntity.class,
        ProductKiyaEntity.class, GlReceiptParamsKiyaEntity.class, DynamicKiyaEntity.class,
        GooglePaymentOrderKiyaEntity.class, LocalBlackListKiyaEntity.class, FollowAnchorKiyaEntity.class,
        AppUserConfigEntity.class},
        version = 6)
public abstract class RoomDBKiya extends RoomDatabase {

    public abstract UserKiyaDao UserLaDao();

    public abstract GiftsKiyaDao GiftsLaDao();

    public abstract BasicKiyaDao BasicLaDao();

    public abstract BannerKiyaDao BannerLaDao();

    public abstract AnchorKiyaDao AnchorLaDao();

    public abstract FollowAnchorKiyaDao followAnchorKiyaDao();

    public abstract AppUserLoginKiyaDao AppUserLoginKiyaDao();

    public abstract DynamicKiyaDao DynamicKiyaDao();

    public abstract ProductKiyaDao ProductLaDao();

    public abstract PayKiyaDao PayLaDao();

    public abstract LocalBlackListDao LocalBlackListDao();

    public abstract AppConfigKiyaDao AppConfigKiyaDao();

    // volatile ensures that a thread reading instance without the lock sees a fully built database
    // once it is set.
    public static volatile RoomDBKiya instance;

    // The outer null check avoids locking once the database exists. The inner check under the lock
    // stops two threads that both saw null from building two databases.
    public static RoomDBKiya getInstance(Context context) {
        if (instance == null) {
            synchronized (RoomDBKiya.class) {
                if (instance != null) {
                    return instance;
                }
                // The file name comes from BasicCommonKiya.ROOM_DB_NAME, so every call opens the
                // same database file.
                RoomDatabase.Builder<RoomDBKiya> builder = Room
                        .databaseBuilder(context, RoomDBKiya.class, BasicCommonKiya.ROOM_DB_NAME)
                        .allowMainThreadQueries();
                if (builder != null) {
                        builder.fallbackToDestructiveMigration();
                    }

                // Assigned only once, inside the lock, and every later call returns this same
                // object.
                instance = builder.build();
            }
        }
        return instance;
    }
}
