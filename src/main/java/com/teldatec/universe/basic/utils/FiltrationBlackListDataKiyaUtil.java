/*
 * Hides blocked users from lists and messages. The current user's block list is loaded from Room
 * on first use into a static list that every method shares. Adding updates both the list and the
 * database; deleting updates the database and reloads the list. Each list filter removes matches
 * in place through the iterator and returns the same list, or a new empty list for null input. The
 * cache reflects whichever user id was current when it was loaded.
 */
package com.teldatec.universe.basic.utils;

import android.text.TextUtils;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;
import com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantKiya;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 黑名单过滤
 */
public class FiltrationBlackListDataKiyaUtil {
    /**
     * Stays null until getLocalBlackKiya first loads it.
     */
    public static List<LocalBlackListKiyaEntity> localBlackListEntities;


    /**
     * INSTANCE is built when the holder class is first initialized, which the JVM does once. The
     * filters are instance methods but only use the static cache.
     */
    public static class SingletonHolder {
        public static final FiltrationBlackListDataKiyaUtil INSTANCE = new FiltrationBlackListDataKiyaUtil();
    }

    public static FiltrationBlackListDataKiyaUtil getInstance() {
        return FiltrationBlackListDataKiyaUtil.SingletonHolder.INSTANCE;
    }

    public static void addLocalBlackKiya(LocalBlackListKiyaEntity entity) {
        // Loading the cache before the insert keeps the new entry from appearing twice, once from
        // the database and once from add. Adding the same uid twice still adds it to the cache
        // twice.
        getLocalBlackKiya().add(entity);
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).LocalBlackListDao().insertLocalBlankListAnchorKiya(entity);
    }

    public static List<LocalBlackListKiyaEntity> getLocalBlackKiya() {
        if (localBlackListEntities == null) {
            localBlackListEntities = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).LocalBlackListDao().getAllBlankListAnchorKiya(ConstantKiya.getCurrentUserIdKiya());
        }
        return localBlackListEntities;
    }


    public List<RecommendBeanKiya.UserShowsDTO> getFiltrationRecommendUserShowKiya(List<RecommendBeanKiya.UserShowsDTO> userShows) {
        if (userShows == null) return new ArrayList<>();
        List<LocalBlackListKiyaEntity> localBlackListEntities = getLocalBlackKiya();

        // After a remove, the inner loop keeps going. A second block entry with the same uid makes
        // iterator.remove throw IllegalStateException, which the catch absorbs. An unmodifiable
        // list throws UnsupportedOperationException, so its entries stay in place.
        for (Iterator<RecommendBeanKiya.UserShowsDTO> iterator = userShows.iterator(); iterator.hasNext(); ) {
            RecommendBeanKiya.UserShowsDTO user = iterator.next();
            for (int j = 0; j < localBlackListEntities.size(); j++) {
                LocalBlackListKiyaEntity entity = localBlackListEntities.get(j);
                // Compares the show's uid string with the block id written as decimal, so "007"
                // does not match 7.
                if (TextUtils.equals(user.getUid(), String.valueOf(entity.getUId()))) {
                    try {
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return userShows;
    }

    public static void deleteLocalBlackKiya(long uid) {
        // Deletes only the row for this uid under the current user, then reloads the whole list so
        // the cache matches the database.
        RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).LocalBlackListDao().deleteLocalBlackListAnchorKiya(uid, ConstantKiya.getCurrentUserIdKiya());
        localBlackListEntities = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).LocalBlackListDao().getAllBlankListAnchorKiya(ConstantKiya.getCurrentUserIdKiya());
    }

    /**
     * Works like getFiltrationRecommendUserShowKiya on the follow list.
     */
    public List<RecommendBeanKiya.UserShowsDTO> getFiltrationFollowKiya(List<RecommendBeanKiya.UserShowsDTO> followKiyaList) {
        if (followKiyaList == null) return new ArrayList<>();
        List<LocalBlackListKiyaEntity> localBlackListEntities = getLocalBlackKiya();

        for (Iterator<RecommendBeanKiya.UserShowsDTO> iterator = followKiyaList.iterator(); iterator.hasNext(); ) {
            RecommendBeanKiya.UserShowsDTO user = iterator.next();
            for (int j = 0; j < localBlackListEntities.size(); j++) {
                LocalBlackListKiyaEntity entity = localBlackListEntities.get(j);
                if (TextUtils.equals(user.getUid(), String.valueOf(entity.getUId()))) {
                    try {
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return followKiyaList;
    }

    public List<RecommendAnchorsKiyaBean.AnchorsDTO> getFiltrationCallAnchorKiya(List<RecommendAnchorsKiyaBean.AnchorsDTO> anchors) {
        if (anchors == null) return new ArrayList<>();
        List<LocalBlackListKiyaEntity> localBlackListEntities = getLocalBlackKiya();
        for (Iterator<RecommendAnchorsKiyaBean.AnchorsDTO> iterator = anchors.iterator(); iterator.hasNext(); ) {
            RecommendAnchorsKiyaBean.AnchorsDTO anchor = iterator.next();
            for (int j = 0; j < localBlackListEntities.size(); j++) {
                LocalBlackListKiyaEntity entity = localBlackListEntities.get(j);
                // Compares the two ids with == rather than as strings.
                if (anchor.getUid() == entity.getUId()) {
                    try {
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return anchors;
    }

    /**
     * The blocked id must appear as a whole number: blocked id 12 does not flag a message containing "123".
     */
    public boolean isFiltrationMessageKiya(String message) {
        // Returns true at the first blocked id found; an empty block list gives false. A null
        // message throws inside matcher.
        List<LocalBlackListKiyaEntity> localBlackListEntities = getLocalBlackKiya();

        for (LocalBlackListKiyaEntity localBlackListKiyaEntity : localBlackListEntities) {
            // Pattern.quote escapes the id, and the look-arounds reject a neighbouring digit. A
            // new Pattern is compiled for every entry on every call.
            if (Pattern.compile("(?<!\\d)" + Pattern.quote(String.valueOf(localBlackListKiyaEntity.getUId())) + "(?!\\d)").matcher(message).find()) return true;
        }
        return false;
    }

    public List<DynamicKiyaBean.FeedsDTO> getFiltrationDynamicKiya(List<DynamicKiyaBean.FeedsDTO> feeds) {
        if (feeds == null) return new ArrayList<>();
        List<LocalBlackListKiyaEntity> localBlackListEntities = getLocalBlackKiya();

        for (Iterator<DynamicKiyaBean.FeedsDTO> iterator = feeds.iterator(); iterator.hasNext(); ) {
            DynamicKiyaBean.FeedsDTO dynamicBean = iterator.next();
            for (int j = 0; j < localBlackListEntities.size(); j++) {
                LocalBlackListKiyaEntity entity = localBlackListEntities.get(j);
                // Both ids go through String.valueOf, so the match works whatever numeric type
                // getUid returns.
                if (TextUtils.equals(String.valueOf(dynamicBean.getUid()), String.valueOf(entity.getUId()))) {
                    try {
                        iterator.remove();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return feeds;
    }
}
