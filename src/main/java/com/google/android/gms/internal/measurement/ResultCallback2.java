/*
 * Callable function value. On each call it runs its stored statements in a fresh child of its
 * defining scope, after binding arguments by position, each evaluated in the caller's scope. It
 * returns the value inside the first LocationPermissionCallback result.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultCallback2 extends ResultCallback3 {
    public final ArrayList<String> argNames;
    public final JsScope scope;
    public final ArrayList<Value> statements;

    /**
     * The statements are copied, so later edits to the passed list do not reach this function.
     */
    public ResultCallback2(String name, ArrayList<Value> args, List<Value> statments, JsScope jsScope) {
        super(name);
        this.argNames = new ArrayList();
        this.scope = jsScope;
        if (!args.isEmpty()) {
            Iterator<Value> it = args.iterator();
            while (it.hasNext()) {
                this.argNames.add(it.next().asString());
            }
        }
        this.statements = new ArrayList(statments);
    }

    /**
     * Both lists are duplicated, but the captured scope and the statement values themselves are
     * shared.
     */
    public ResultCallback2(ResultCallback2 that) {
        super(that.name);
        this.argNames = new ArrayList(that.argNames.size());
        this.argNames.addAll(that.argNames);
        this.statements = new ArrayList(that.statements.size());
        this.statements.addAll(that.statements);
        this.scope = that.scope;
    }

    @Override
    public final Value evaluate(JsScope topScope, List parameterValues) {
        // A new child scope per call keeps the parameter bindings of separate or recursive calls
        // apart.
        JsScope scope = this.scope.createChild();
        MultiModeTask engine = (MultiModeTask) scope.engine;
        // Example: with names (a, b) and one supplied value, a is bound to that value and b to
        // UNDEFINED. Supplied values beyond the names are ignored.
        for (int pos = 0; pos < this.argNames.size(); pos++) {
            if (pos < parameterValues.size()) {
                String name = (String) this.argNames.get(pos);
                Value argument = ((MultiModeTask) topScope.engine).evaluateOperand(topScope, (Value) parameterValues.get(pos));
                scope.declareVariable(name, argument);
            } else {
                scope.declareVariable((String) this.argNames.get(pos), Value.UNDEFINED);
            }
        }
        Iterator it = this.statements.iterator();
        while (it.hasNext()) {
            Value statement = (Value) it.next();
            Value result = engine.evaluateOperand(scope, statement);
            // a statement yielding this marker is evaluated once more
            if (result instanceof BooleanSettingCallback) {
            	result = engine.evaluateOperand(scope, statement);
            }
            // If no statement yields this marker, the whole body runs and the call returns
            // UNDEFINED.
            if (result instanceof LocationPermissionCallback) {
                return ((LocationPermissionCallback) result).value;
            }
        }
        return Value.UNDEFINED;
    }

    @Override
    public final Value copy() {
        return new ResultCallback2(this);
    }
}
