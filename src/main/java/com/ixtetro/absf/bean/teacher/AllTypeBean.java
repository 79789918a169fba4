/*
 * Nests ZdzxBean, a code-and-name pair for one dictionary entry; the outer class has no fields of
 * its own.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * 字典项（代码和名称）的容器。
 */
public class AllTypeBean {

    /**
     * Same shape as the ZdzxBean nested in KaoshiBean, but a separate type.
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
