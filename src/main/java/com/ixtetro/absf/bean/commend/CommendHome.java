/*
 * Holds a single result object that contains a totalRecord count and a list of DataBean book
 * records. Because of the two levels of nesting, getResult().getData() can hit null at either
 * step, so each level needs its own check. The record fields are stored as given, with no
 * conversion between the String, double and int values.
 */
package com.ixtetro.absf.bean.commend;

import java.util.List;

/**
 * Page of recommendable books.
 */
public class CommendHome {
    /**
     * Null until setResult is called, and reading getResult().getData() then throws a
     * NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Set separately from data, so it can exceed data.size() when the list holds only part of
         * the records.
         */
        private int totalRecord;
        /**
         * Null until setData is called.
         */
        private List<DataBean> data;

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * The identifiers are Strings, so match them with equals, not ==.
             */
            private String contentId;
            private String bibGid;
            private String bibName;
            private String author;
            private String isbn;
            private String pubName;
            private String pubTime;
            private String picUrl;
            private String bookContents;
            private String bookSize;
            private String bookSummary;
            private String classifyCode;
            /**
             * Both hierarchy fields are single Strings; nothing here splits them into levels or
             * keeps the code and name hierarchies aligned.
             */
            private String classifyCodeHierarchy;
            private String classifyNameHierarchy;
            private String subjectTerm;
            /**
             * ebook and ebookPrice are Strings while price is a double, so treating ebookPrice as
             * a number means parsing it first, which throws NumberFormatException on null or
             * non-numeric text.
             */
            private String ebook;
            private String ebookPrice;
            /**
             * A String rather than a boolean, so test it by value with equals.
             */
            private String isCollection;
            /**
             * A binary double, so sums pick up rounding error, for example 0.1 + 0.2 gives
             * 0.30000000000000004; round or format before display.
             */
            private double price;
            /**
             * The int counts default to 0 when unset, which cannot be told apart from a real zero.
             */
            private int sanxinStock;
            private int supperStock;
            private int sumRecommCount;

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getBibGid() {
                return bibGid;
            }

            public void setBibGid(String bibGid) {
                this.bibGid = bibGid;
            }

            public String getBibName() {
                return bibName;
            }

            public void setBibName(String bibName) {
                this.bibName = bibName;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getPubName() {
                return pubName;
            }

            public void setPubName(String pubName) {
                this.pubName = pubName;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getBookContents() {
                return bookContents;
            }

            public void setBookContents(String bookContents) {
                this.bookContents = bookContents;
            }

            public String getBookSize() {
                return bookSize;
            }

            public void setBookSize(String bookSize) {
                this.bookSize = bookSize;
            }

            public String getBookSummary() {
                return bookSummary;
            }

            public void setBookSummary(String bookSummary) {
                this.bookSummary = bookSummary;
            }

            public String getClassifyCode() {
                return classifyCode;
            }

            public void setClassifyCode(String classifyCode) {
                this.classifyCode = classifyCode;
            }

            public String getClassifyCodeHierarchy() {
                return classifyCodeHierarchy;
            }

            public void setClassifyCodeHierarchy(String classifyCodeHierarchy) {
                this.classifyCodeHierarchy = classifyCodeHierarchy;
            }

            public String getClassifyNameHierarchy() {
                return classifyNameHierarchy;
            }

            public void setClassifyNameHierarchy(String classifyNameHierarchy) {
                this.classifyNameHierarchy = classifyNameHierarchy;
            }

            public String getSubjectTerm() {
                return subjectTerm;
            }

            public void setSubjectTerm(String subjectTerm) {
                this.subjectTerm = subjectTerm;
            }

            public String getEbook() {
                return ebook;
            }

            public void setEbook(String ebook) {
                this.ebook = ebook;
            }

            public String getEbookPrice() {
                return ebookPrice;
            }

            public void setEbookPrice(String ebookPrice) {
                this.ebookPrice = ebookPrice;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getSanxinStock() {
                return sanxinStock;
            }

            public void setSanxinStock(int sanxinStock) {
                this.sanxinStock = sanxinStock;
            }

            public int getSupperStock() {
                return supperStock;
            }

            public void setSupperStock(int supperStock) {
                this.supperStock = supperStock;
            }

            public int getSumRecommCount() {
                return sumRecommCount;
            }

            public void setSumRecommCount(int sumRecommCount) {
                this.sumRecommCount = sumRecommCount;
            }
        }
    }
}
