/*
 * Models one page of articles: a server-side total and the rows of the current page. Each row
 * carries text fields, a single image URL and a separate list of picture URLs.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Page of counselor articles.
 */
public class CounselorBean {
    /**
     * Kept apart from rows, so it can exceed rows.size() when only one page has been loaded;
     * paging code should compare the two rather than assume they are equal.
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
        private String name;
        private String content;
        /**
         * Summary and content are separate strings, so a list view can show the short text without
         * the full body.
         */
        private String summary;
        /**
         * Stored exactly as received; nothing here parses or formats the time.
         */
        private String createTime;
        private String imageUrl;
        /**
         * Independent of imageUrl: a row can have one, both or neither, and either may be null
         * when absent.
         */
        private List<String> pics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
