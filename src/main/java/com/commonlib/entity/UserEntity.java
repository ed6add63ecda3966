/*
 * The signed-in user; the constructor sets only the id, token and nickname, so avatar and boutique
 * id start null and the agent level 0, and this class never sets them otherwise.
 */
package com.commonlib.entity;

/**
 * The signed-in user, as sign-in hands it over.
 */
public class UserEntity {
    private String user_id;
    /**
     * Sent as the token header of API requests whenever it is not null.
     */
    private String token;
    private String nickname;
    private String avatar;
    private int agent_level;
    private String boutique_id;

    public UserEntity(String user_id, String token, String nickname) {
        this.user_id = user_id;
        this.token = token;
        this.nickname = nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAgent_level() {
        return agent_level;
    }

    public String getBoutique_id() {
        return boutique_id;
    }
}
