/*
 * Wraps a dictionary lookup: an int result code and a data object holding a list of code-and-name
 * entries. Callers should test code against 1 before reading data, which is null until set.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 字典查询结果；code 为 1 表示成功。
 */
public class KaoshiBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ZdzxBean> zdzx;

        public List<ZdzxBean> getZdzx() {
            return zdzx;
        }

        public void setZdzx(List<ZdzxBean> zdzx) {
            this.zdzx = zdzx;
        }

        /**
         * Same fields as AllTypeBean.ZdzxBean but a distinct nested type, so a list of one cannot
         * be assigned to a list of the other.
         */
        public static class ZdzxBean {
            /** 代码 */
            private String zddm;
            /** 名称 */
            private String zdmc;

            public String getZddm() {
                return zddm;
            }

            public void setZddm(String zddm) {
                this.zddm = zddm;
            }

            public String getZdmc() {
                return zdmc;
            }

            public void setZdmc(String zdmc) {
                this.zdmc = zdmc;
            }
        }
    }
}
