/*
 * Holds a department and content String pair with getters and setters and no logic; both are null
 * until set.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * 教师离职手续：部门和事项。
 */
public class TeacherOk {
    private String department;
    private String content;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
