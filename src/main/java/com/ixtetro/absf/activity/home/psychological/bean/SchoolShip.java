/*
 * Holds the detail of one scholarship application: its name, requirement and evaluation texts, a
 * list of attached files and a list of reason entries. Each file pairs the server-side name with
 * originalName, and each reason entry wraps a single reason string. All fields are plain getter
 * and setter pairs, and the lists stay null until they are set.
 */
package com.ixtetro.absf.activity.home.psychological.bean;

import java.util.List;

/**
 * 奖学金申请详情。
 */
public class SchoolShip {
    private String scholarshipName;
    private String requirement;
    private String evaluation;
    /**
     * Each entry holds the server-side name and originalName side by side; the list is null until
     * setFiles is called.
     */
    private List<FilesBean> files;
    private List<ReasonsBean> reasons;

    public String getScholarshipName() {
        return scholarshipName;
    }

    public void setScholarshipName(String scholarshipName) {
        this.scholarshipName = scholarshipName;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public List<ReasonsBean> getReasons() {
        return reasons;
    }

    public void setReasons(List<ReasonsBean> reasons) {
        this.reasons = reasons;
    }

    public static class FilesBean {
        /** 文件在服务器上的名称 */
        private String name;
        private String originalName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginalName() {
            return originalName;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }
    }

    /**
     * A wrapper with a single reason field, so each reason is an object rather than a bare string.
     */
    public static class ReasonsBean {
        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
