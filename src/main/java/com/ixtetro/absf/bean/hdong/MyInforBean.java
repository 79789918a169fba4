/*
 * Models an activity detail as nested plain data holders: an outer list of rows, each row one
 * activity with text fields, two counts and three nested lists for organizers, applicants and
 * labels. No method computes, validates or copies anything; each getter hands back the exact value
 * or reference its setter stored. Reading a detail goes getRows, then one row, then one of its
 * nested lists, and any step can yield null if nothing was set.
 */
package com.ixtetro.absf.bean.hdong;

import java.util.List;

/**
 * Activity detail with its organizers, applicants and labels.
 */
public class MyInforBean {
    /**
     * Even a single activity detail arrives wrapped in this list; calling get(0) on a null or
     * empty list fails, so size checks come first.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * status "1".."4" (4 = finished); isSignIn "1" signing in, "2" signing ended; admissions "1" = first come first served.
     */
    public static class RowsBean {
        /**
         * The id is an int defaulting to 0; every other scalar field is text, apart from the two
         * counts.
         */
        private int id;
        private String name;
        private String banner;
        /**
         * Six fixed image slots rather than a list; each is independent, so an early slot can be
         * null while a later one is set, and showing every image means checking all six.
         */
        private String activityImg1;
        private String activityImg2;
        private String activityImg3;
        private String activityImg4;
        private String activityImg5;
        private String activityImg6;
        private String activitySite;
        private String introduce;
        private String instructions;
        /**
         * Status and apply status are strings, so the coded values must be compared as text with
         * equals, never with ==.
         */
        private String status;
        private String activityApplyStatus;
        /**
         * A null or unexpected value here matches neither "1" nor "2", so code branching on it
         * needs a fallback case.
         */
        private String isSignIn;
        /**
         * Every timestamp in this row is a raw string with no parsing; comparing them, for example
         * the apply start time against the present, happens outside this class.
         */
        private String signInTime;
        private String createTime;
        private String applyStartTime;
        private String applyEndTime;
        private String activityStartTime;
        private String activityEndTime;
        /**
         * Scope and enrollment year are single strings; if they hold several values, splitting
         * them is left to the caller.
         */
        private String scopeDepartments;
        private String enrollmentYear;
        /**
         * Compared as text; a null admissions value never equals "1".
         */
        private String admissions;
        /**
         * Both counts are ints defaulting to 0, so a payload without them is indistinguishable
         * from real zeros.
         */
        private int signUpNum;
        private int number;
        /**
         * The three nested lists are stored by reference and are null until set; an activity with
         * no organizers, applicants or labels can arrive as either null or an empty list, so both
         * cases need handling.
         */
        private List<OrganizerBsListBean> organizerBsList;
        private List<ActivityApplyListBean> activityApplyList;
        private List<LabelListBean> labelList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getActivityImg1() {
            return activityImg1;
        }

        public void setActivityImg1(String activityImg1) {
            this.activityImg1 = activityImg1;
        }

        public String getActivityImg2() {
            return activityImg2;
        }

        public void setActivityImg2(String activityImg2) {
            this.activityImg2 = activityImg2;
        }

        public String getActivityImg3() {
            return activityImg3;
        }

        public void setActivityImg3(String activityImg3) {
            this.activityImg3 = activityImg3;
        }

        public String getActivityImg4() {
            return activityImg4;
        }

        public void setActivityImg4(String activityImg4) {
            this.activityImg4 = activityImg4;
        }

        public String getActivityImg5() {
            return activityImg5;
        }

        public void setActivityImg5(String activityImg5) {
            this.activityImg5 = activityImg5;
        }

        public String getActivityImg6() {
            return activityImg6;
        }

        public void setActivityImg6(String activityImg6) {
            this.activityImg6 = activityImg6;
        }

        public String getActivitySite() {
            return activitySite;
        }

        public void setActivitySite(String activitySite) {
            this.activitySite = activitySite;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActivityApplyStatus() {
            return activityApplyStatus;
        }

        public void setActivityApplyStatus(String activityApplyStatus) {
            this.activityApplyStatus = activityApplyStatus;
        }

        public String getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(String isSignIn) {
            this.isSignIn = isSignIn;
        }

        public String getSignInTime() {
            return signInTime;
        }

        public void setSignInTime(String signInTime) {
            this.signInTime = signInTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public void setApplyStartTime(String applyStartTime) {
            this.applyStartTime = applyStartTime;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public void setApplyEndTime(String applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getScopeDepartments() {
            return scopeDepartments;
        }

        public void setScopeDepartments(String scopeDepartments) {
            this.scopeDepartments = scopeDepartments;
        }

        public String getEnrollmentYear() {
            return enrollmentYear;
        }

        public void setEnrollmentYear(String enrollmentYear) {
            this.enrollmentYear = enrollmentYear;
        }

        public String getAdmissions() {
            return admissions;
        }

        public void setAdmissions(String admissions) {
            this.admissions = admissions;
        }

        public int getSignUpNum() {
            return signUpNum;
        }

        public void setSignUpNum(int signUpNum) {
            this.signUpNum = signUpNum;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this row.
         */
        public List<OrganizerBsListBean> getOrganizerBsList() {
            return organizerBsList;
        }

        public void setOrganizerBsList(List<OrganizerBsListBean> organizerBsList) {
            this.organizerBsList = organizerBsList;
        }

        public List<ActivityApplyListBean> getActivityApplyList() {
            return activityApplyList;
        }

        public void setActivityApplyList(List<ActivityApplyListBean> activityApplyList) {
            this.activityApplyList = activityApplyList;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        /**
         * One organizer: a name, a photo, two text fields named yxmc and zymc, and a numeric
         * gender code.
         */
        public static class OrganizerBsListBean {
            private String name;
            /**
             * gender is an int here but a String in MyInforData, so moving it between the two
             * needs a conversion such as String.valueOf.
             */
            private int gender;
            private String hphoto;
            private String yxmc;
            private String zymc;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getHphoto() {
                return hphoto;
            }

            public void setHphoto(String hphoto) {
                this.hphoto = hphoto;
            }

            public String getYxmc() {
                return yxmc;
            }

            public void setYxmc(String yxmc) {
                this.yxmc = yxmc;
            }

            public String getZymc() {
                return zymc;
            }

            public void setZymc(String zymc) {
                this.zymc = zymc;
            }
        }

        /**
         * One applicant; it repeats the organizer fields and adds an account, plus its own
         * createTime and signInTime, which are separate from the activity row's fields of the same
         * names.
         */
        public static class ActivityApplyListBean {
            private String account;
            private String name;
            private int gender;
            private String hphoto;
            private String yxmc;
            private String zymc;
            private String createTime;
            /**
             * Like every time field here, a null value is stored and returned as null, with no
             * placeholder text.
             */
            private String signInTime;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getHphoto() {
                return hphoto;
            }

            public void setHphoto(String hphoto) {
                this.hphoto = hphoto;
            }

            public String getYxmc() {
                return yxmc;
            }

            public void setYxmc(String yxmc) {
                this.yxmc = yxmc;
            }

            public String getZymc() {
                return zymc;
            }

            public void setZymc(String zymc) {
                this.zymc = zymc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(String signInTime) {
                this.signInTime = signInTime;
            }
        }

        /**
         * Each label wraps a single subclassName, so labels form a list of these objects rather
         * than a list of strings, and reading them means calling getSubclassName on each.
         */
        public static class LabelListBean {
            private String subclassName;

            public String getSubclassName() {
                return subclassName;
            }

            public void setSubclassName(String subclassName) {
                this.subclassName = subclassName;
            }
        }
    }
}
