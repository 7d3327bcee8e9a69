package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;

/**
 * A precondition of an automatic scene; its expr holds the valid period.
 */
public class PreCondition implements Serializable {
    private String id;
    private PreConditionExpr expr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PreConditionExpr getExpr() {
        return expr;
    }

    public void setExpr(PreConditionExpr expr) {
        this.expr = expr;
    }
}
