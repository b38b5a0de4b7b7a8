/*
 * Observable wrapper around a list of RecommendBeanKiya.UserShowsDTO entries, with a getter but no
 * setter.
 */
package com.teldatec.universe.basic.entity;

import java.util.List;

public class FollowBeanKiya extends BaseObservableKiya {
    private List<RecommendBeanKiya.UserShowsDTO> userShows;
    public List<RecommendBeanKiya.UserShowsDTO> getUserShows() {
        return userShows;
    }


}
