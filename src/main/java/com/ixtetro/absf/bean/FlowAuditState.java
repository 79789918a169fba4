/*
 * Flow-level states, each with a display name and an integer index. The static getName(int) maps
 * an index back to a display name by scanning the constants in declaration order. Both fields can
 * be changed through setters, and that changes what the lookup returns.
 */
package com.ixtetro.absf.bean;

public enum FlowAuditState
{
    /**
     * Indices step by 100: 0, 100, 200, 300.
     */
    NO_START("流程未开始", 0),
    AUDITING("流程审核中", 100),
    FINISH_FLOW("流程完成", 200),
    STOP_FLOW("流程中止", 300);

    private String name ;
    private int index ;

    private FlowAuditState( String name , int index ){
        this.name = name ;
        this.index = index ;
    }
    // Display name of the state with the given index, or null if none matches
    public static String getName(int index) {
        for (FlowAuditState c : FlowAuditState.values()) {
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
     * Enum constants are single shared instances, so this renames the state for all code in the
     * running program.
     */
    public void setName(String name) {
        this.name = name;
    }
    public int getIndex() {
        return index;
    }
    /**
     * Changing an index changes the lookup. After AUDITING.setIndex(0), getName(0) still returns
     * NO_START's name, because NO_START is checked first.
     */
    public void setIndex(int index) {
        this.index = index;
    }


}
