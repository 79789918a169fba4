/*
 * Holds a list of module entries, each an id, a code, image and url strings, and two int flags
 * (userType, status). There is no logic here: each setter stores the reference it is given, and
 * each getter returns that same reference, so a caller can change the list in place through
 * getModelList().
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Home module grid as returned by /zhapp/v1/app/model/list.
 */
public class AppControl {
    /**
     * Stays null until setModelList is called or a deserializer fills it, so callers should check
     * for null before iterating.
     */
    private List<ModelListBean> modelList;

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    /**
     * One module: code is the module name GongUtlis dispatches on; userType 1 teacher / 2 student; status 1 shown, 0 hidden.
     */
    public static class ModelListBean {
        private int id;
        private String code;
        private String image;
        private String url;
        /**
         * Plain ints with no range check: any value stored is returned unchanged, and an absent
         * value reads as 0.
         */
        private int userType;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
