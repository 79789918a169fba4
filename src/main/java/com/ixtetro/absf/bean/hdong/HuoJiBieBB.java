/*
 * Pairs an index string with a name string; the only constructor takes both, so there is no
 * no-argument way to create one.
 */
package com.ixtetro.absf.bean.hdong;

public class HuoJiBieBB {
    private String index;
    private String jbName;

    public HuoJiBieBB(String index, String jbName){
        this.index = index;
        this.jbName = jbName;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getJbName() {
        return jbName;
    }

    public void setJbName(String jbName) {
        this.jbName = jbName;
    }
}
