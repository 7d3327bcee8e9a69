/*
 * Mutable data holder pairing an issue (a description plus an integer type) with a solution (a
 * text plus a string type); every field is set through the constructor and can be replaced by its
 * setter.
 */
package com.dormelin.weeye.entity;

/**
 * 自动接收列表
 */

public class AutoReceiveListBean {

    private String issueDesc;
    private int issueType;
    private String solutionContext;
    /**
     * issueType is an int while solutionType is a String, so the two type codes are compared and
     * stored differently.
     */
    private String solutionType;

    /**
     * No validation or null checks: whatever is passed, including null strings, is stored and
     * later returned as is.
     */
    public AutoReceiveListBean(String issueDesc, int issueType, String solutionContext, String solutionType) {
        this.issueDesc = issueDesc;
        this.issueType = issueType;
        this.solutionContext = solutionContext;
        this.solutionType = solutionType;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public int getIssueType() {
        return issueType;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    public String getSolutionContext() {
        return solutionContext;
    }

    public void setSolutionContext(String solutionContext) {
        this.solutionContext = solutionContext;
    }

    public String getSolutionType() {
        return solutionType;
    }

    public void setSolutionType(String solutionType) {
        this.solutionType = solutionType;
    }
}
