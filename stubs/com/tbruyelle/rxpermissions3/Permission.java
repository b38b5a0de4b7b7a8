// A small working replacement for RxPermissions' Permission: the outcome of one (combined) permission request.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
