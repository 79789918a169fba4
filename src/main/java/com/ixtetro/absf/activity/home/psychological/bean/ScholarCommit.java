/*
 * Holds one reason line of a scholarship application as its text, an id and the isfalse flag; the
 * constructor sets all three, and the setters can change them later.
 */
package com.ixtetro.absf.activity.home.psychological.bean;

/**
 * 奖学金申请的一条理由；isfalse 表示已填写。
 */
public class ScholarCommit {
    private String content;
    private int id;
    private boolean isfalse;

    public ScholarCommit(String content, int id, boolean isfalse) {
        this.content = content;
        this.id = id;
        this.isfalse = isfalse;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The boolean getter is named isIsfalse, so callers must use that name.
     */
    public boolean isIsfalse() {
        return isfalse;
    }

    public void setIsfalse(boolean isfalse) {
        this.isfalse = isfalse;
    }
}
