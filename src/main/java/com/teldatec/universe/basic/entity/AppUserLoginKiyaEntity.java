package com.teldatec.universe.basic.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An account remembered on this device for the login record list. The password is kept as typed.
 */
@Entity
public class AppUserLoginKiyaEntity {
    @PrimaryKey
    @NonNull
    private String userName;
    private String password;

    public AppUserLoginKiyaEntity(@NonNull String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @NonNull
    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
