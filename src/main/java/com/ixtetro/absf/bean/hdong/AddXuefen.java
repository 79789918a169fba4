package com.ixtetro.absf.bean.hdong;

/**
 * One credit type that can be added to an activity.
 */
public class AddXuefen {
    private int id;
    private String activityCreditsTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityCreditsTypeName() {
        return activityCreditsTypeName;
    }

    public void setActivityCreditsTypeName(String activityCreditsTypeName) {
        this.activityCreditsTypeName = activityCreditsTypeName;
    }
}
