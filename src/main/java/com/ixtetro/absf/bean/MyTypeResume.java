/*
 * Holds a list of text/value string pairs for a selection list.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * A resume dictionary (text shown, value sent).
 */
public class MyTypeResume {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String text;
        /**
         * Kept apart from text, so a lookup by the displayed text must search the list; the two
         * strings are not interchangeable.
         */
        private String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
