package com.commonlib.manager;

import com.commonlib.entity.UserEntity;

/**
 * Holds the signed-in user. Sign-in puts the user here; signing out clears it.
 */
public class UserManager {
    /**
     * There is one instance per process, made when the class loads.
     */
    private static final UserManager instance = new UserManager();
    private UserEntity userInfo;

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    /**
     * The signed-in user; with none, an empty user (no id or token, agent level 0), as its
     * callers read it unchecked.
     */
    public UserEntity getUserInfo() {
        // Each call without a signed-in user builds a new empty user. The result is never null, so
        // use isLogin, not a null check, to tell whether someone is signed in.
        return userInfo != null ? userInfo : new UserEntity(null, null, null);
    }

    /**
     * Passing null signs the user out.
     */
    public void setUserInfo(UserEntity userInfo) {
        this.userInfo = userInfo;
    }
}
