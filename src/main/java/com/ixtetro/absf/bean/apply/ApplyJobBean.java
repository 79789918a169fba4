package com.ixtetro.absf.bean.apply;

/**
 * One cell of the job application free-time grid.
 */
public class ApplyJobBean {
    private int pos;
    private boolean ischeck;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
