/*
 * Room table row recording whether a user has praised a feed post, keyed by the post id.
 * DynamicKiyaBean.FeedsDTO.isLike reads the praise flag from it by post id. Because dynamicId is
 * the only key, there is one row per post whatever the uId.
 */
package com.teldatec.universe.basic.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DynamicKiyaEntity {

    private long uId;
    @PrimaryKey
    private long dynamicId;
    private boolean praise;

    public DynamicKiyaEntity(long dynamicId,long uId,boolean praise){
        this.praise=praise;
        this.dynamicId=dynamicId;
        this.uId=uId;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public boolean isPraise(){
        return praise;
    }

    public long getUId(){
        return uId;
    }

}
