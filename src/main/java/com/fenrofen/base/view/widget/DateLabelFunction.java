/*
 * Adapts two unrelated callbacks to Kotlin's Function1, with kind choosing how target and the
 * argument are cast. Kind 0 treats target as a CalendarDialog and the argument as a picked time in
 * milliseconds. It writes the formatted time into the dialog's label, switches the label to its
 * selected colours and stores the value in selectedTimeMillis, which the confirm button later
 * reads. Any other kind treats target as a Continuation and resumes it.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.dispatch3.ThreadLocalHolder;

public final class DateLabelFunction implements Function1 {
    public final int kind;
    public final Object target;
	
	public DateLabelFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        Object owner = target;
        switch (kind) {
            case 0: {
                Long timestamp = (Long) param;
                String timeShort = CommonUtils.formatTimeHHmm(timestamp) + "00";
                CalendarDialog dialog = (CalendarDialog) owner;
                Context context = dialog.getContext();
                Date date = new Date(timestamp.longValue());
                int formatRes = R.string.com_format_time_hm;
                String format = context.getString(formatRes);
                // The pattern comes from the com_format_time_hm string and the default locale, so
                // the label's layout follows resources, not a fixed format.
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
                String dateText = dateFormat.format(date);
                dialog.selectDateText.setText(dateText);

                TextView selectDateText = dialog.selectDateText;
                Resources resources = dialog.getContext().getResources();
                int color = R.color.color_main;
                ThreadLocal local = ThreadLocalHolder.threadLocal;
                selectDateText.setTextColor(resources.getColor(color, null));

                TextView selectDateText2 = dialog.selectDateText;
                Resources resources2 = dialog.getContext().getResources();
                int bgRes = R.drawable.bg_btn_gray3_radius20;
                selectDateText2.setBackground(resources2.getDrawable(bgRes, null));

                // Same pageCount rule as the calendar buttons: a value of exactly 1 swaps in the
                // dark variant of the background.
                if (CommonUtils2.pageCount == 1) {
                    TextView selectDateText3 = dialog.selectDateText;
                    Context context2 = dialog.getContext();
                    int bgDark = R.drawable.bg_btn_gray3_radius20_dark;
                    Drawable bg = context2.getResources().getDrawable(bgDark, null);
                    selectDateText3.setBackground(bg);
                }

                // Stored after the label is updated; CalendarClickListener's confirm branch passes
                // this value to onTimeSelected.
                dialog.selectedTimeMillis = timestamp;
                androidx.core.provider.OooO0o_2.OooOoOO("OnChoose: ", timeShort, "wwk");
                return null;
            }
            default: {
                Throwable throwable = (Throwable) param;
                Continuation continuation = (Continuation) owner;
                Result.Companion companion2 = Result.Companion;
                Unit result2 = Unit.INSTANCE;
                // The argument only has to be a Throwable or null for the cast to pass. The
                // continuation is resumed with Unit as a normal result, and Unit is also what
                // invoke returns.
                continuation.resumeWith(result2);
                return result2;
            }
        }
    }
}
