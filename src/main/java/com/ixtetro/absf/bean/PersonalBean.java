/*
 * Holds one user's profile as nineteen properties, eighteen strings and one int, with no checks or
 * conversion. Teacher and student records share this one class, so the fields that apply to the
 * other role are simply left null.
 */
package com.ixtetro.absf.bean;

/**
 * Personal profile of the logged-in user (teacher or student): gender 0 female, 1 male;
 * jsbm teacher department, xsbg/xszy student department/major; yhkh/yhmc bank card number/bank name.
 */
public class PersonalBean {
    private String name;
    private String nickname;
    private String account;
    /**
     * Image fields hold whatever string is supplied; nothing here loads or checks them.
     */
    private String hphoto;
    private String bgImage;
    private String descInfo;
    /**
     * An int that defaults to 0 when the input has no gender, so a missing value cannot be told
     * apart from an explicit 0.
     */
    private int gender;
    /**
     * Kept as a String, so leading zeros and any non-digit characters survive unchanged.
     */
    private String idCard;
    private String phone;
    /**
     * Stored as plain text; the class does no date parsing or checking.
     */
    private String birthday;
    /**
     * mz and zzmm are kept verbatim as strings; no code here reads their content.
     */
    private String mz;
    private String nativePlace;
    private String zzmm;
    /**
     * Only the fields for one role are expected to be filled: jsbm for one role, xsbg and xszy for
     * the other. The rest stay null, so display code should check each before use.
     */
    private String jsbm;
    private String xsbg;
    private String xszy;
    /**
     * A plain String property that is returned exactly as stored.
     */
    private String wifiPassword;
    /**
     * Kept as a String so long digit runs keep their exact form; converting to a number could lose
     * digits.
     */
    private String yhkh;
    private String yhmc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHphoto() {
        return hphoto;
    }

    public void setHphoto(String hphoto) {
        this.hphoto = hphoto;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public String getJsbm() {
        return jsbm;
    }

    public void setJsbm(String jsbm) {
        this.jsbm = jsbm;
    }

    public String getXsbg() {
        return xsbg;
    }

    public void setXsbg(String xsbg) {
        this.xsbg = xsbg;
    }

    public String getXszy() {
        return xszy;
    }

    public void setXszy(String xszy) {
        this.xszy = xszy;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getYhkh() {
        return yhkh;
    }

    public void setYhkh(String yhkh) {
        this.yhkh = yhkh;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }
}
