/*
 * Holds the label and icon of one grid tile; icon is an int, so an unset tile reports 0.
 */
package com.ixtetro.absf.bean.personal;

/**
 * One tile of the Me tab grid.
 */
public class MineBean {
    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
