/*
 * Holds process-wide static state for the signed-in user and the session, and fills several values
 * on first read. The user id comes from BaseDataKiyaUtil. The login token comes from shared
 * preferences, then from the Room user table. Country and region are parsed from the locally
 * stored product config JSON. Each lazy getter caches a non-empty or non-zero result in its public
 * static field, so later reads skip the lookup until that field is reassigned. None of the fields
 * are synchronized.
 */
package com.teldatec.universe.basic.other;

import android.text.TextUtils;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.entity.BasicKiyaEntity;
import com.teldatec.universe.basic.entity.ProductInfoKiyaBean;
import com.teldatec.universe.basic.entity.ProductKiyaEntity;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SPKiyaUtils;

import java.util.List;
import java.util.Locale;

public class ConstantKiya {
    public static String LANG = Locale.getDefault().getLanguage();
    public static boolean appOnForeground = true;
    public static boolean showLuckCardView = false;

    public static String SIGN_MIX_CK_KIYA = "*ya--kiya--me*";

    public static String PRODUCT_NAME_GOOGLE = "kiya";

    public static String FIRST_LOGIN_KIYA = "FIRST_LOGIN_KIYA";
    public static String EMAIL_LOGIN_KIYA = "EMAIL_LOGIN_KIYA";

    public static String IS_POP_EVALUATE = "IS_POP_EVALUATE";
    public static String IS_EVALUATE = "IS_EVALUATE";

    public static String PLATFORM_kiya = "1028";
    public static String LOGIN_TOKEN_KIYA = "";
    public static String REGION_KIYA = "";

    public static boolean doNotDisturb = false;

    public static String COUNTRY_KIYA = "";

    //key
    public static String TOKEN = "TOKEN";

    public static long USER_ID_KIYA = 0;


    public static BasicKiyaEntity mBasicKiyaEntity;

    public static UserKiyaEntity mUserKiyaEntity;


    public static ProductInfoKiyaBean mProductInfo;


    /**
     * Zero means the id has not been loaded yet, so the uid is read from BaseDataKiyaUtil's user
     * info and cached. If that uid is itself 0, the lookup runs again on every call.
     */
    public static long getCurrentUserIdKiya() {
        if (0 == USER_ID_KIYA) {
            USER_ID_KIYA = BaseDataKiyaUtil.getInstance().getUserInfo().getUid();
        }
        return (USER_ID_KIYA);

    }

    /**
     * Compares as text: a current id of 42 matches "42" but not "042". A null uid never matches,
     * because the current id is always rendered as a string.
     */
    public static boolean isCurrentUser(String uid) {
        return TextUtils.equals(String.valueOf(getCurrentUserIdKiya()), uid);
    }


    /**
     * Removes each occurrence of the separator. replaceAll treats it as a regex, but these hyphens
     * and letters carry no special meaning.
     */
    public static String getSignMixCk() {
        return SIGN_MIX_CK_KIYA.replaceAll("--kiya--", "");

    }

    /**
     * Falls back in three steps: the memory cache, then the TOKEN preference, then the first row
     * of the Room user table. A token found in the table is written back to preferences, so the
     * next cold start finds it at step two. If every source is empty, the cache stays empty and
     * the lookups run again on the next call.
     */
    public static String getLoginToken() {
        if (TextUtils.isEmpty(LOGIN_TOKEN_KIYA)) {
            LOGIN_TOKEN_KIYA = (String) SPKiyaUtils.get(BasicCommonKiya.getAppContext(), TOKEN, "");
            if (TextUtils.isEmpty(LOGIN_TOKEN_KIYA)) {
                List<UserKiyaEntity> laData = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).UserLaDao().getAllUserKiya();
                if (!isEmptyListKiya(laData)) {
                    LOGIN_TOKEN_KIYA = laData.get(0).getLoginToken();
                    SPKiyaUtils.put(BasicCommonKiya.getAppContext(), TOKEN, LOGIN_TOKEN_KIYA);

                }
            }

        }
        return LOGIN_TOKEN_KIYA;
    }

    /**
     * Without a product config or its country JSON, this returns "ALL" and caches nothing, so the
     * next call looks again. Otherwise the JSON is parsed into CountryInfoDTO and its country is
     * cached.
     */
    public static String getUserCountry() {
        String country = "";
        if (!TextUtils.isEmpty(COUNTRY_KIYA)) {
            country = COUNTRY_KIYA;
        } else {
            ProductKiyaEntity productInfo = BaseDataKiyaUtil.getInstance().getLocalProductKiya();//获取商品配置信息
            if (productInfo == null || productInfo.getCountry() == null) {
                country = "ALL";
            } else {
                AppConfigBeanKiya.CountryInfoDTO dto = JsonKiyaUtil.parseJsonToBean(productInfo.getCountry(), AppConfigBeanKiya.CountryInfoDTO.class);
                country = dto.getCountry();
                COUNTRY_KIYA = country;
            }
        }

        return country;
    }

    /**
     * Follows the same flow as getUserCountry, but falls back to lowercase "all" and caches the
     * DTO's region instead.
     */
    public static String getUserRegion() {
        String region = "";
        if (!TextUtils.isEmpty(REGION_KIYA)) {
            region = REGION_KIYA;
        } else {
            ProductKiyaEntity productInfo = BaseDataKiyaUtil.getInstance().getLocalProductKiya();//获取商品配置信息
            if (productInfo == null || productInfo.getCountry() == null) {
                region = "all";
            } else {
                AppConfigBeanKiya.CountryInfoDTO dto = JsonKiyaUtil.parseJsonToBean(productInfo.getCountry(), AppConfigBeanKiya.CountryInfoDTO.class);
                region = dto.getRegion();
                REGION_KIYA = region;
            }

        }
        return region;
    }

    public static List<BasicKiyaEntity> getRoomBasic() {
        return (RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).BasicLaDao().getAll());

    }

    /**
     * Treats a null list and an empty list the same way.
     */
    public static boolean isEmptyListKiya(List<?> laBasicEntities) {
        return (laBasicEntities == null || laBasicEntities.size() == 0);
    }
}
