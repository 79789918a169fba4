/*
 * Holds an index and a text value as two Strings, both null until they are set.
 */
package com.ixtetro.absf.bean.hdong;

public class HDLuBean {

    private String index;
    private String txt;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
