/*
 * Holds a flat set of user profile and school attributes as private fields, each reached only
 * through its own getter and setter, with no constructor, validation or serialization logic of its
 * own.
 */
package com.ixtetro.absf.bean.login;

/**
 * Relies on the implicit no-argument constructor, so a new instance starts with every String field
 * null and both int fields 0; populate it through the setters.
 */
public class LoginObj {
    private String userid;
    private String username;
    private String status;
    private String phonenbr;
    private String hphoto;
    private String userbgimage;
    private String idnbr;
    /**
     * sex and accounttype are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int sex;
    private String descinfo;
    private String nickname;
    private int accounttype;
    /**
     * onlyUid is kept separately from userid; nothing here links the two or checks that they
     * agree.
     */
    private String onlyUid;
    /**
     * The token is stored and returned as a plain String reference, with no copying or trimming.
     */
    private String token;
    /**
     * The school-related fields from schoolId through specialtyName are all independent Strings;
     * setting schoolId does not update schoolName or any other field.
     */
    private String schoolId;
    private String schoolName;
    private String studentId;
    private String schoolnbr;
    private String cardNumber;
    private String classId;
    private String className;
    private String specialtyId;
    private String specialtyCode;
    private String specialtyName;
    private String imei;

    /**
     * Setters assign the argument directly, accepting null or empty strings, and getters return
     * the stored value unchanged, so any checks belong to callers.
     */
    public void setUserid(String userid){
        this.userid = userid;
    }
    public String getUserid(){
        return this.userid;
    }
    public void setUsername(String username){
        this.username = username;
    }
    public String getUsername(){
        return this.username;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return this.status;
    }
    public void setPhonenbr(String phonenbr){
        this.phonenbr = phonenbr;
    }
    public String getPhonenbr(){
        return this.phonenbr;
    }
    public void setHphoto(String hphoto){
        this.hphoto = hphoto;
    }
    public String getHphoto(){
        return this.hphoto;
    }
    public void setUserbgimage(String userbgimage){
        this.userbgimage = userbgimage;
    }
    public String getUserbgimage(){
        return this.userbgimage;
    }
    public void setIdnbr(String idnbr){
        this.idnbr = idnbr;
    }
    public String getIdnbr(){
        return this.idnbr;
    }
    public void setSex(int sex){
        this.sex = sex;
    }
    public int getSex(){
        return this.sex;
    }
    public void setDescinfo(String descinfo){
        this.descinfo = descinfo;
    }
    public String getDescinfo(){
        return this.descinfo;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getNickname(){
        return this.nickname;
    }
    public void setAccounttype(int accounttype){
        this.accounttype = accounttype;
    }
    public int getAccounttype(){
        return this.accounttype;
    }
    public void setOnlyUid(String onlyUid){
        this.onlyUid = onlyUid;
    }
    public String getOnlyUid(){
        return this.onlyUid;
    }
    public void setToken(String token){
        this.token = token;
    }
    public String getToken(){
        return this.token;
    }
    public void setSchoolId(String schoolId){
        this.schoolId = schoolId;
    }
    public String getSchoolId(){
        return this.schoolId;
    }
    public void setSchoolName(String schoolName){
        this.schoolName = schoolName;
    }
    public String getSchoolName(){
        return this.schoolName;
    }
    public void setStudentId(String studentId){
        this.studentId = studentId;
    }
    public String getStudentId(){
        return this.studentId;
    }
    public void setSchoolnbr(String schoolnbr){
        this.schoolnbr = schoolnbr;
    }
    public String getSchoolnbr(){
        return this.schoolnbr;
    }
    public void setCardNumber(String cardNumber){
        this.cardNumber = cardNumber;
    }
    public String getCardNumber(){
        return this.cardNumber;
    }
    public void setClassId(String classId){
        this.classId = classId;
    }
    public String getClassId(){
        return this.classId;
    }
    public void setClassName(String className){
        this.className = className;
    }
    public String getClassName(){
        return this.className;
    }
    public void setSpecialtyId(String specialtyId){
        this.specialtyId = specialtyId;
    }
    public String getSpecialtyId(){
        return this.specialtyId;
    }
    public void setSpecialtyCode(String specialtyCode){
        this.specialtyCode = specialtyCode;
    }
    public String getSpecialtyCode(){
        return this.specialtyCode;
    }
    public void setSpecialtyName(String specialtyName){
        this.specialtyName = specialtyName;
    }
    public String getSpecialtyName(){
        return this.specialtyName;
    }

    /**
     * The imei pair behaves like the others: a null argument clears the field, and getImei then
     * returns null.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }
}
