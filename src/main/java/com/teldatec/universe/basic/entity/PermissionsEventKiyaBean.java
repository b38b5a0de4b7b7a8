/*
 * Pairs a permission type with an optional callback. The three constructors set both, only the
 * type (callback null), or only the callback (type 0).
 */
package com.teldatec.universe.basic.entity;

import android.app.Activity;

public class PermissionsEventKiyaBean {
    private IPermissionsCall iPermissionsCall;
    private int type;//权限类型

    public PermissionsEventKiyaBean(IPermissionsCall iPermissionsCall, int type) {
        this.iPermissionsCall = iPermissionsCall;
        this.type = type;
    }

    public PermissionsEventKiyaBean( int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PermissionsEventKiyaBean( IPermissionsCall iPermissionsCall) {
        this.iPermissionsCall = iPermissionsCall;
    }

    public IPermissionsCall getiPermissionsCall() {
        return iPermissionsCall;
    }

    /**
     * Callback taking the permission type and an Activity. This class only stores it and never
     * invokes it.
     */
    public interface IPermissionsCall {
        void permissionsCall(int type, Activity activity);
    }
}
