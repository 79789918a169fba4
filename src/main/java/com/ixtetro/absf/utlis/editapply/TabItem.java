package com.ixtetro.absf.utlis.editapply;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the module list read from assets/ceshi.txt by SFUtils: its name and its items.
 */
public class TabItem {
    private String tabName;
    private List<FunctionItem> functionItems = new ArrayList<>();

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public List<FunctionItem> getFunctionItems() {
        return functionItems;
    }

    public void setFunctionItems(List<FunctionItem> functionItems) {
        this.functionItems = functionItems;
    }
}
