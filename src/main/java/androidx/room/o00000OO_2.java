package androidx.room;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dialog2.TimePickerDialog2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A date-time picker's change listener, chosen by kind. Kind 15: the picked time of a
 * TimePickerDialog2 kept as its year ("yyyy"), month ("yyyy-MM") and day ("yyyy-MM-dd") values,
 * the one matching its time type being handed on when the dialog is confirmed.
 */
public final class o00000OO_2 implements Function1<Long, Unit> {
    public final Object target;
    public final int kind;

    public o00000OO_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Long millis) {
        if (kind == 15) {
            TimePickerDialog2 dialog = (TimePickerDialog2) target;
            Date date = new Date(millis);
            dialog.yearValue = new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
            dialog.monthValue = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
            dialog.dayValue = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        return Unit.INSTANCE;
    }
}
