/*
 * Groups the filter values for a message query: message type, search scope, interest circle, user
 * and school code. All five are Strings with plain accessors and no defaults, so any filter left
 * unset reads as null.
 */
package com.ixtetro.absf.bean.school;

public class SocialCondition {

    private String messageTypeId;
    /**
     * No allowed values for searchScope are defined here; whatever string the caller sets is kept.
     */
    private String searchScope;
    private String interestCircleId;
    private String userId;
    private String schoolCode;

    public void setMessageTypeId(String messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public void setSearchScope(String searchScope) {
        this.searchScope = searchScope;
    }

    public String getSearchScope() {
        return searchScope;
    }

    public void setInterestCircleId(String interestCircleId) {
        this.interestCircleId = interestCircleId;
    }

    public String getInterestCircleId() {
        return interestCircleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

}
