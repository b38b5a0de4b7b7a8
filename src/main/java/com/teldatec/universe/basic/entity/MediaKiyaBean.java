/*
 * Describes one media file by path, size and display name, plus mutable selection state. It is
 * Serializable, so all five fields are serialized.
 */
package com.teldatec.universe.basic.entity;

import java.io.Serializable;

public class MediaKiyaBean implements Serializable {
    public String path;// 路径
    public int size;// 大小
    public String displayName;// 文件名

    public int checkedIndex;
    public boolean isChecked;

    public MediaKiyaBean(String path, int size, String displayName) {
        this.size = size;
        this.path = path;
        this.displayName = displayName;
    }

}
