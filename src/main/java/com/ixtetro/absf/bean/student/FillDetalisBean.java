/*
 * Models a questionnaire as three nested levels: the questionnaire holds its questions, and each
 * question holds its options. Server fields sit beside local answer state (finish, currentNumber,
 * isfalse) on the same objects, so recording an answer mutates the very question and option
 * objects in these lists. Getters hand back the stored lists themselves, not copies, so edits made
 * through a returned list change this object.
 */
package com.ixtetro.absf.bean.student;

import java.util.List;

/**
 * 问卷详情（接口 data）：问卷 id 和题目列表。
 */
public class FillDetalisBean {
    /**
     * An int id, 0 until set.
     */
    private int id;
    /**
     * Null until set; callers must check it before iterating.
     */
    private List<QuestionListBean> questionList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * 一道题。questionType：1 单选，2 多选，3 问答，4 排序，5 评分。
     */
    public static class QuestionListBean {
        private int id;
        /**
         * Matched against the five codes in the class comment; no check here rejects other values,
         * and an unset question reads 0, which matches none of them.
         */
        private int questionType;
        private String title;
        /** 问答题填写的内容 */
        private String content;
        /** 本地：是否已答完 */
        private boolean finish;
        /** 本地：排序题已排到的序号 */
        private int currentNumber;
        /**
         * Null until set; nothing here requires a question of any type to carry options.
         */
        private List<QuestionSectionListBean> questionSectionList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(int currentNumber) {
            this.currentNumber = currentNumber;
        }

        public List<QuestionSectionListBean> getQuestionSectionList() {
            return questionSectionList;
        }

        public void setQuestionSectionList(List<QuestionSectionListBean> questionSectionList) {
            this.questionSectionList = questionSectionList;
        }

        /**
         * 题目的一个选项。
         */
        public static class QuestionSectionListBean {
            private int id;
            private String title;
            /**
             * Per-option score as an int; no method here sums scores across options or questions.
             */
            private int score;
            /** 排序题的序号 */
            private int weight;
            /** 本地：是否选中 */
            private boolean isfalse;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            /**
             * The accessor name is the field name with an is prefix, giving isIsfalse; the flag is
             * false until set.
             */
            public boolean isIsfalse() {
                return isfalse;
            }

            public void setIsfalse(boolean isfalse) {
                this.isfalse = isfalse;
            }
        }
    }
}
