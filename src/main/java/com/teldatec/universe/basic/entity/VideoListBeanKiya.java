/*
 * Serializable beans for a list of videos. Each item holds its URLs and pixel size and picks a
 * play type from its aspect ratio. The list getter pads long lists with blank items.
 */
package com.teldatec.universe.basic.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoListBeanKiya extends BaseObservableKiya implements Serializable {

    private List<VideosDTO> videos;

    public void setVideos(List<VideosDTO> videos) {
        this.videos = videos;
    }

    /**
     * A list of more than 9 items comes back as a new copy with 6 blank VideosDTO appended, so 10
     * videos give 16 entries. A list of 9 or fewer is returned as the stored list itself, so edits
     * to it reach the bean.
     */
    public List<VideosDTO> getVideos() {
        if (videos.size() > 9){
            List<VideosDTO> padded = new ArrayList<>(videos);
            for (int i = 0; i < 6; i++) {
                padded.add(new VideosDTO());
            }
            return padded;
        }
        return videos;
    }

    public static class VideosDTO extends BaseObservableKiya implements Serializable{
        private String videoUrl;
        private String coverUrl;
        private int width;
        private int height;

        // 高宽比大于1.35时返回1，其余情况（含宽高未知）返回2
        public int getVideoViewPlayType() {
            if (width == 0 || height == 0){
                return 2;
            }
            // The float cast avoids integer division: 1280/720 is about 1.78, which gives type 1,
            // while 1080/1080 is 1.0, which gives type 2.
            float ratio = (float)height / width;
            if (ratio > 1.35){
                return 1;
            }else {
                return 2;
            }
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
        public int getWidth() {
            return width;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }


        public void setWidth(int width) {
            this.width = width;
        }

    }

}
