/*
 * Item-level decision states, each pairing a display name with an integer index. The static
 * getName(int) returns the name of the first constant whose index matches. The setters change
 * those shared values for the whole program.
 */
package com.ixtetro.absf.bean;

public enum ItemAuditState
{
    /**
     * Indices step by 10: 10, 20, 30, 40.
     */
    AGREE("通过", 10),
    DISAGREE("拒绝", 20),
    STOP("终止", 30),
    PENDING("待办", 40)
    ;

    private String name ;
    private int index ;

    private ItemAuditState(String name , int index ){
        this.name = name ;
        this.index = index ;
    }
    // Display name of the state with the given index, or null if none matches
    public static String getName(int index) {
        // For index 40 the loop checks AGREE, DISAGREE and STOP before matching PENDING; for an
        // index like 99 it returns null.
        for (ItemAuditState c : ItemAuditState.values()) {
            if (c.getIndex() == index) {
                return c.name;
            }
        }
        return null;
    }
    public String getName() {
        return name;
    }
    /**
     * This mutates the single shared constant, so every later getName call sees the new name.
     */
    public void setName(String name) {
        this.name = name;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }


}
