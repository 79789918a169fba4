/*
 * Holds one row of user and profile data as plain fields, with a setter and getter for each and no
 * logic. Nineteen fields are strings that stay null until set. isAttention is the only int and
 * reads as 0 when unset.
 */
package com.ixtetro.absf.bean;

public class SocialAttentionRow {
    private String idnbr;
    private String classcode;
    private String descinfo;
    private String hphoto;
    /**
     * username and nickname are separate fields. Setting one never fills the other.
     */
    private String username;
    private String sex;
    private String status;
    private String nickname;
    private String deptname;
    private String userid;
    private String spname;
    private String classname;
    private String deptcode;
    private String schoolnbr;
    private String spcode;
    /**
     * Is a plain string, so leading zeros or symbols are kept exactly as set.
     */
    private String phonenbr;
    private String schoolcode;
    private String schoolname;
    private String userbgimage;
    /**
     * Is an int, not a boolean. Any value other than the ones callers test for passes through
     * unchanged, and an unset row reads as 0.
     */
    private int isAttention;

    /**
     * Here each setter comes before its getter. The pairs behave the same as in the other beans.
     */
    public void setSchoolcode(String schoolcode) {
        this.schoolcode = schoolcode;
    }
    public String getSchoolcode() {
        return schoolcode;
    }
    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }
    public String getSchoolname() {
        return schoolname;
    }
    public void setSchoolnbr(String schoolnbr) {
        this.schoolnbr = schoolnbr;
    }
    public String getSchoolnbr() {
        return schoolnbr;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getUsername() {
        return username;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getSex() {
        return sex;
    }
    public void setIdnbr(String idnbr) {
        this.idnbr = idnbr;
    }
    public String getIdnbr() {
        return idnbr;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }
    public void setHphoto(String hphoto) {
        this.hphoto = hphoto;
    }
    public String getHphoto() {
        return hphoto;
    }
    public void setDeptcode(String deptcode) {
        this.deptcode = deptcode;
    }
    public String getDeptcode() {
        return deptcode;
    }
    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
    public String getDeptname() {
        return deptname;
    }
    public void setSpcode(String spcode) {
        this.spcode = spcode;
    }
    public String getSpcode() {
        return spcode;
    }
    public void setSpname(String spname) {
        this.spname = spname;
    }
    public String getSpname() {
        return spname;
    }
    public void setClasscode(String classcode) {
        this.classcode = classcode;
    }
    public String getClasscode() {
        return classcode;
    }
    public void setClassname(String classname) {
        this.classname = classname;
    }
    public String getClassname() {
        return classname;
    }
    public void setPhonenbr(String phonenbr) {
        this.phonenbr = phonenbr;
    }
    public String getPhonenbr() {
        return phonenbr;
    }
    /**
     * Stores the text as given, with no trimming or length limit.
     */
    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }
    public String getDescinfo() {
        return descinfo;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getUserid() {
        return userid;
    }
    public void setUserbgimage(String userbgimage) {
        this.userbgimage = userbgimage;
    }
    public String getUserbgimage() {
        return userbgimage;
    }
    /**
     * Returns an int even though the name starts with "is", so callers compare its value rather
     * than using it as a condition.
     */
    public int getIsAttention() {
        return isAttention;
    }
    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
