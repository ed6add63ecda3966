package com.commonlib.manager;

import com.commonlib.entity.UserEntity;

/**
 * Holds the signed-in user. Sign-in puts the user here; signing out clears it.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private UserEntity userInfo;

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    public UserEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserEntity userInfo) {
        this.userInfo = userInfo;
    }
}
