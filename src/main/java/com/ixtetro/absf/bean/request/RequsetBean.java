/*
 * Wraps a filled CommitQusition with the questionnaire id and userkey, so the submit request goes
 * out as one body.
 */
package com.ixtetro.absf.bean.request;

/**
 * 提交问卷的请求体（JSON）：问卷 id、userkey 和答案。
 */
public class RequsetBean {
    private int id;
    private String userkey;
    /**
     * Held by reference, so changes to the CommitQusition after setting still show here.
     */
    private CommitQusition submitQuestionNaireDto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public CommitQusition getSubmitQuestionNaireDto() {
        return submitQuestionNaireDto;
    }

    public void setSubmitQuestionNaireDto(CommitQusition submitQuestionNaireDto) {
        this.submitQuestionNaireDto = submitQuestionNaireDto;
    }
}
