/*
 * Holds one page of organization rows as a total count and a list, each row with an int id, a
 * name, a creation time string and a mutable ischoose flag. The class is not Parcelable.
 */
package com.ixtetro.absf.bean.hdong;

import java.util.List;

/**
 * Page of organizing units.
 */
public class HDZhuBanBean {
    /**
     * Not kept equal to rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * Defaults to 0 when unset.
         */
        private int organizationId;
        private String organizationName;
        private String createTime;
        /**
         * Defaults to false; only setIschoose changes it, and no method here writes it anywhere.
         */
        private boolean ischoose;

        public int getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }
}
