/*
 * Caches the latest batch of recommended users as anchor rows in the Room database and later hands
 * them out one at a time for notifications. putNotificationAnchors must run first, because the
 * saveAnchorCount it sets limits getNotificationAnchors to the tail of the stored list.
 */
package com.teldatec.universe.kiya.notification;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.other.BasicCommonKiya;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAnchorsInfoKiyaUtils {
    /**
     * Holds the ids already returned by getNotificationAnchors; an id found here is skipped, so
     * each anchor is offered once while it stays in the map.
     */
    public static final Map<String,Boolean> showingUserMap=new HashMap<>();
    public static int saveAnchorCount;
    public static AnchorKiyaEntity getNotificationAnchors(){
        RoomDBKiya roomDB=RoomDBKiya.getInstance(BasicCommonKiya.getAppContext());
        List<AnchorKiyaEntity> anchorKiyaEntities=roomDB.AnchorLaDao().getAllAnchorKiya();
        if (anchorKiyaEntities.size()>0){
            // Keeps only the last saveAnchorCount rows: with 10 rows and a count of 4, indices 6
            // to 9 remain. A count of 0 gives an empty list, and null is returned.
            anchorKiyaEntities=anchorKiyaEntities.subList(anchorKiyaEntities.size()-saveAnchorCount,anchorKiyaEntities.size());
            for (AnchorKiyaEntity anchorKiyaEntity:anchorKiyaEntities){
                if (!showingUserMap.containsKey(anchorKiyaEntity.getId())){
                    showingUserMap.put(anchorKiyaEntity.getId(),true);
                    return anchorKiyaEntity;
                }
            }
        }
        return null;
    }
    public static void putNotificationAnchors(List<RecommendBeanKiya.UserShowsDTO> userShows){
        List<AnchorKiyaEntity> anchorKiyaEntities=new ArrayList<>();
        // Recorded before the insert so that the next read is limited to this batch's size.
        saveAnchorCount=userShows.size();
        for (int i=0;i<userShows.size();i++){
            RecommendBeanKiya.UserShowsDTO userShow=userShows.get(i);
            AnchorKiyaEntity anchorKiyaEntity=new AnchorKiyaEntity(userShow.getNickName(),userShow.getUid(),userShow.getAvatar(),userShow.getAge());
            anchorKiyaEntities.add(anchorKiyaEntity);
        }
        RoomDBKiya instance = RoomDBKiya.getInstance(BasicCommonKiya.getAppContext());
        instance.AnchorLaDao().insertAnchorListKiya(anchorKiyaEntities);
    }
}
