/*
 * Plain holder for one step on an activity's progress line: four text fields with matching getters
 * and setters, and no logic of its own.
 */
package com.ixtetro.absf.bean.hdong;

/**
 * One step of an activity's progress line (status "1" = done).
 */
public class HuoJieDD {
    /**
     * The underscore is part of the field name, so its accessors are getTitle_type and
     * setTitle_type.
     */
    private String title_type;
    private String name;
    private String shijian;
    /**
     * Text, so the done check is a string comparison, and a null status never equals "1".
     */
    private String status;

    public String getTitle_type() {
        return title_type;
    }

    public void setTitle_type(String title_type) {
        this.title_type = title_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
