/*
 * Wraps a list of category entries under result, each with a code, a name and a mutable choose
 * flag.
 */
package com.ixtetro.absf.bean.commend;

import java.util.List;

/**
 * First-level book categories.
 */
public class CommendFirst {
    /**
     * Null until setResult is called.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String classifyCode;
        private String classifyName;
        /**
         * Defaults to false and changes only through setChoose; it is not derived from the code or
         * the name.
         */
        private boolean choose;

        public String getClassifyCode() {
            return classifyCode;
        }

        public void setClassifyCode(String classifyCode) {
            this.classifyCode = classifyCode;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
