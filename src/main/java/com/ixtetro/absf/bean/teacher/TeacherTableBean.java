/*
 * Models one timetable as a plain data tree: a top-level object carrying a user type string, a
 * per-day count and two lists, one of WeeksBean entries and one of CourseTableBean entries. The
 * nested classes are static, so each entry can be created and filled without an outer instance.
 * Every accessor simply stores or returns its field, with no checks, copies or links between the
 * two lists. Any matching of courses to days or slots is left to the code that reads these
 * objects.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

public class TeacherTableBean {

    private String userType;
    /**
     * dayCourseNum is a primitive int, so it reads 0 rather than null when never set, and nothing
     * here checks it against the number of entries in courseTable.
     */
    private int dayCourseNum;
    /**
     * Both lists start null and are held by reference. setWeeks and setCourseTable keep the
     * caller's list object, and the getters return that same object, so adding to a list obtained
     * from a getter also changes this bean.
     */
    private List<WeeksBean> weeks;
    private List<CourseTableBean> courseTable;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getDayCourseNum() {
        return dayCourseNum;
    }

    public void setDayCourseNum(int dayCourseNum) {
        this.dayCourseNum = dayCourseNum;
    }

    public List<WeeksBean> getWeeks() {
        return weeks;
    }

    public void setWeeks(List<WeeksBean> weeks) {
        this.weeks = weeks;
    }

    public List<CourseTableBean> getCourseTable() {
        return courseTable;
    }

    public void setCourseTable(List<CourseTableBean> courseTable) {
        this.courseTable = courseTable;
    }

    /**
     * WeeksBean holds four string values. Its accessors are declared in a different order from its
     * fields, which has no effect on behavior.
     */
    public static class WeeksBean {
        private String nojie;
        private String rq;
        private String xqmc;
        private String xqxh;

        public String getNojie() {
            return nojie;
        }

        public void setNojie(String nojie) {
            this.nojie = nojie;
        }

        public String getXqxh() {
            return xqxh;
        }

        public void setXqxh(String xqxh) {
            this.xqxh = xqxh;
        }

        public String getXqmc() {
            return xqmc;
        }

        public void setXqmc(String xqmc) {
            this.xqmc = xqmc;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }
    }

    /**
     * CourseTableBean is a flat record of twenty-eight string fields, each with a getter and
     * setter and no logic. No serialization annotations are present, so a mapper that binds by
     * field name depends on these names exactly as written.
     */
    public static class CourseTableBean {

        private String jxcddm;
        private String jxcdbh;
        private String jxcdmc;
        private String kclb;
        private String kclbdm;
        private String jxbdm;
        private String jxbmc;
        private String jxbrs;
        private String gh;
        private String jsxm;
        private String kcbh;
        private String kcmc;
        private String kcdm;
        private String pkrs;
        /**
         * jcdm, dgksdm and jxcddm share names with fields on TeacherRoom, but nothing in these
         * classes copies or compares values between the two types.
         */
        private String jcdm;
        private String kxh;
        private String kcrwdm;
        private String cdxs;
        private String skdm;
        private String dgksdm;
        private String xnxqdm;
        private String jsdm;
        private String xq;
        private String xs;
        private String jxhjdm;
        private String jxhjmc;
        private String pkrq;

        public String getSkdm() {
            return skdm;
        }

        public void setSkdm(String skdm) {
            this.skdm = skdm;
        }

        public String getJsdm() {
            return jsdm;
        }

        public void setJsdm(String jsdm) {
            this.jsdm = jsdm;
        }

        public String getCdxs() {
            return cdxs;
        }

        public void setCdxs(String cdxs) {
            this.cdxs = cdxs;
        }

        public String getDgksdm() {
            return dgksdm;
        }

        public void setDgksdm(String dgksdm) {
            this.dgksdm = dgksdm;
        }

        public String getXnxqdm() {
            return xnxqdm;
        }

        public void setXnxqdm(String xnxqdm) {
            this.xnxqdm = xnxqdm;
        }

        /**
         * zc is declared here among the accessors rather than with the other fields. Its place in
         * the source does not change its behavior, and it starts null like every other field.
         */
        private String zc;

        public String getZc() {
            return zc;
        }

        public void setZc(String zc) {
            this.zc = zc;
        }

        public String getXq() {
            return xq;
        }

        public void setXq(String xq) {
            this.xq = xq;
        }

        public String getXs() {
            return xs;
        }

        public void setXs(String xs) {
            this.xs = xs;
        }

        public String getJcdm() {
            return jcdm;
        }

        public void setJcdm(String jcdm) {
            this.jcdm = jcdm;
        }

        public String getKxh() {
            return kxh;
        }

        public void setKxh(String kxh) {
            this.kxh = kxh;
        }

        public String getKcrwdm() {
            return kcrwdm;
        }

        public void setKcrwdm(String kcrwdm) {
            this.kcrwdm = kcrwdm;
        }

        public String getKcdm() {
            return kcdm;
        }

        public void setKcdm(String kcdm) {
            this.kcdm = kcdm;
        }

        public String getPkrs() {
            return pkrs;
        }

        public void setPkrs(String pkrs) {
            this.pkrs = pkrs;
        }

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

        public String getKcbh() {
            return kcbh;
        }

        public void setKcbh(String kcbh) {
            this.kcbh = kcbh;
        }

        public String getJsxm() {
            return jsxm;
        }

        public void setJsxm(String jsxm) {
            this.jsxm = jsxm;
        }

        public String getGh() {
            return gh;
        }

        public void setGh(String gh) {
            this.gh = gh;
        }

        public String getJxbdm() {
            return jxbdm;
        }

        public void setJxbdm(String jxbdm) {
            this.jxbdm = jxbdm;
        }

        public String getJxbmc() {
            return jxbmc;
        }

        public void setJxbmc(String jxbmc) {
            this.jxbmc = jxbmc;
        }

        public String getJxbrs() {
            return jxbrs;
        }

        public void setJxbrs(String jxbrs) {
            this.jxbrs = jxbrs;
        }

        public String getKclbdm() {
            return kclbdm;
        }

        public void setKclbdm(String kclbdm) {
            this.kclbdm = kclbdm;
        }

        public String getKclb() {
            return kclb;
        }

        public void setKclb(String kclb) {
            this.kclb = kclb;
        }

        public String getJxcddm() {
            return jxcddm;
        }

        public void setJxcddm(String jxcddm) {
            this.jxcddm = jxcddm;
        }

        public String getJxcdbh() {
            return jxcdbh;
        }

        public void setJxcdbh(String jxcdbh) {
            this.jxcdbh = jxcdbh;
        }

        public String getJxcdmc() {
            return jxcdmc;
        }

        public void setJxcdmc(String jxcdmc) {
            this.jxcdmc = jxcdmc;
        }

        public String getPkrq() {
            return pkrq;
        }

        public void setPkrq(String pkrq) {
            this.pkrq = pkrq;
        }

        /**
         * jxhjdm and jxhjmc are another pair of independent strings, and setting one never fills
         * in the other.
         */
        public String getJxhjdm() {
            return jxhjdm;
        }

        public void setJxhjdm(String jxhjdm) {
            this.jxhjdm = jxhjdm;
        }

        public String getJxhjmc() {
            return jxhjmc;
        }

        public void setJxhjmc(String jxhjmc) {
            this.jxhjmc = jxhjmc;
        }
    }
}
