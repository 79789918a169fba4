/*
 * Four-field string record with plain getters and setters; every field starts null.
 */
package com.ixtetro.absf.bean;

public class JiaJiQBean {

    private String name;
    private String statusStep;
    /**
     * The field is capitalised, unlike the others, but its accessors are still getOpinion and
     * setOpinion.
     */
    private String Opinion;
    /**
     * Kept as text; nothing here parses or formats a time.
     */
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusStep() {
        return statusStep;
    }

    public void setStatusStep(String statusStep) {
        this.statusStep = statusStep;
    }

    public String getOpinion() {
        return Opinion;
    }

    public void setOpinion(String Opinion) {
        this.Opinion = Opinion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
