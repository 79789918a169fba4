/*
 * Holds one process-wide list of ChangeInfoJson entries behind a lazily created instance:
 * getInstance creates the list and the instance on its first call, setData appends, clear empties,
 * and getAllData returns the list object itself.
 */
package com.ixtetro.absf.activity.mine;

import com.ixtetro.absf.bean.information.ChangeInfoJson;

import java.util.ArrayList;
import java.util.List;

public class ChangeJsonUtlis {
    private ChangeJsonUtlis() {}

    private static ChangeJsonUtlis instance = null;

    private static List<ChangeInfoJson> allData = null;

    public static ChangeJsonUtlis getInstance() {
        if (instance == null && allData == null) {
            allData = new ArrayList<>();
            instance = new ChangeJsonUtlis();
        }
        return instance;
    }

    /**
     * 添加编辑过信息
     * 
     * @param data
     */
    public void setData(List<ChangeInfoJson> data){
        // Appends without removing earlier entries or duplicates, so the list grows until clear is
        // called.
        allData.addAll(data);
    }

    /**
     * 清空已保存的信息
     */
    public void clear(){
        if (allData.size() > 0)
            allData.clear();
    }

    /**
     * Returns null until getInstance has run once.
     */
    public static List<ChangeInfoJson> getAllData() {
        return allData;
    }

}
