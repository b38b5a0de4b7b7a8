/*
 * Holds a list of media entries, each with a string id, a resource URL and an integer type. Both
 * the outer bean and each entry extend the data-binding base and implement Serializable.
 */
package com.teldatec.universe.basic.entity;

import java.io.Serializable;
import java.util.List;

public class AnchorImageKiyaBean extends BaseObservableKiya implements Serializable {
    /**
     * setMedia stores the given reference without copying it, so changes made through the list
     * that getMedia returns also change this bean.
     */
    private List<MediaDTO> media;

    public void setMedia(List<MediaDTO> media) {
        this.media = media;
    }

    public List<MediaDTO> getMedia() {
        return media;
    }

    public static class MediaDTO extends BaseObservableKiya implements Serializable {
        private String id,resUrl;
        private int type;

        public MediaDTO() {
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResUrl() {
            return resUrl;
        }

        /**
         * Sets only resUrl, so id stays null and type stays 0.
         */
        public MediaDTO(String src) {
            this.resUrl = src;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
