package com.fenrofen.sdk.scene.bean.condition.rule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The comparison of a device condition: a dp key, an operator ("==", "<", ">") and the value the
 * dp is compared with.
 */
public class Rule implements Serializable {
    private String dpKey;
    private String operator;
    private Object value;

    public Rule(String dpKey, String operator, Object value) {
        this.dpKey = dpKey;
        this.operator = operator;
        this.value = value;
    }

    public String getDpKey() {
        return dpKey;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The rule as the list [dp key, operator, value] that a condition's expr holds.
     */
    public List<Object> getExpr() {
        List<Object> expr = new ArrayList<>(3);
        expr.add(dpKey);
        expr.add(operator);
        expr.add(value);
        return expr;
    }
}
