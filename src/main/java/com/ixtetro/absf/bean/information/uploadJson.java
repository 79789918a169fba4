/*
 * Carries the same six string fields as ChangeInfoJson (a column name plus source and change
 * values, each in a plain and a CN-suffixed form) but has no boolean flag. It offers only getters,
 * setters and a toString.
 */
package com.ixtetro.absf.bean.information;

public class uploadJson {

    /**
     * All six fields start as null, and each setter stores its argument as given with no
     * validation.
     */
    private String tableColumnName;
    private String tableColumnCNName;
    private String sourceData;
    private String sourceCNData;
    private String changeData;
    private String changeCNData;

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
        // Concatenates every field in declaration order. A null value appears as null between the
        // quotes, so an unset changeData prints changeData='null'.
        return "ChangeInfoJson{" +
                "tableColumnName='" + tableColumnName + '\'' +
                ", tableColumnCNName='" + tableColumnCNName + '\'' +
                ", sourceData='" + sourceData + '\'' +
                ", sourceCNData='" + sourceCNData + '\'' +
                ", changeData='" + changeData + '\'' +
                ", changeCNData='" + changeCNData + '\'' +
                '}';
    }
}
