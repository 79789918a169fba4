/*
 * Holds six string values (a column name, source data and change data, each in a plain and a
 * CN-suffixed form) plus one boolean flag. It has plain getters and setters and a toString that
 * prints all seven fields in declaration order.
 */
package com.ixtetro.absf.bean.information;

public class ChangeInfoJson{

    private String tableColumnName;
    private String tableColumnCNName;
    private String sourceData;
    private String sourceCNData;
    private String changeData;
    private String changeCNData;
    /**
     * Starts false for every new instance, so an object that was never passed to setCheck reports
     * false from isCheck.
     */
    private boolean isCheck = false;

    /**
     * The getter uses the boolean is-prefix style, so the accessor pair is isCheck and setCheck
     * rather than getIsCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTableColumnName() {
        return tableColumnName;
    }

    public void setTableColumnName(String tableColumnName) {
        this.tableColumnName = tableColumnName;
    }

    public String getTableColumnCNName() {
        return tableColumnCNName;
    }

    public void setTableColumnCNName(String tableColumnCNName) {
        this.tableColumnCNName = tableColumnCNName;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public String getSourceCNData() {
        return sourceCNData;
    }

    public void setSourceCNData(String sourceCNData) {
        this.sourceCNData = sourceCNData;
    }

    public String getChangeData() {
        return changeData;
    }

    public void setChangeData(String changeData) {
        this.changeData = changeData;
    }

    public String getChangeCNData() {
        return changeCNData;
    }

    public void setChangeCNData(String changeCNData) {
        this.changeCNData = changeCNData;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes; for example, an unset sourceData
        // gives sourceData='null'. isCheck is the only value printed without quotes.
        return "ChangeInfoJson{" +
                "tableColumnName='" + tableColumnName + '\'' +
                ", tableColumnCNName='" + tableColumnCNName + '\'' +
                ", sourceData='" + sourceData + '\'' +
                ", sourceCNData='" + sourceCNData + '\'' +
                ", changeData='" + changeData + '\'' +
                ", changeCNData='" + changeCNData + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
