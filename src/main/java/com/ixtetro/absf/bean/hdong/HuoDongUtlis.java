/*
 * Keeps one shared AllHuoBean in a lazily created single instance, so one caller can store it with
 * setoItem and another can read it back with getoItem.
 */
package com.ixtetro.absf.bean.hdong;

public class HuoDongUtlis {

    private static HuoDongUtlis instance;
    private AllHuoBean oItem;
    private HuoDongUtlis(){

    }

    public static HuoDongUtlis getInstance(){
        // Locking on the class means concurrent first calls still create just one instance.
        synchronized (HuoDongUtlis.class){
            if (null == instance)
                instance = new HuoDongUtlis();
        }
        return instance;
    }

    /**
     * Returns null until setoItem has been called, and gives every caller the same object.
     */
    public  AllHuoBean getoItem(){
        return oItem;
    }

    public void setoItem(AllHuoBean item){
        this.oItem = item;
    }


}
