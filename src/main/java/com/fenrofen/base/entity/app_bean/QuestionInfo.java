/*
 * Pairs a question text with an int check flag; there is one empty constructor and one that sets
 * both fields.
 */
package com.fenrofen.base.entity.app_bean;

public class QuestionInfo {
    private String question;
    /**
     * isCheck is an int, not a boolean, so callers compare it against numbers.
     */
    private int isCheck;

    /**
     * Leaves question null and isCheck 0.
     */
    public QuestionInfo() {
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getQuestion() {
        return question;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public QuestionInfo(String question, int isCheck) {
        this.question = question;
        this.isCheck = isCheck;
    }
}
