/*
 * Models a two-level tree of categories, each holding child subclasses. Every child also carries a
 * local boolean selection flag that starts false and is changed only through setIschoose. A UI can
 * toggle this flag on the same objects the list holds, so the selection state lives in the data
 * itself.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Activity categories with their sub-classes (labels).
 */
public class HuoDongEnity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int id;
        private String categoriesName;
        private List<ChildsBean> childs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        /**
         * Id and subclassName describe the child; ischoose is selection state that sits next to
         * them.
         */
        public static class ChildsBean {
            private int id;
            private String subclassName;
            /**
             * Defaults to false for every child unless the input data or a caller sets it.
             */
            private boolean ischoose;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSubclassName() {
                return subclassName;
            }

            public void setSubclassName(String subclassName) {
                this.subclassName = subclassName;
            }

            /**
             * The accessor pair follows the JavaBean pattern for a boolean field named ischoose,
             * which is why the getter reads isIschoose.
             */
            public boolean isIschoose() {
                return ischoose;
            }

            public void setIschoose(boolean ischoose) {
                this.ischoose = ischoose;
            }
        }
    }
}
