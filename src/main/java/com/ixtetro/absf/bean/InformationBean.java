/*
 * Models a tree exactly three levels deep, and every node at each level holds the same two
 * strings, zzdm and zzmc. The top and middle levels each have a childs list of the next type. The
 * bottom type has no childs field, so nothing deeper can be stored.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Organisation tree from the data center: departments with up to two levels of children.
 */
public class InformationBean {
    /**
     * Null until set, like every list in this tree, so a walk over the tree must check each level
     * for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String zzdm;
        private String zzmc;
        /**
         * Holds the middle level; each entry can carry its own list of leaf nodes.
         */
        private List<ChildsBeanX> childs;

        public String getZzdm() {
            return zzdm;
        }

        public void setZzdm(String zzdm) {
            this.zzdm = zzdm;
        }

        public String getZzmc() {
            return zzmc;
        }

        public void setZzmc(String zzmc) {
            this.zzmc = zzmc;
        }

        public List<ChildsBeanX> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBeanX> childs) {
            this.childs = childs;
        }

        /**
         * The X suffix keeps this type apart from the leaf ChildsBean, which is nested inside it.
         */
        public static class ChildsBeanX {
            private String zzdm;
            private String zzmc;
            private List<ChildsBean> childs;

            public String getZzdm() {
                return zzdm;
            }

            public void setZzdm(String zzdm) {
                this.zzdm = zzdm;
            }

            public String getZzmc() {
                return zzmc;
            }

            public void setZzmc(String zzmc) {
                this.zzmc = zzmc;
            }

            public List<ChildsBean> getChilds() {
                return childs;
            }

            public void setChilds(List<ChildsBean> childs) {
                this.childs = childs;
            }

            /**
             * The leaf level has no childs list, so code that flattens the tree stops here.
             */
            public static class ChildsBean {
                private String zzdm;
                private String zzmc;

                public String getZzdm() {
                    return zzdm;
                }

                public void setZzdm(String zzdm) {
                    this.zzdm = zzdm;
                }

                public String getZzmc() {
                    return zzmc;
                }

                public void setZzmc(String zzmc) {
                    this.zzmc = zzmc;
                }
            }
        }
    }
}
