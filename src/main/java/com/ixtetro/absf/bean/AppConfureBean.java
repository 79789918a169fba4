/*
 * Flat settings holder made of string fields only, each with a getter and setter pair that stores
 * and returns the value unchanged. Nothing here reads, builds or checks the values, so whatever
 * code fills this object decides what each one contains. The object starts with every field null.
 */
package com.ixtetro.absf.bean;

/**
 * Accessor names copy each field's exact spelling and case, for example getSTDENT_WORKER_KEY for
 * STDENT_WORKER_KEY.
 */
public class AppConfureBean {
    /**
     * All fields start null and stay null until their setter runs; no field has a default.
     */
    private String BASEURL_KEY;
    private String LIBRARY_SYSTEM_KEY;
    private String STDENT_WORKER_KEY;
    private String FINAN_BASE_KEY;
    private String REPAIR_BASE_URL;
    private String PERSONAL_SYSTEM_URL;
    private String DATA_BASE_CENTER_URL;
    private String OA_BASE_URL;
    private String BASE_TIAO_URL;
    /**
     * The fields mix _URL and _KEY suffixes, but all have the same type and the code treats them
     * identically.
     */
    private String BASE_URL_AD;
    private String BINDING_CARD_KEY;
    private String REGISTER_KEY;
    private String APP_ID_KEY;
    /**
     * Stored as a plain String like every other field, and returned unchanged by its getter.
     */
    private String SECRET_KEY;
    private String SJZZDM_KEY;
    private String BASE_STU_JY_KEY;
    private String ZHFILE_KEY;


    /**
     * Accessors appear in a different order from the field declarations, so find a field's pair by
     * name rather than by position.
     */
    public String getZHFILE_KEY() {
        return ZHFILE_KEY;
    }

    public void setZHFILE_KEY(String ZHFILE_KEY) {
        this.ZHFILE_KEY = ZHFILE_KEY;
    }


    /**
     * Setters overwrite without checks: null clears the value, and an empty string is kept as
     * given.
     */
    public String getBASE_STU_JY_KEY() {
        return BASE_STU_JY_KEY;
    }

    public void setBASE_STU_JY_KEY(String BASE_STU_JY_KEY) {
        this.BASE_STU_JY_KEY = BASE_STU_JY_KEY;
    }





    public String getSJZZDM_KEY() {
        return SJZZDM_KEY;
    }

    public void setSJZZDM_KEY(String SJZZDM_KEY) {
        this.SJZZDM_KEY = SJZZDM_KEY;
    }

    /**
     * The getter returns the stored reference; Strings are immutable, so callers cannot change it
     * in place.
     */
    public String getSECRET_KEY() {
        return SECRET_KEY;
    }

    public void setSECRET_KEY(String SECRET_KEY) {
        this.SECRET_KEY = SECRET_KEY;
    }



    /**
     * There are no constructors or bulk methods, so each value has to be set one at a time before
     * it is read.
     */
    public String getAPP_ID_KEY() {
        return APP_ID_KEY;
    }

    public void setAPP_ID_KEY(String APP_ID_KEY) {
        this.APP_ID_KEY = APP_ID_KEY;
    }

    public String getREGISTER_KEY() {
        return REGISTER_KEY;
    }

    public void setREGISTER_KEY(String REGISTER_KEY) {
        this.REGISTER_KEY = REGISTER_KEY;
    }

    public String getBINDING_CARD_KEY() {
        return BINDING_CARD_KEY;
    }

    public void setBINDING_CARD_KEY(String BINDING_CARD_KEY) {
        this.BINDING_CARD_KEY = BINDING_CARD_KEY;
    }

    public String getBASE_URL_AD() {
        return BASE_URL_AD;
    }

    public void setBASE_URL_AD(String BASE_URL_AD) {
        this.BASE_URL_AD = BASE_URL_AD;
    }

    public String getBASE_TIAO_URL() {
        return BASE_TIAO_URL;
    }

    public void setBASE_TIAO_URL(String BASE_TIAO_URL) {
        this.BASE_TIAO_URL = BASE_TIAO_URL;
    }

    public String getPERSONAL_SYSTEM_URL() {
        return PERSONAL_SYSTEM_URL;
    }

    public void setPERSONAL_SYSTEM_URL(String PERSONAL_SYSTEM_URL) {
        this.PERSONAL_SYSTEM_URL = PERSONAL_SYSTEM_URL;
    }

    public String getDATA_BASE_CENTER_URL() {
        return DATA_BASE_CENTER_URL;
    }

    public void setDATA_BASE_CENTER_URL(String DATA_BASE_CENTER_URL) {
        this.DATA_BASE_CENTER_URL = DATA_BASE_CENTER_URL;
    }

    public String getOA_BASE_URL() {
        return OA_BASE_URL;
    }

    public void setOA_BASE_URL(String OA_BASE_URL) {
        this.OA_BASE_URL = OA_BASE_URL;
    }


    /**
     * Nothing checks whether the URL-named and KEY-named fields hold a well-formed value.
     */
    public String getBASEURL_KEY() {
        return BASEURL_KEY;
    }

    public void setBASEURL_KEY(String BASEURL_KEY) {
        this.BASEURL_KEY = BASEURL_KEY;
    }

    public String getLIBRARY_SYSTEM_KEY() {
        return LIBRARY_SYSTEM_KEY;
    }

    public void setLIBRARY_SYSTEM_KEY(String LIBRARY_SYSTEM_KEY) {
        this.LIBRARY_SYSTEM_KEY = LIBRARY_SYSTEM_KEY;
    }

    public String getSTDENT_WORKER_KEY() {
        return STDENT_WORKER_KEY;
    }

    public void setSTDENT_WORKER_KEY(String STDENT_WORKER_KEY) {
        this.STDENT_WORKER_KEY = STDENT_WORKER_KEY;
    }

    public String getFINAN_BASE_KEY() {
        return FINAN_BASE_KEY;
    }

    public void setFINAN_BASE_KEY(String FINAN_BASE_KEY) {
        this.FINAN_BASE_KEY = FINAN_BASE_KEY;
    }

    /**
     * Last accessor pair; there is no equals, hashCode or toString, so two instances compare by
     * identity.
     */
    public String getREPAIR_BASE_URL() {
        return REPAIR_BASE_URL;
    }

    public void setREPAIR_BASE_URL(String REPAIR_BASE_URL) {
        this.REPAIR_BASE_URL = REPAIR_BASE_URL;
    }


}
