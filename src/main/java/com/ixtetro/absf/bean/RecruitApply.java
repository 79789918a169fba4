package com.ixtetro.absf.bean;

/**
 * One cell of the work-study weekly free-time grid.
 */
public class RecruitApply {
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
