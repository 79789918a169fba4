/*
 * Holds a filled questionnaire as a list of answers, one SubmitQuestionDto per question, each
 * listing its chosen options as SectionDtoList entries. RequsetBean carries it as
 * submitQuestionNaireDto when the answers are submitted.
 */
package com.ixtetro.absf.bean.request;

import java.util.List;

/**
 * 问卷答案：每道题一个 SubmitQuestionDto。
 */
public class CommitQusition {
    /**
     * Null until set; the getter returns this list itself, so entries added through it become part
     * of the bean.
     */
    private List<SubmitQuestionDto> questionList;

    public List<SubmitQuestionDto> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<SubmitQuestionDto> questionList) {
        this.questionList = questionList;
    }

    public static class SubmitQuestionDto {
        private int questionId;
        /**
         * Tells how this answer's options are read; nothing here checks it against the options.
         */
        private int questionType;
        /**
         * One entry per chosen option, so a question with several picks carries several entries.
         */
        private List<SectionDtoList> sectionDtoList;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public List<SectionDtoList> getSectionDtoList() {
            return sectionDtoList;
        }

        public void setSectionDtoList(List<SectionDtoList> sectionDtoList) {
            this.sectionDtoList = sectionDtoList;
        }

        /**
         * 选中的选项；text 和 weight 为 null 时不写入 JSON。
         */
        public static class SectionDtoList {
            private int id;
            private String text;
            /** 排序题的序号 */
            private Integer weight;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public Integer getWeight() {
                return weight;
            }

            public void setWeight(Integer weight) {
                this.weight = weight;
            }
        }
    }
}
