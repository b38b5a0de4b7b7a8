/*
 * Plain holder for one VIP privilege entry; the constructor sets the content and id, while the
 * title stays null until setPrivilegeTitle is called.
 */
package com.teldatec.universe.basic.entity;

public class VipBannerKiyaBean {
    private String privilegeContent;
    private int privilegeId;
    private String privilegeTitle;

    /**
     * Takes no title, so getPrivilegeTitle returns null for an object built only through this
     * constructor.
     */
    public VipBannerKiyaBean(String privilegeContent, int privilegeId) {
        this.privilegeContent = privilegeContent;
        this.privilegeId = privilegeId;
    }
    public void setPrivilegeTitle(String privilegeTitle) {
        this.privilegeTitle = privilegeTitle;
    }

    public void setPrivilegeId(int privilegeId) {
        this.privilegeId = privilegeId;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public void setPrivilegeContent(String privilegeContent) {
        this.privilegeContent = privilegeContent;
    }

    public String getPrivilegeContent() {
        return privilegeContent;
    }

    public int getPrivilegeId() {
        return privilegeId;
    }
}
