/*
 * Bundles a list of Long prize ids, a userkey and a list of ApplicationReasonBO entries, each
 * wrapping one reason string, with plain accessors.
 */
package com.ixtetro.absf.bean.request;

import java.util.List;

public class ScholarShipRequest {

    private List<Long> prizeIds;
    private String userkey;
    private List<ApplicationReasonBO> reasons;

    public List<Long> getPrizeIds() {
        return prizeIds;
    }

    public List<ApplicationReasonBO> getReasons() {
        return reasons;
    }

    public void setPrizeIds(List<Long> prizeIds) {
        this.prizeIds = prizeIds;
    }

    public void setReasons(List<ApplicationReasonBO> reasons) {
        this.reasons = reasons;
    }

    /**
     * Named getUserKey, so the bean property is userKey although the field is userkey.
     */
    public String getUserKey() {
        return userkey;
    }

    public void setUserKey(String userkey) {
        this.userkey = userkey;
    }

    /**
     * Static, so reason entries can be built without an enclosing request.
     */
    public  static class ApplicationReasonBO {
        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

}
