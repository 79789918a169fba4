/*
 * Holds a step-count ranking as a list of rows, one per student, each with its step count, rank,
 * praise count and two int flags. Nothing here sorts the list or computes a rank from step counts;
 * ranking is taken as supplied, so list order and ranking values can disagree if the source data
 * does.
 */
package com.ixtetro.absf.bean.student;

import java.util.List;

/**
 * 步数排行。
 */
public class StudentRank {
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<StudentStepNumbersBean> studentStepNumbers;

    public List<StudentStepNumbersBean> getStudentStepNumbers() {
        return studentStepNumbers;
    }

    public void setStudentStepNumbers(List<StudentStepNumbersBean> studentStepNumbers) {
        this.studentStepNumbers = studentStepNumbers;
    }

    /**
     * 排行的一行。isSelf 为 1 是自己；isOk 为 1 已点赞。
     */
    public static class StudentStepNumbersBean {
        private int stepNumberId;
        private String userNo;
        private String userName;
        private String hphoto;
        private String descInfo;
        private int stepNumber;
        /**
         * A stored value, not derived from stepNumber or from the row's position in the list.
         */
        private int ranking;
        /**
         * A plain counter; no method here changes it when isOk changes, so a caller updating one
         * must update the other.
         */
        private int praiseNumber;
        /**
         * isSelf and isOk are int flags where 1 is the set state per the class comment; both start
         * at 0, which reads as not self and not liked.
         */
        private int isSelf;
        private int isOk;

        public int getStepNumberId() {
            return stepNumberId;
        }

        public void setStepNumberId(int stepNumberId) {
            this.stepNumberId = stepNumberId;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHphoto() {
            return hphoto;
        }

        public void setHphoto(String hphoto) {
            this.hphoto = hphoto;
        }

        public String getDescInfo() {
            return descInfo;
        }

        public void setDescInfo(String descInfo) {
            this.descInfo = descInfo;
        }

        public int getStepNumber() {
            return stepNumber;
        }

        public void setStepNumber(int stepNumber) {
            this.stepNumber = stepNumber;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public int getIsOk() {
            return isOk;
        }

        public void setIsOk(int isOk) {
            this.isOk = isOk;
        }
    }
}
