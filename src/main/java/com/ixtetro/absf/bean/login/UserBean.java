/*
 * Serializable holder for the signed-in user's key, type, ids and name, with getters and setters
 * only. With a fixed serialVersionUID, a serialized copy can be read back as long as the fields
 * stay compatible.
 */
package com.ixtetro.absf.bean.login;

import java.io.Serializable;

/**
 * Logged-in user, kept in AppApplication and stored with Hawk under "login_user".
 * userType: "1" teacher, "2" student (parsed with Integer.parseInt by the callers).
 */
public class UserBean implements Serializable {
    private String userKey;
    /**
     * Integer.parseInt throws NumberFormatException on a null or non-numeric value, so a missing
     * type fails where the caller parses it.
     */
    private String userType;
    private String userId;
    private String account;
    private String name;

    /**
     * Java serialization compares this value when reading, and a stream written with a different
     * serialVersionUID fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
