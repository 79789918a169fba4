/*
 * Holds one page of teacher rows, a count beside a list whose rows each carry four text fields. It
 * is pure data with getters and setters, and nothing checks that total agrees with the list size.
 */
package com.ixtetro.absf.bean.internet;

import java.util.List;

/**
 * Page of teachers for the internet-account screen.
 */
public class ObjInterNet {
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
         * A String, the same type as UserBean's userId, so the two can be compared with equals
         * without conversion.
         */
        private String userId;
        private String account;
        private String name;
        /**
         * Text, so leading zeros and symbols are kept exactly as given.
         */
        private String phone;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
