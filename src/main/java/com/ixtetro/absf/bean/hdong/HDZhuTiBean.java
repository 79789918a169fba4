/*
 * Holds one subject with an int id, a name and a creation time kept as an unparsed String.
 */
package com.ixtetro.absf.bean.hdong;

/**
 * One activity theme (subject).
 */
public class HDZhuTiBean {
    /**
     * Defaults to 0 when never set.
     */
    private int subjectId;
    private String subjectName;
    private String createTime;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
