/*
 * Mutable holder for a search type code and a user id, set and read through its accessors; both
 * start unset, as 0 and null.
 */
package com.ixtetro.absf.activity.school.bean;

public class SocialAttentionCondition {
    private int searchType ;
    private String userId;

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
