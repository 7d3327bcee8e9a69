/*
 * Unchecked exception that keeps the list of problems and builds its message by joining them, each
 * after a newline and dash.
 */
package app.callbacks;

import android.text.TextUtils;

import java.util.List;

public final class InvalidJobParamsException extends RuntimeException {

    public final List problems;

    public InvalidJobParamsException(final List problems) {
        super("JobParameters is invalid: " + TextUtils.join("\n  - ", problems));
        this.problems = problems;
        }
}
